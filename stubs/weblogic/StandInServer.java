// WebLogic 8.1 서버 하나의 대역(stand-in) (stubs/): 실제 WebLogic 은 여기서 구할 수 없다.
// JDK 의 JMX 원격 접속기를 loopback 의 포트에 열고, 이 프로세스가 계산한 값을 돌려주는 MBean 들과
// 그 요청을 처리하는 실행 스레드 풀을 가진 작은 HTTP 서버를 띄운다.
//
//   java -Xmx256m -cp target/WLMonitor.jar weblogic.StandInServer domain=wldomain server=admin
//        jmxPort=7001 user=weblogic password=weblogic httpPort=7101 servers=admin:7001,managed1:7002
//        [jdbcMaxCapacity=10] [sessionTimeoutSec=60]
//
// HTTP 요청 GET /?sleep=<ms>&jdbc=1 : 그 시간 동안 스레드를 잡고, jdbc=1 이면 풀의 커넥션 하나도 잡는다.
package weblogic;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RMIServerSocketFactory;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.security.auth.Subject;

import weblogic.management.Helper;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.ExecuteQueueRuntimeMBean;
import weblogic.management.runtime.ExecuteThread;
import weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean;
import weblogic.management.runtime.JTARuntimeMBean;
import weblogic.management.runtime.JVMRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;

public class StandInServer {

	static final String QUEUE_NAME = "weblogic.kernel.Default";
	static final int THREAD_COUNT = 15;

	String domain;
	String serverName;
	String user;
	String password;
	int jmxPort;
	int httpPort;
	String servers;
	int jdbcMaxCapacity;
	long sessionTimeout;

	MBeanServer mbeanServer = MBeanServerFactory.newMBeanServer();
	JMXConnectorServer connectorServer;
	ServerSocket httpSocket;

