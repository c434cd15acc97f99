// WebLogic 8.1 management API 의 대역(stand-in): WLMonitor 가 호출하는 멤버만 가진다. (stubs/)
package weblogic.management;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.management.JMX;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

/**
 * 한 서버의 MBean 들을 JDK 의 JMX 원격 접속기로 찾아 준다.
 * MBean 은 Type, Name 키로 등록되어 있고, 돌려주는 것은 그 Type 인터페이스의 프록시이다.
 */
public class MBeanHome implements RemoteMBeanServer {

	MBeanServerConnection connection;

	MBeanHome(MBeanServerConnection connection) {
		this.connection = connection;
	}

	/**
	 * Returns the home itself; WebLogic returns a separate RemoteMBeanServer.
	 */
	public RemoteMBeanServer getMBeanServer() {
		return this;
	}

	public MBeanHome getMBeanHome() {
		return this;
	}

	public Object getRuntimeMBean(String name, String type) throws Exception {
		Set found = connection.queryNames(new ObjectName("*:Type=" + type + ",Name=" + name), null);
		if (found.isEmpty()) {
			throw new Exception("MBean not found : " + type + " " + name);
		}
		return JMX.newMXBeanProxy(connection, (ObjectName) found.iterator().next(), typeInterface(type));
	}

	public Set getMBeansByType(String type) {
		Set result = new HashSet();
		try {
			Class typeInterface = typeInterface(type);
			Set names = connection.queryNames(new ObjectName("*:Type=" + type + ",*"), null);
			for (Iterator it = names.iterator(); it.hasNext();) {
				result.add(JMX.newMXBeanProxy(connection, (ObjectName) it.next(), typeInterface));
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString(), e);
		}
		return result;
	}

	/** Type 이름의 MBean 인터페이스 : Server 는 configuration, 나머지는 runtime 패키지 */
	static Class typeInterface(String type) throws ClassNotFoundException {
		try {
			return Class.forName("weblogic.management.runtime." + type + "MBean");
		} catch (ClassNotFoundException e) {
			return Class.forName("weblogic.management.configuration." + type + "MBean");
		}
	}
}
