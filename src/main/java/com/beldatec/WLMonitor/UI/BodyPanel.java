/*
 * Builds the window's main body as a vertical split pane, with the server tab panel from
 * ServerTabPanelThread on top and the BottomPanel panel below. A static instance is created lazily
 * by getInstance or replaced through setBodyPanel. The scroll pane and tabbed pane fields are only
 * stored and returned; nothing here places them in the split pane.
 */
package com.beldatec.WLMonitor.UI;

import com.beldatec.WLMonitor.main.BottomPanel;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class BodyPanel {

	static BodyPanel BodyPanel;

	JSplitPane xSplitPane;
	JScrollPane xJScrollPane;
	JTabbedPane xJTabbedPane;
	
	/**
	 * Creates the shared instance on the first call and returns it on every later call;
	 * getBodyPanel, unlike this, never creates one and may return null.
	 */
	public static BodyPanel getInstance() {
		if (BodyPanel == null)
			BodyPanel = new BodyPanel();
		return BodyPanel;
	}

	public BodyPanel() {
		// Fields start as null, so a new object always runs setup here.
		if (xSplitPane == null) {
			setup();
		}
	}

	void setup() {
		xSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		// When the split pane is resized, 90% of the extra or lost height goes to the top server
		// tabs and 10% to the bottom panel.
		xSplitPane.setResizeWeight(0.90);
		xSplitPane.setDividerSize(5);
		xSplitPane.setContinuousLayout(true);
		xSplitPane.setTopComponent(
				ServerTabPanelThread.getInstance().getXServerTabPanel());
		xSplitPane.setBottomComponent(BottomPanel.getInstance().getXBottomPanel());
	}

	public static synchronized BodyPanel getBodyPanel() {
		return BodyPanel;
	}

	public static synchronized void setBodyPanel(BodyPanel bodyPanel) {
		BodyPanel = bodyPanel;
	}

	public synchronized JScrollPane getXJScrollPane() {
		return xJScrollPane;
	}

	public synchronized void setXJScrollPane(JScrollPane scrollPane) {
		xJScrollPane = scrollPane;
	}

	public synchronized JTabbedPane getXJTabbedPane() {
		return xJTabbedPane;
	}

	public synchronized void setXJTabbedPane(JTabbedPane tabbedPane) {
		xJTabbedPane = tabbedPane;
	}

	public synchronized JSplitPane getXSplitPane() {
		return xSplitPane;
	}

	public synchronized void setXSplitPane(JSplitPane splitPane) {
		xSplitPane = splitPane;
	}
}