	LinkedBlockingQueue pendingSockets = new LinkedBlockingQueue();
	Worker[] workers = new Worker[THREAD_COUNT];
	AtomicInteger openSockets = new AtomicInteger();
	Map sessions = new HashMap(); // JSESSIONID -> 마지막 사용 시각
	Semaphore jdbcPool;

	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		for (int i = 0; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			settings.setProperty(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		StandInServer server = new StandInServer(settings);
		server.start();
		System.out.println("StandInServer " + server.serverName + " of " + server.domain + " : JMX t3://127.0.0.1:"
				+ server.jmxPort + " HTTP http://127.0.0.1:" + server.httpSocket.getLocalPort() + "/");
	}

	public StandInServer(Properties settings) {
		domain = settings.getProperty("domain", "wldomain");
		serverName = settings.getProperty("server", "admin");
		user = settings.getProperty("user", "weblogic");
		password = settings.getProperty("password", "weblogic");
		jmxPort = Integer.parseInt(settings.getProperty("jmxPort", "7001"));
		httpPort = Integer.parseInt(settings.getProperty("httpPort", "0"));
		servers = settings.getProperty("servers", serverName + ":" + jmxPort);
		jdbcMaxCapacity = Integer.parseInt(settings.getProperty("jdbcMaxCapacity", "10"));
		sessionTimeout = Long.parseLong(settings.getProperty("sessionTimeoutSec", "60")) * 1000L;
		jdbcPool = new Semaphore(jdbcMaxCapacity, true);
	}

	public void start() throws Exception {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		httpSocket = new ServerSocket(httpPort, 50, loopback);
		for (int i = 0; i < THREAD_COUNT; i++) {
			workers[i] = new Worker("ExecuteThread: '" + i + "' for queue: '" + QUEUE_NAME + "'");
			workers[i].start();
		}
		Thread acceptor = new Thread("HTTP acceptor") {
			public void run() {
				accept();
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();

		registerMBeans();

		System.setProperty("java.rmi.server.hostname", loopback.getHostAddress());
		RMIServerSocketFactory socketFactory = new LoopbackSocketFactory();
		LocateRegistry.createRegistry(jmxPort, null, socketFactory);
		Map env = new HashMap();
		env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, socketFactory);
		env.put(JMXConnectorServer.AUTHENTICATOR, new JMXAuthenticator() {
			public Subject authenticate(Object credentials) {
				if (credentials instanceof String[]) {
					String[] login = (String[]) credentials;
					// Only the single user and password from the settings are accepted, whereas
					// WebLogic checks a login against its security realm.
					if (login.length == 2 && user.equals(login[0]) && password.equals(login[1])) {
						return new Subject();
					}
				}
				throw new SecurityException("Authentication failed");
			}
		});
		// WebLogic 8.1 itself serves management calls over its t3 protocol. This stub instead
		// opens a JDK RMI connector on that port, reachable only through Helper.serviceUrl.
		JMXServiceURL url = new JMXServiceURL(Helper.serviceUrl(loopback.getHostAddress(), jmxPort));
		connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(url, env, mbeanServer);
		connectorServer.start();
	}

	void register(Object mbean, Class type, String name) throws Exception {
		String typeName = type.getSimpleName().replaceFirst("MBean$", "");
		mbeanServer.registerMBean(new StandardMBean(mbean, type, true),
				new ObjectName(domain + ":Type=" + typeName + ",Name=" + name));
	}

	void registerMBeans() throws Exception {
		StringTokenizer st = new StringTokenizer(servers, ",");
		while (st.hasMoreTokens()) {
			String entry = st.nextToken().trim();
			final String name = entry.substring(0, entry.indexOf(':'));
			final int port = Integer.parseInt(entry.substring(entry.indexOf(':') + 1));
			register(new ServerMBean() {
				public String getName() {
					return name;
				}

				public int getListenPort() {
					return port;
				}
			}, ServerMBean.class, name);
		}

		register(new JVMRuntimeMBean() {
			public String getName() {
				return serverName;
			}

			public long getHeapSizeCurrent() {
				return Runtime.getRuntime().totalMemory();
			}

			public long getHeapFreeCurrent() {
				return Runtime.getRuntime().freeMemory();
			}
		}, JVMRuntimeMBean.class, serverName);

		register(new ExecuteQueueRuntimeMBean() {
			public String getName() {
				return QUEUE_NAME;
			}

			public int getExecuteThreadTotalCount() {
				return workers.length;
			}

			public int getPendingRequestCurrentCount() {
				return pendingSockets.size();
			}

			public int getServicedRequestTotalCount() {
				int total = 0;
				for (int i = 0; i < workers.length; i++) {
					total += workers[i].serviced;
				}
				return total;
			}

			public int getExecuteThreadCurrentIdleCount() {
				int idle = 0;
				for (int i = 0; i < workers.length; i++) {
					if (workers[i].startTime == 0) {
						idle++;
					}
				}
				return idle;
			}

			public ExecuteThread[] getExecuteThreads() {
				return workers;
			}
		}, ExecuteQueueRuntimeMBean.class, QUEUE_NAME);

		final JTARuntimeMBean jtaRuntime = new JTARuntimeMBean() {
			public String getName() {
				return "JTARuntime";
			}
		};
		register(jtaRuntime, JTARuntimeMBean.class, "JTARuntime");

		register(new ServerRuntimeMBean() {
			public String getName() {
				return serverName;
			}

			public int getOpenSocketsCurrentCount() {
				return openSockets.get();
			}

			public JTARuntimeMBean getJTARuntime() {
				return jtaRuntime;
			}
		}, ServerRuntimeMBean.class, serverName);

		final String webAppName = serverName + "_" + serverName + "_DefaultWebApp";
		register(new WebAppComponentRuntimeMBean() {
			public String getName() {
				return webAppName;
			}

			public int getOpenSessionsCurrentCount() {
				synchronized (sessions) {
					expireSessions();
					return sessions.size();
				}
			}
		}, WebAppComponentRuntimeMBean.class, webAppName);

		register(new JDBCConnectionPoolRuntimeMBean() {
			public String getName() {
				return "StandInPool";
			}

			public int getMaxCapacity() {
				return jdbcMaxCapacity;
			}

			public int getActiveConnectionsCurrentCount() {
				return jdbcMaxCapacity - jdbcPool.availablePermits();
			}
		}, JDBCConnectionPoolRuntimeMBean.class, "StandInPool");
	}

	void accept() {
		while (true) {
			try {
				Socket socket = httpSocket.accept();
				openSockets.incrementAndGet();
				pendingSockets.put(socket);
			} catch (Exception e) {
				return;
			}
		}
	}

	void expireSessions() {
		long now = System.currentTimeMillis();
		for (Iterator it = sessions.values().iterator(); it.hasNext();) {
			if (((Long) it.next()).longValue() + sessionTimeout < now) {
				it.remove();
			}
		}
	}

	/** 요청 줄의 쿼리 값, 없으면 0 */
	static long queryValue(String requestLine, String key) {
		int q = requestLine.indexOf('?');
		if (q < 0) {
			return 0;
		}
		StringTokenizer st = new StringTokenizer(requestLine.substring(q + 1).split(" ")[0], "&");
		while (st.hasMoreTokens()) {
			String pair = st.nextToken();
			if (pair.startsWith(key + "=")) {
				return Long.parseLong(pair.substring(key.length() + 1));
			}
		}
		return 0;
	}

	/** 실행 큐의 스레드 : 받은 연결을 하나씩 처리한다 */
	class Worker extends Thread implements ExecuteThread {
		volatile int serviced = 0;
		volatile String currentRequest = "null";
		volatile long startTime = 0;

		Worker(String name) {
			super(name);
			setDaemon(true);
		}

		public int getServicedRequestTotalCount() {
			return serviced;
		}

		public String getCurrentRequest() {
			return currentRequest;
		}

		public long getCurrentRequestStartTime() {
			return startTime;
		}

		public void run() {
			while (true) {
				Socket socket;
				try {
					socket = (Socket) pendingSockets.take();
				} catch (InterruptedException e) {
					return;
				}
				startTime = System.currentTimeMillis();
				try {
					serve(socket);
				} catch (Exception e) {
					// 끊긴 연결
				} finally {
					try {
						socket.close();
					} catch (Exception e) {
					}
					openSockets.decrementAndGet();
					serviced++;
					currentRequest = "null";
					startTime = 0;
				}
			}
		}

		void serve(Socket socket) throws Exception {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
			String requestLine = in.readLine();
			if (requestLine == null) {
				return;
			}
			currentRequest = requestLine;
			String sessionId = null;
			for (String header = in.readLine(); header != null && header.length() > 0; header = in.readLine()) {
				int pos = header.indexOf("JSESSIONID=");
				if (header.toLowerCase().startsWith("cookie:") && pos > 0) {
					sessionId = header.substring(pos + 11).split(";")[0].trim();
				}
			}
			String setCookie = "";
			synchronized (sessions) {
				expireSessions();
				if (sessionId == null || !sessions.containsKey(sessionId)) {
					sessionId = Long.toHexString(Double.doubleToLongBits(Math.random()));
					setCookie = "Set-Cookie: JSESSIONID=" + sessionId + "\r\n";
				}
				sessions.put(sessionId, Long.valueOf(System.currentTimeMillis()));
			}
			boolean holdConnection = queryValue(requestLine, "jdbc") > 0;
			if (holdConnection) {
				jdbcPool.acquire();
			}
			try {
				Thread.sleep(queryValue(requestLine, "sleep"));
			} finally {
				if (holdConnection) {
					jdbcPool.release();
				}
			}
			byte[] body = ("ok " + serverName + " " + getName() + "\n").getBytes("ISO-8859-1");
			OutputStream out = socket.getOutputStream();
			out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\nContent-Length: " + body.length
					+ "\r\nConnection: close\r\n" + setCookie + "\r\n").getBytes("ISO-8859-1"));
			out.write(body);
			out.flush();
		}
	}

	/** JMX 접속기와 RMI 레지스트리를 이 기계의 loopback 에만 연다 */
	static class LoopbackSocketFactory implements RMIServerSocketFactory {
		public ServerSocket createServerSocket(int port) throws java.io.IOException {
			return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		}
	}
}
