/*
 * Holds one server's tab, a JTabbedPane whose contents depend on the type passed to the
 * constructor. The server type gets Summary and ExecuteThreads sub-tabs plus a JMX connection,
 * while the summary type gets one Summary tab and no connection. Every sub-tab reads from the same
 * ServerMBeanDataListVO. For the server type, getData adds a JMX sample to that list and then
 * redraws the sub-tabs on the Swing event thread. The domain VO is taken from the
 * ServerTabPanelThread singleton each time an object is created.
 */
package com.beldatec.WLMonitor.UI;

import com.beldatec.WLMonitor.jmx.JmxContext;
import com.beldatec.WLMonitor.log.Logger;
import com.beldatec.WLMonitor.vo.DefineCommonVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataListVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataVO;
import com.beldatec.WLMonitor.vo.WeblogicDomainVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ServerTabItem {

	// server tab item 정보
	final String SERVER_TAB_SUMMARY_TITLE = "Summary";
	final String SERVER_TAB_THREAD_TITLE = "ExecuteThreads";

	/**
	 * Loaded as a file path, so a relative name resolves against the process working directory.
	 */
	ImageIcon errorImageIcon = new ImageIcon("icons/errorTabItemIcon.gif");

	ImageIcon normalImageIcon = null;

	/**
	 * A value of -1 means the sub-tab is absent; the summary type leaves the thread position at
	 * -1.
	 */
	int serverTabSummaryPos = -1;
	int serverTabThreadPos = -1;

	JTabbedPane xJTabbedPaneServerTabItem = new JTabbedPane(JTabbedPane.TOP);

	TabItemSummary xTabItemSummary;
	TabSummary xTabSummary;
	TabItemExecuteThreads xTabItemExecuteThreads;

	// Weblogic domain VO
	WeblogicDomainVO xWeblogicDomainVO = ServerTabPanelThread.getInstance().getXWeblogicDomainVO();

	// Weblogic VO
	WeblogicServerVO xWeblogicServerVO = null;

	// Logger
	Logger logger = Logger.getInstance();

	// JMX Connection
	JmxContext xJmxContext;

	// Server & JDBC Pool Data List
	ServerMBeanDataListVO xServerMBeanDataListVO = new ServerMBeanDataListVO();

	// Server 탭
	int serverTabItemCnt = -1;

	// 2 = REMOTE (JMX 사용), 1 = LOCAL
	int tabType;

	/**
	 * Stays -1 under the no-argument constructor; the two-argument one reads the index after the
	 * tabs are added, normally 0 because the first tab added becomes selected.
	 */
	int tabSelectedIndex = -1;

	/**
	 * Only read and written through its accessors in this class.
	 */
	boolean bRunnable = true;
	
	/**
	 * The caller must be off the event dispatch thread, because invokeAndWait throws an Error
	 * there, which the catch below does not handle.
	 */
	public void getData() {
		try {
			if (tabType == DefineCommonVO.TAB_SERVER_TYPE) {
				ServerMBeanDataVO sampleServerMBeanDataVO = xJmxContext.getSample();
				xServerMBeanDataListVO.addData(sampleServerMBeanDataVO);
			}
			// Blocks until repaint has finished on the event thread, so getData returns only after
			// the views have redrawn from the new sample.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					repaint();
				}
			});
		} catch (Exception exception) {
			// Checked failures from sampling or from the wait are printed and swallowed, so one
			// failed round does not reach the caller.
			exception.printStackTrace();
		}
	}
	/**
	 * Sets the server type, but builds no sub-tabs and no JMX context.
	 */
	public ServerTabItem() {
		tabType = DefineCommonVO.TAB_SERVER_TYPE;
	}

	/**
	 * Keeps tabSelectedIndex in step with the user's sub-tab choice.
	 */
	class TabItemChangedListener implements ChangeListener {

		@Override
		public void stateChanged(ChangeEvent ev) {
			tabSelectedIndex = xJTabbedPaneServerTabItem.getSelectedIndex();
		}
	}

	public ServerTabItem(int type, WeblogicServerVO weblogicServerVO) {
		tabType = type;
		// Each sub-tab records its position as it is added, which for the server type gives
		// Summary 0 and ExecuteThreads 1.
		int tabPos = 0;

		xWeblogicServerVO = weblogicServerVO;

		// Any type value besides the two handled adds no tabs and leaves xJmxContext null.
		if (tabType == DefineCommonVO.TAB_SERVER_TYPE) {

			// Remote server인 경우.
			xTabItemSummary = new TabItemSummary(xWeblogicServerVO, xServerMBeanDataListVO);
			xJTabbedPaneServerTabItem.add(xTabItemSummary.getSummaryTabItem(), SERVER_TAB_SUMMARY_TITLE);
			serverTabSummaryPos = tabPos++;

			xTabItemExecuteThreads = new TabItemExecuteThreads(xWeblogicServerVO, xServerMBeanDataListVO);
			xJTabbedPaneServerTabItem.add(xTabItemExecuteThreads.getExecuteThreads(), SERVER_TAB_THREAD_TITLE);
			serverTabThreadPos = tabPos++;

			// jmx context 생성
			xJmxContext = new JmxContext(xWeblogicDomainVO, weblogicServerVO);

		} else if (tabType == DefineCommonVO.TAB_SUMMARY_TYPE) {
			// jmx context는 null 설정.
			xTabSummary = new TabSummary(weblogicServerVO, xServerMBeanDataListVO);
			xJTabbedPaneServerTabItem.add(xTabSummary.getSummaryTabItem(), SERVER_TAB_SUMMARY_TITLE);
			serverTabSummaryPos = tabPos++;

			xJmxContext = null;
		}

		// Added after the tabs, so the selection change caused by adding the first tab is missed;
		// the line below reads the index directly for that reason.
		xJTabbedPaneServerTabItem.addChangeListener
	    (new TabItemChangedListener());
		
		tabSelectedIndex = xJTabbedPaneServerTabItem.getSelectedIndex();
	}

	/**
	 * Any tabType other than the server type goes to xTabSummary.
	 */
	public void repaint() {
		if (tabType == DefineCommonVO.TAB_SERVER_TYPE) {
			xTabItemSummary.repaint();
			xTabItemExecuteThreads.repaint();
		} else {
			xTabSummary.repaint();
		}
	}

	public JTabbedPane getServerTabItem() {
		return xJTabbedPaneServerTabItem;
	}

	public WeblogicServerVO getXWeblogicServerVO() {
		return xWeblogicServerVO;
	}

	/**
	 * Returns the same field as getXTabItemExecuteThreads.
	 */
	public TabItemExecuteThreads getxTabItemExecuteThreads() {
		return xTabItemExecuteThreads;
	}

	public void setxTabItemExecuteThreads(TabItemExecuteThreads tabItemExecuteThreads) {
		this.xTabItemExecuteThreads = tabItemExecuteThreads;
	}

	public TabItemSummary getXTabItemSummary() {
		return xTabItemSummary;
	}

	public void setXTabItemSummary(TabItemSummary tabItemSummary) {
		xTabItemSummary = tabItemSummary;
	}

	public boolean isBRunnable() {
		return bRunnable;
	}

	public void setBRunnable(boolean runnable) {
		bRunnable = runnable;
	}

	public ImageIcon getErrorImageIcon() {
		return errorImageIcon;
	}

	public void setErrorImageIcon(ImageIcon errorImageIcon) {
		this.errorImageIcon = errorImageIcon;
	}

	public Logger getLogger() {
		return logger;
	}

	public void setLogger(Logger logger) {
		this.logger = logger;
	}

	public ImageIcon getNormalImageIcon() {
		return normalImageIcon;
	}

	public void setNormalImageIcon(ImageIcon normalImageIcon) {
		this.normalImageIcon = normalImageIcon;
	}

	public String getSERVER_TAB_SUMMARY_TITLE() {
		return SERVER_TAB_SUMMARY_TITLE;
	}

	public String getSERVER_TAB_THREAD_TITLE() {
		return SERVER_TAB_THREAD_TITLE;
	}

	public int getServerTabItemCnt() {
		return serverTabItemCnt;
	}

	public void setServerTabItemCnt(int serverTabItemCnt) {
		this.serverTabItemCnt = serverTabItemCnt;
	}

	public int getServerTabThreadPos() {
		return serverTabThreadPos;
	}

	public void setServerTabThreadPos(int serverTabThreadPos) {
		this.serverTabThreadPos = serverTabThreadPos;
	}

	public int getServerTabSummaryPos() {
		return serverTabSummaryPos;
	}

	public void setServerTabSummaryPos(int serverTabSummaryPos) {
		this.serverTabSummaryPos = serverTabSummaryPos;
	}

	public int getTabSelectedIndex() {
		return tabSelectedIndex;
	}

	public void setTabSelectedIndex(int tabSelectedIndex) {
		this.tabSelectedIndex = tabSelectedIndex;
	}

	public int getTabType() {
		return tabType;
	}

	/**
	 * Only changes which branch getData and repaint take; the sub-tabs built by the constructor
	 * stay as they were.
	 */
	public void setTabType(int tabType) {
		this.tabType = tabType;
	}

	public JmxContext getXJmxContext() {
		return xJmxContext;
	}

	public void setXJmxContext(JmxContext jmxContext) {
		xJmxContext = jmxContext;
	}

	public JTabbedPane getXJTabbedPaneServerTabItem() {
		return xJTabbedPaneServerTabItem;
	}

	/**
	 * The new pane gets no change listener and none of the sub-tabs added by the constructor.
	 */
	public void setXJTabbedPaneServerTabItem(JTabbedPane tabbedPaneServerTabItem) {
		xJTabbedPaneServerTabItem = tabbedPaneServerTabItem;
	}

	public ServerMBeanDataListVO getXServerMBeanDataListVO() {
		return xServerMBeanDataListVO;
	}

	public void setXServerMBeanDataListVO(ServerMBeanDataListVO serverMBeanDataListVO) {
		xServerMBeanDataListVO = serverMBeanDataListVO;
	}

	public TabItemExecuteThreads getXTabItemExecuteThreads() {
		return xTabItemExecuteThreads;
	}

	public void setXTabItemExecuteThreads(TabItemExecuteThreads tabItemExecuteThreads) {
		xTabItemExecuteThreads = tabItemExecuteThreads;
	}

	public TabSummary getXTabSummary() {
		return xTabSummary;
	}

	public void setXTabSummary(TabSummary tabSummary) {
		xTabSummary = tabSummary;
	}

	public WeblogicDomainVO getXWeblogicDomainVO() {
		return xWeblogicDomainVO;
	}

	public void setXWeblogicDomainVO(WeblogicDomainVO weblogicDomainVO) {
		xWeblogicDomainVO = weblogicDomainVO;
	}

	/**
	 * Only this field changes; the sub-tabs and JmxContext keep the reference passed to them in
	 * the constructor.
	 */
	public void setXWeblogicServerVO(WeblogicServerVO weblogicServerVO) {
		xWeblogicServerVO = weblogicServerVO;
	}
}
