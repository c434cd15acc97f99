/*
 * Connects JmxContext to a local server started through TestSupport and checks that each sample
 * holds the values that server reports. Samples are taken while idle, while one slow HTTP request
 * holds a thread and a JDBC connection, and with a heap larger than an int can hold. A second test
 * checks that setContext returns false both for a wrong password and when nothing listens on the
 * port. The context helper builds the domain and server value objects JmxContext needs from just a
 * port and a password.
 */
package com.beldatec.WLMonitor.jmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldatec.WLMonitor.TestSupport;
import com.beldatec.WLMonitor.main.BottomPanel;
import com.beldatec.WLMonitor.vo.ServerMBeanDataVO;
import com.beldatec.WLMonitor.vo.WeblogicDomainVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

public class JmxContextTest {

	@BeforeClass
	public static void messagePanel() {
		BottomPanel.getInstance();
	}

	static JmxContext context(int port, String password) {
		WeblogicDomainVO domain = new WeblogicDomainVO();
		domain.setUserName("weblogic");
		domain.setUserPassword(password);
		WeblogicServerVO server = new WeblogicServerVO();
		server.setServerName("admin");
		server.setServerPort(String.valueOf(port));
		return new JmxContext(domain, server);
	}

	@Test
	public void sampleCarriesTheServersOwnValues() throws Exception {
		int port = TestSupport.freePort();
		int httpPort = TestSupport.freePort();
		TestSupport.startServer("admin", port, httpPort, null);
		JmxContext context = context(port, "secret");

		// With no request in flight, thread 0 reports "Idle" and no JDBC connection is active.
		ServerMBeanDataVO idle = context.getSample();
		assertTrue(idle.getHeapSizeCurrent() > 0);
		assertEquals(0, idle.getJdbcActiveConnectionsCurrentCount(0));
		assertEquals("Idle", idle.getThreadCurrentRequest(0));

		// The request occupies one thread for 3000 ms and holds one pool connection. The 500 ms
		// pause lets it reach the server before the sample is taken, and the socket is closed only
		// afterwards.
		Socket slow = TestSupport.request(httpPort, "sleep=3000&jdbc=1");
		Thread.sleep(500);
		ServerMBeanDataVO busy = context.getSample();
		slow.close();

		// Exactly one of the 15 threads is busy, with one open socket and one session. The single
		// held connection is expected to read as 10.
		assertEquals(15, busy.getThreadCnt());
		assertEquals(1, busy.getExecuteThreadActivelCount());
		assertEquals(1, busy.getOpenSocketsCurrentCount());
		assertEquals(1, busy.getOpenSessionsCurrentCounts(0));
		assertEquals("DefaultWebApp", busy.getWebAppName(0));
		assertEquals(10, busy.getJdbcUtilization(0));
		boolean found = false;
		// Scans every thread for the slow request's exact request line. The match must also carry
		// a start time and a numeric thread number.
		for (int i = 0; i < busy.getThreadCnt(); i++) {
			if (busy.getThreadCurrentRequest(i).equals("GET /?sleep=3000&jdbc=1 HTTP/1.0")) {
				found = busy.getThreadCurrentRequestStartTime(i) > 0 && busy.getThreadNo(i).matches("\\d+");
			}
		}
		assertTrue(found);

		// 2 GB 가 넘는 힙
		byte[][] ballast = { new byte[1 << 30], new byte[1 << 30] };
		// The two 1 GiB arrays keep more than 2^31 bytes live. The heap figure therefore passes
		// only if it is carried as a long, and utilization must still land within 1..100.
		ServerMBeanDataVO big = context.getSample();
		assertTrue(big.getHeapSizeCurrent() > Integer.MAX_VALUE);
		assertTrue(big.getHeapUtilization() > 0 && big.getHeapUtilization() <= 100);
	}

	@Test
	public void refusedLoginAndNoServerFailToConnect() throws Exception {
		int port = TestSupport.freePort();
		TestSupport.startServer("admin", port, TestSupport.freePort(), null);
		// Both a rejected login and an empty port make setContext return false rather than throw.
		assertFalse(context(port, "wrong").setContext());
		assertFalse(context(TestSupport.freePort(), "secret").setContext());
	}
}
