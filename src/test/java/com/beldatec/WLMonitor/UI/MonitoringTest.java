/*
 * JUnit tests that drive the monitoring panel, toolbar and main frame against servers started in
 * this JVM, writing the configuration file directly before each action. setUp starts one admin
 * server whose reported server list names admin and managed1, each on a free port; managed1 is
 * started only by the retry test. Modal message boxes raised by the code are answered through
 * TestSupport.answer, which returns the message text or null when no box appeared. After each test
 * all server tabs are removed and screen fix is turned off, so the next test starts with nothing
 * running.
 */
package com.beldatec.WLMonitor.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldatec.WLMonitor.TestSupport;
import com.beldatec.WLMonitor.UI.graph.LineGraphJPanel;
import com.beldatec.WLMonitor.main.BottomPanel;
import com.beldatec.WLMonitor.main.MainFrame;
import com.beldatec.WLMonitor.main.ToolBar;
import com.beldatec.WLMonitor.vo.LineGraphVO;
import com.beldatec.WLMonitor.vo.MainVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataListVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** 모니터링수행 / 임계값과 알람 / 모니터링중지 / 음소거 / 화면고정 / 12Hour */
public class MonitoringTest {

	/**
	 * Free ports for the admin and managed servers, each with a JMX port and an HTTP port. The
	 * managed ports stay unused until managed1 is started.
	 */
	static int adminPort, adminHttp, managedPort, managedHttp;
	static File config;
	/**
	 * Initialised at class load, before setUp, so the panel singleton exists before the main frame
	 * is shown.
	 */
	static ServerTabPanelThread panel = ServerTabPanelThread.getInstance();
	static JTabbedPane serverTabs = panel.getXJTabbedPane();

	@BeforeClass
	public static void setUp() throws Exception {
		adminPort = TestSupport.freePort();
		adminHttp = TestSupport.freePort();
		managedPort = TestSupport.freePort();
		managedHttp = TestSupport.freePort();
		TestSupport.startServer("admin", adminPort, adminHttp, "admin:" + adminPort + ",managed1:" + managedPort);
		config = File.createTempFile("wlmonitor", ".xml");
		// Points the application at a temporary file, so the tests read and write only that file.
		MainVO.setConfigFileName(config.getPath());
		MainFrame.getInstance().setSize(1024, 768);
		MainFrame.getInstance().setVisible(true);
	}

	/**
	 * Writes one domain with a 1-second interval, whose selected flag is the first argument. Admin
	 * is always monitored, with a heap threshold of 77 and a 1-second thread elapsed limit.
	 * Managed1 is monitored according to the second argument and has no thresholds, so it keeps
	 * its defaults.
	 */
	static void writeConfig(boolean selected, boolean managedMonitored) throws Exception {
		TestSupport.writeFile(config, "<WLMonitor><domain domainName='testdomain' userName='weblogic' userPassword='secret'"
				+ " intervalSec='1' selected='" + selected + "'>"
				+ "<server serverName='admin' hostIP='127.0.0.1' serverPort='" + adminPort + "' selectedMonitoring='true'"
				+ " heapUtilization='77' executeThreadElapsedLimitSecond='1'/>"
				+ "<server serverName='managed1' hostIP='127.0.0.1' serverPort='" + managedPort + "' selectedMonitoring='"
				+ managedMonitored + "'/></domain></WLMonitor>");
	}

	/**
	 * Starts monitoring on another thread and clicks OK on any box that appears; returns null when
	 * monitoring started without a message.
	 */
	static String execute() throws Exception {
		return TestSupport.answer(new Runnable() {
			public void run() {
				panel.executeServerMonitoring();
			}
		}, Integer.valueOf(JOptionPane.OK_OPTION));
	}

	static Callable messageContains(final String text) {
		return new Callable() {
			public Object call() {
				// Polled by waitFor: true once the bottom panel's message text contains the given
				// text.
				return Boolean.valueOf(BottomPanel.getInstance().getXJTextAreaInfo().getText().indexOf(text) > -1);
			}
		};
	}

	@After
	public void stop() {
		panel.removeServerTabAllPanel();
		MainVO.setScreenfix(false);
	}

