/*
 * Builds the left-side strip of server tabs and runs the background loop that refreshes them.
 * executeServerMonitoring reads the config and takes the selected domain. It adds a "Summary" tab
 * at index 0 and one tab for each server marked for monitoring, then starts a worker thread. Each
 * round the worker polls every server tab's getData, then the summary tab's, then updates error
 * icons and the selection from MainVO on the Swing event thread. removeServerTabAllPanel stops the
 * worker and resets the tabs, arrays, count and domain. A tab's position is also its index into
 * xServerTabItemArray, xServerMBeanDataListVO and MainVO's per-server flags, so these must stay
 * aligned.
 */
package com.beldatec.WLMonitor.UI;

import com.beldatec.WLMonitor.config.Config;
import com.beldatec.WLMonitor.log.Logger;
import com.beldatec.WLMonitor.main.MainFrame;
import com.beldatec.WLMonitor.main.ToolBar;
import com.beldatec.WLMonitor.vo.DefineCommonVO;
import com.beldatec.WLMonitor.vo.MainVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataListVO;
import com.beldatec.WLMonitor.vo.WeblogicDomainListVO;
import com.beldatec.WLMonitor.vo.WeblogicDomainVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ServerTabPanelThread implements Runnable {
	/**
	 * Shared instance returned by getInstance, created on the first call.
	 */
	static ServerTabPanelThread ServerTabPanel;

	JPanel xServerTabPanel = new JPanel();
	JTabbedPane xJTabbedPaneServerTab = new JTabbedPane(JTabbedPane.LEFT);
	/**
	 * Indexed by tab position: slot 0 holds the summary tab and later slots hold server tabs in
	 * the order they were added.
	 */
	ServerTabItem[] xServerTabItemArray = new ServerTabItem[DefineCommonVO
			.getMAX_SERVER_TAB()];
	/**
	 * Parallel to xServerTabItemArray; slot 0 is never filled, because the summary tab's data list
	 * is not stored.
	 */
	ServerMBeanDataListVO[] xServerMBeanDataListVO = new ServerMBeanDataListVO[DefineCommonVO
			.getMAX_SERVER_TAB()];

	JScrollPane xJScrollPane;
	/**
	 * Number of filled slots, counting the summary tab; static, so it is shared by every instance.
	 */
	static int serverTabCnt = 0;
	/**
	 * Non-null while monitoring is active, which is how executeServerMonitoring refuses a second
	 * start.
	 */
	WeblogicDomainVO xWeblogicDomainVO = null;
	Logger logger = Logger.getInstance();

	ImageIcon errorImageIcon = new ImageIcon("icons/errorTabItemIcon.gif");
	ImageIcon normalImageIcon = new ImageIcon("icons/normalTabItemIcon.gif");

	/**
	 * Repaints only the item at the selected tab index, and does nothing while there are no tabs.
	 */
	public void repaintSelectedServerTabPanel() {

		if (xJTabbedPaneServerTab.getTabCount() > 0) {
			int serverTabPos = xJTabbedPaneServerTab.getSelectedIndex();

			ServerTabItem selectedServerTabItem = xServerTabItemArray[serverTabPos];

			selectedServerTabItem.repaint();
		}
	}

	public ServerTabPanelThread() {

		xServerTabPanel.setLayout(new BorderLayout());
		xServerTabPanel.add(xJTabbedPaneServerTab);

		xJTabbedPaneServerTab.addChangeListener(new ServerTabChangedListener());

	}

	public static ServerTabPanelThread getInstance() {
		if (ServerTabPanel == null) {
			ServerTabPanel = new ServerTabPanelThread();
		}
		return ServerTabPanel;
	}

	/**
	 * Read and written only inside synchronized(this), so repeated startThread calls create at
	 * most one worker.
	 */
	boolean bRunnable = false;

	/**
	 * Volatile so the worker sees stopThread clear it; the loop runs only while t is the current
	 * thread, so a stopped worker exits even after a newer one has started.
	 */
	volatile Thread t;

	public void startThread() {
		synchronized (this) {
			if (bRunnable == false) {
				t = new Thread(this);
				t.start();
				bRunnable = true;
			}
		}
	}

	public void stopThread() {
		synchronized (this) {
			if (bRunnable == true) {
				// The interrupt wakes the worker out of Thread.sleep, and clearing t then fails
				// its loop test.
				t.interrupt();
				t = null;
				bRunnable = false;
			}
		}
	}

	public void run() {
		// The interval is read once per start; for example "5" gives 5000 ms between rounds. A
		// non-numeric value throws here and ends the thread before the loop begins.
		int sleepMSec = Integer.parseInt(xWeblogicDomainVO.getIntervalSec()) * 1000;


		while (t == Thread.currentThread()) {
			try {
				// Server tabs first, the summary tab (index 0) last
				for (int i = 1; i < xJTabbedPaneServerTab.getTabCount() && t == Thread.currentThread(); i++) {

					xServerTabItemArray[i].getData();
				}
				// 모니터링중지 후에는 새 모니터링의 탭을 건드리지 않는다
				if (t != Thread.currentThread())
					break;
				xServerTabItemArray[0].getData();

				// invokeAndWait blocks until setErrorMarking has finished on the event thread, so
				// the sleep starts only after the icons are updated.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						setErrorMarking();
					}
				});

				Thread.sleep(sleepMSec);

				
				// Errors are cleared after the sleep, just before the next round, so flags raised
				// in a round stay shown for the whole interval.
				MainVO.clearError();
			} catch (InterruptedException exception) {
				// 모니터링중지
			} catch (Exception exception) {
				// On any other exception the sleep and clearError are skipped and the next round
				// starts at once.
				exception.printStackTrace();
			}

		}
	}

	/**
	 * Must run on the event thread. Every tab icon and every inner-tab icon is set from MainVO's
	 * flags. Unless screen fix is on, the selection then moves to the first erroring server tab if
	 * the current one is clean, and inside an erroring server tab it moves to the first erroring
	 * item.
	 */
	public void setErrorMarking() {
		MainVO.errorCompute();

		for (int i = 0; i < xJTabbedPaneServerTab.getTabCount(); i++) {
			JTabbedPane xJTabbedPaneServerItemTab = xServerTabItemArray[i]
					.getXJTabbedPaneServerTabItem();

			if (MainVO.getServerError(i)) {
				xJTabbedPaneServerTab.setIconAt(i, errorImageIcon);
			} else {
				xJTabbedPaneServerTab.setIconAt(i, normalImageIcon);
			}

			for (int j = 0; j < xJTabbedPaneServerItemTab.getTabCount(); j++) {

				if (MainVO.getServerItemError(i, j)) {
					xJTabbedPaneServerItemTab.setIconAt(j, errorImageIcon);
				} else {
					xJTabbedPaneServerItemTab.setIconAt(j, normalImageIcon);
				}

			}
		}

		// Example: if tab 0 is selected and clean and the first erroring server is at 2, the
		// selection jumps to 2, and the block below then checks tab 2's inner tabs.
		if ((MainVO.isScreenfix() == false) && (MainVO.getError())
				&& (!MainVO.getServerError(xJTabbedPaneServerTab.getSelectedIndex()))
				&& (MainVO.getFirstServerErrorPos() > -1)) {
			xJTabbedPaneServerTab.setSelectedIndex(MainVO
					.getFirstServerErrorPos());
		}

		if ((MainVO.isScreenfix() == false)
				&& MainVO.getServerError(xJTabbedPaneServerTab
						.getSelectedIndex())) {

			JTabbedPane xJTabbedPaneServerItemTab = xServerTabItemArray[xJTabbedPaneServerTab
					.getSelectedIndex()].getXJTabbedPaneServerTabItem();

			if ((!MainVO.getServerItemError(xJTabbedPaneServerTab.getSelectedIndex(),xJTabbedPaneServerItemTab.getSelectedIndex()))
					&& (MainVO
							.getFirstServerItemErrorPos(xJTabbedPaneServerTab.getSelectedIndex()) > -1)) {

				xJTabbedPaneServerItemTab.setSelectedIndex(MainVO.getFirstServerItemErrorPos(xJTabbedPaneServerTab.getSelectedIndex()));

			}
		}

		// Called on every pass, whether or not any flag changed.
		MainVO.playAlarmSound();
	}

	/**
	 * Appends one server tab. On the first call after a reset it first inserts "Summary" at index
	 * 0. Once serverTabCnt reaches the maximum, further servers are skipped without notice; for
	 * example a maximum of 10 fits Summary plus 9 servers.
	 */
	public synchronized void addServerTabPanel(
			WeblogicServerVO xWeblogicServerVO) {
		// Dereferences the domain, so the domain must be set before this is called.
		logger.setLogger(xWeblogicDomainVO.getDomainName());
		if (DefineCommonVO.getMAX_SERVER_TAB() > serverTabCnt) {

			if (serverTabCnt == 0) {

				WeblogicServerVO summaryWeblogicServerVO = new WeblogicServerVO();
				summaryWeblogicServerVO.setServerName("Summary");

				ServerTabItem xServerTabItem = new ServerTabItem(DefineCommonVO.TAB_SUMMARY_TYPE,
						summaryWeblogicServerVO);
				JTabbedPane tabItem = xServerTabItem.getServerTabItem();
				xJTabbedPaneServerTab.addTab(summaryWeblogicServerVO
						.getServerName(), normalImageIcon, tabItem);

				xServerTabItemArray[serverTabCnt] = xServerTabItem;

				serverTabCnt++;
			}
			ServerTabItem xServerTabItem = new ServerTabItem(DefineCommonVO.TAB_SERVER_TYPE,
					xWeblogicServerVO);

			JTabbedPane tabItem = xServerTabItem.getServerTabItem();
			xJTabbedPaneServerTab.addTab(xWeblogicServerVO.getServerName(),
					normalImageIcon, tabItem);
			xServerTabItemArray[serverTabCnt] = xServerTabItem;

			xServerMBeanDataListVO[serverTabCnt] = xServerTabItem
					.getXServerMBeanDataListVO();

			logger.printInfo(xWeblogicDomainVO.getDomainName(),
					"Starting WLMonitor 2.5b2...");
			serverTabCnt++;
		}
	}

	/**
	 * Stops the worker and empties the tabs and slots. Clearing the domain lets
	 * executeServerMonitoring accept a new start, and the title and the execute button are
	 * restored.
	 */
	public synchronized void removeServerTabAllPanel() {
		stopThread();

		xJTabbedPaneServerTab.removeAll();

		for (int i = 0; i < serverTabCnt; i++) {
			xServerTabItemArray[i] = null;
			xServerMBeanDataListVO[i] = null;
		}
		xWeblogicDomainVO = null;
		serverTabCnt = 0;
		MainFrame.getInstance().setMainTitle(MainVO.getConfigFileName());
		ToolBar.getInstance().getbtnExecuteMonitoring().setEnabled(true);
	}

	/**
	 * Keeps the toolbar mute toggle and the window title in step with the selected tab. Index -1
	 * (no tabs) is ignored; the summary tab shows only the domain name.
	 */
	class ServerTabChangedListener implements ChangeListener {
		public void stateChanged(ChangeEvent ev) {
			int idx = xJTabbedPaneServerTab.getSelectedIndex();

			String serverDesc = "";

			if (idx > -1) {
				if (MainVO.getMute(idx)) {
					ToolBar.getInstance().getBtnMute().setSelected(true);
				} else {
					ToolBar.getInstance().getBtnMute().setSelected(false);
				}

				// The slot can still be null here, because addTab on an empty pane selects the new
				// tab and fires this listener before the array is assigned.
				if (xServerTabItemArray[idx] != null) {
					serverDesc = xServerTabItemArray[idx]
							.getXWeblogicServerVO().getServerDescription();
				}

				if (idx == 0) {
					MainFrame.getInstance().setMainTitle(
							"[" + xWeblogicDomainVO.getDomainName() + "] ");
				} else {
					MainFrame.getInstance().setMainTitle(
							"[" + xWeblogicDomainVO.getDomainName() + " - "
									+ xJTabbedPaneServerTab.getTitleAt(idx)
									+ "] " + serverDesc);
				}

			}
		}
	}

	/**
	 * Fails with a message if monitoring is already running or if no server is selected. Otherwise
	 * it adds tabs, disables the execute button and starts the worker.
	 */
	public void executeServerMonitoring() {

		if (xWeblogicDomainVO != null) {
			JOptionPane.showMessageDialog(MainFrame.getInstance(),
					"모니터링 중입니다.");
			return;
		}

		WeblogicDomainListVO tmpWeblogicDomainListVO = Config.getInstance()
				.readConfig();

		xWeblogicDomainVO = tmpWeblogicDomainListVO
				.getSelectedWeblogicDomainVO();
		if (xWeblogicDomainVO == null) {
			JOptionPane.showMessageDialog(MainFrame.getInstance(),
					"모니터링 대상이 없습니다. 환경설정을 통하여 모니터링 대상을 추가하세요.");
			return;
		}
		ArrayList tmpWeblogicServers = xWeblogicDomainVO.getWeblogicServers();

		int cnt = 0;
		for (int i = 0; i < tmpWeblogicServers.size(); i++) {

			WeblogicServerVO tmpWeblogicServerVO = (WeblogicServerVO) tmpWeblogicServers
					.get(i);

			if (tmpWeblogicServerVO.isSelectedMonitoring()) { 
				  addServerTabPanel(tmpWeblogicServerVO);
				cnt++;
			}
		}
		if (cnt == 0) {
			// Cleared so that the next attempt is not refused as already monitoring.
			xWeblogicDomainVO = null;
			JOptionPane.showMessageDialog(MainFrame.getInstance(),
					"모니터링 대상이 없습니다. 환경설정을 통하여 모니터링 대상을 추가하세요.");
			return;
		} else {
			ToolBar.getInstance().getbtnExecuteMonitoring().setEnabled(false);
			startThread();
		}

	}
	

	/**
	 * Returns the static shared instance, which need not be this one.
	 */
	public synchronized ServerTabPanelThread getServerTabPanel() {
		return ServerTabPanel;
	}

	public synchronized void setServerTabPanel(ServerTabPanelThread serverTabPanel) {
		ServerTabPanel = serverTabPanel;
	}

	public synchronized JTabbedPane getXJTabbedPane() {
		return xJTabbedPaneServerTab;
	}

	public synchronized void setXJTabbedPane(JTabbedPane tabbedPane) {
		xJTabbedPaneServerTab = tabbedPane;
	}

	public synchronized JPanel getXServerTabPanel() {
		return xServerTabPanel;
	}

	public synchronized void setXServerTabPanel(JPanel serverTabPanel) {
		xServerTabPanel = serverTabPanel;
	}

	public synchronized JScrollPane getXJScrollPane() {
		return xJScrollPane;
	}

	public synchronized void setXJScrollPane(JScrollPane scrollPane) {
		xJScrollPane = scrollPane;
	}

	public WeblogicDomainVO getXWeblogicDomainVO() {
		return xWeblogicDomainVO;
	}

	public void setXWeblogicDomainVO(WeblogicDomainVO weblogicDomainVO) {
		xWeblogicDomainVO = weblogicDomainVO;
	}

	public ServerMBeanDataListVO[] getXServerMBeanDataListVO() {
		return xServerMBeanDataListVO;
	}

	public void setXServerMBeanDataListVO(
			ServerMBeanDataListVO[] serverMBeanDataListVO) {
		xServerMBeanDataListVO = serverMBeanDataListVO;
	}

	public ServerTabItem[] getXServerTabItemArray() {
		return xServerTabItemArray;
	}

	public void setXServerTabItemArray(ServerTabItem[] serverTabItemArray) {
		xServerTabItemArray = serverTabItemArray;
	}

	public static int getServerTabCnt() {
		return serverTabCnt;
	}

	public static void setServerTabCnt(int serverTabCnt) {
		ServerTabPanelThread.serverTabCnt = serverTabCnt;
	}

}
