// WebLogic 8.1 management API 의 대역(stand-in): WLMonitor 가 호출하는 멤버만 가진다. (stubs/)
package weblogic.management;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

public class Helper {

	/**
	 * t3://host:port 의 서버에 user/password 로 접속한다.
	 * 실제로는 그 host:port 에 열린 JDK JMX(RMI) 접속기로 붙는다.
	 * 로그인이 거부되거나 아무도 듣고 있지 않으면 예외를 던진다.
	 */
	public static MBeanHome getMBeanHome(String user, String password, String url, String serverName)
			throws Exception {
		URI uri = new URI(url);
		JMXServiceURL serviceURL = new JMXServiceURL(serviceUrl(uri.getHost(), uri.getPort()));
		Map env = new HashMap();
		env.put(JMXConnector.CREDENTIALS, new String[] { user, password });
		JMXConnector connector = JMXConnectorFactory.connect(serviceURL, env);
		return new MBeanHome(connector.getMBeanServerConnection());
	}

	/** 대역 서버(weblogic.StandInServer)가 여는 접속기 주소 */
	public static String serviceUrl(String host, int port) {
		return "service:jmx:rmi://" + host + ":" + port + "/jndi/rmi://" + host + ":" + port + "/jmxrmi";
	}
}