	@Test
	public void monitorsOnlyTheMarkedServersOfTheSelectedDomain() throws Exception {
		writeConfig(true, false);
		assertEquals(null, execute());
		// Only the Summary tab and admin appear, because managed1 is not marked for monitoring.
		assertEquals(2, serverTabs.getTabCount());
		assertEquals("Summary", serverTabs.getTitleAt(0));
		assertEquals("admin", serverTabs.getTitleAt(1));
		assertFalse(ToolBar.getInstance().getbtnExecuteMonitoring().isEnabled());
		// A second start while monitoring is running is refused with a message box instead of
		// adding tabs.
		assertEquals("모니터링 중입니다.", execute());

		final ServerTabItem admin = panel.getXServerTabItemArray()[1];
		assertEquals(2, admin.getXJTabbedPaneServerTabItem().getTabCount());
		serverTabs.setSelectedIndex(1);
		TestSupport.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(admin.getXTabItemSummary().xGraphCanvasHeapUsed.getGraphItem().size() > 0
						&& admin.getXServerMBeanDataListVO().getXLinkedList().size() > 0);
			}
		}, 10000);
		LineGraphJPanel heap = admin.getXTabItemSummary().xGraphCanvasHeapUsed;
		// The heap threshold of 77 from the file becomes the limit line of the heap graph.
		assertEquals(77, ((LineGraphVO) heap.getGraphItem().get(0)).getLimitValueY());
		assertTrue(((com.beldatec.WLMonitor.vo.ServerMBeanDataVO) admin.getXServerMBeanDataListVO().getXLinkedList()
				.getLast()).getHeapUtilization() > 0);
	}

	@Test
	public void executeThreadTableKeepsFourColumnsWhenTheThreadCountChanges() {
		ServerMBeanDataListVO list = new ServerMBeanDataListVO();
		TabItemExecuteThreads table = new TabItemExecuteThreads(new WeblogicServerVO(), list);
		// Feeds one sample with 2 threads and then one with 3: the column count must stay at 4
		// while the rows follow the latest sample, ending at 3.
		for (int n = 2; n <= 3; n++) {
			ServerMBeanDataVO sample = new ServerMBeanDataVO();
			sample.setTime(System.currentTimeMillis());
			sample.setThreadCnt(n);
			for (int i = 0; i < n; i++) {
				sample.setThreadNo(i, "ExecuteThread: '" + i + "'");
				sample.setThreadCurrentRequest(i, "null");
			}
			list.addData(sample);
			table.repaint();
		}
		assertEquals(4, table.getXJTable().getColumnCount());
		assertEquals(3, table.getXJTable().getRowCount());
	}

	@Test
	public void graphPaintsAtEveryHeight() throws Exception {
		final LineGraphJPanel graph = new LineGraphJPanel("JVM Utilization(%)", new WeblogicServerVO(),
				new ServerMBeanDataListVO());
		FutureTask paint = new FutureTask(new Callable() {
			public Object call() {
				BufferedImage image = new BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB);
				// Paints at every height from 40 to 100 pixels on one image.
				for (int height = 40; height <= 100; height++) {
					graph.setSize(300, height);
					graph.paint(image.getGraphics());
				}
				return null;
			}
		});
		Thread painter = new Thread(paint);
		// The painter runs as a daemon with a 10-second wait, so a paint that never returns fails
		// the test without keeping the JVM alive.
		painter.setDaemon(true);
		painter.start();
		paint.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void nothingToMonitor() throws Exception {
		writeConfig(false, true);
		// The domain is not selected here, so there is nothing to monitor.
		assertEquals("모니터링 대상이 없습니다. 환경설정을 통하여 모니터링 대상을 추가하세요.", execute());
		// 도메인은 선택되었으나 감시할 서버가 없으면, 다시 눌러도 같은 안내
		TestSupport.writeFile(config, "<WLMonitor><domain domainName='testdomain' intervalSec='1' selected='true'>"
				+ "<server serverName='admin' selectedMonitoring='false'/></domain></WLMonitor>");
		// The domain is selected but no server is marked. The same message appears on every press,
		// and again when the file is missing.
		assertEquals("모니터링 대상이 없습니다. 환경설정을 통하여 모니터링 대상을 추가하세요.", execute());
		assertEquals("모니터링 대상이 없습니다. 환경설정을 통하여 모니터링 대상을 추가하세요.", execute());
		config.delete();
		assertEquals("모니터링 대상이 없습니다. 환경설정을 통하여 모니터링 대상을 추가하세요.", execute());
	}

	@Test
	public void slowRequestMarksAndBringsUpTheItemTabInError() throws Exception {
		writeConfig(true, false);
		execute();
		final ServerTabItem admin = panel.getXServerTabItemArray()[1];
		serverTabs.setSelectedIndex(0);

		// 화면고정 : 표시만 하고 화면은 그대로
		MainVO.setScreenfix(true);
		// The held request sleeps for 4 seconds, beyond admin's 1-second elapsed limit, which
		// raises the ExecuteThreadRunTimeOver error.
		Socket slow = TestSupport.request(adminHttp, "sleep=4000");
		TestSupport.waitFor(messageContains("[E] admin ExecuteThreadRunTimeOver"), 10000);
		TestSupport.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(serverTabs.getIconAt(1) == panel.errorImageIcon
						&& admin.getXJTabbedPaneServerTabItem().getIconAt(1) == panel.errorImageIcon);
			}
		}, 5000);
		// With screen fix on, error icons are set but the selected tab stays on Summary.
		assertEquals(0, serverTabs.getSelectedIndex());
		slow.close();

		// 화면고정 해제 : 오류난 서버의 오류난 아이템 탭으로
		MainVO.setScreenfix(false);
		admin.getXJTabbedPaneServerTabItem().setSelectedIndex(0);
		// 탭 전환은 화면 스레드(EDT)에서
		final boolean[] offEventThread = { false };
		serverTabs.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
				offEventThread[0] |= !SwingUtilities.isEventDispatchThread();
			}
		});
		slow = TestSupport.request(adminHttp, "sleep=4000");
		TestSupport.waitFor(new Callable() {
			public Object call() {
				// With screen fix off, the error moves the selection to the admin tab and to its
				// item tab at index 1.
				return Boolean.valueOf(serverTabs.getSelectedIndex() == 1
						&& admin.getXJTabbedPaneServerTabItem().getSelectedIndex() == 1);
			}
		}, 10000);
		slow.close();
		assertFalse(offEventThread[0]);
	}

	@Test
	public void unreachableServerIsTriedAgainEachInterval() throws Exception {
		writeConfig(true, true);
		execute();
		// Managed1 is monitored but not yet running, so connecting fails. Once it starts, a later
		// interval must connect without monitoring being restarted.
		TestSupport.waitFor(messageContains("managed1 Weblogic Server Connect fail"), 10000);
		TestSupport.startServer("managed1", managedPort, managedHttp, null);
		TestSupport.waitFor(messageContains("managed1 Weblogic Server Connected!!"), 10000);
	}

	@Test
	public void stopAsksThenRemovesTheTabs() throws Exception {
		writeConfig(true, false);
		execute();
		final ToolBar toolBar = ToolBar.getInstance();
		String question = TestSupport.answer(new Runnable() {
			public void run() {
				toolBar.getBtnStopMonitoring().doClick();
			}
		}, Integer.valueOf(JOptionPane.YES_OPTION));
		// Stopping asks a yes/no question. Answering YES removes every tab, re-enables the start
		// button and resets the window title to the one carrying the config path.
		assertEquals("모니터링중을 중단  삭제 하시겠습니까?", question);
		assertEquals(0, serverTabs.getTabCount());
		assertTrue(toolBar.getbtnExecuteMonitoring().isEnabled());
		assertEquals("WLMonitor 2.5b2 :: " + config.getPath(), MainFrame.getInstance().getTitle());
	}

	@Test
	public void toolBarTogglesMuteScreenFixAndTimeAxis() throws Exception {
		writeConfig(true, false);
		execute();
		ToolBar toolBar = ToolBar.getInstance();
		serverTabs.setSelectedIndex(1);
		toolBar.getBtnMute().doClick();
		// Mute applies to the selected tab index only. Mute-all sets every index on the first
		// click and clears them all, along with the single mute button, on the second.
		assertTrue(MainVO.getMute(1));
		assertFalse(MainVO.getMute(0));
		toolBar.getBtnMuteAll().doClick();
		assertTrue(MainVO.getMute(0));
		toolBar.getBtnMuteAll().doClick();
		assertFalse(MainVO.getMute(1));
		assertFalse(toolBar.getBtnMute().isSelected());

		toolBar.getBtnTimeMode().doClick();
		// Each click on the time-mode button flips the graphs between day mode and the default.
		assertTrue(LineGraphJPanel.isDayMode());
		toolBar.getBtnTimeMode().doClick();
		assertFalse(LineGraphJPanel.isDayMode());
	}
}
