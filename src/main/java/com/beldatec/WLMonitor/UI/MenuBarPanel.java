/*
 * Builds a menu bar with File, Look&Feel and Help menus. Only the three look-and-feel items get a
 * listener here; the File and Help items are exposed through getters so that other code can attach
 * actions. Choosing a look-and-feel item switches the UIManager look and feel, reports any failure
 * to the BottomPanel message area, and then refreshes every component under MainFrame. A static
 * instance is created lazily by getInstance or replaced through setMenuBar.
 */
package com.beldatec.WLMonitor.UI;

import com.beldatec.WLMonitor.main.BottomPanel;
import com.beldatec.WLMonitor.main.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class MenuBarPanel {

	static MenuBarPanel MenuBarPanel;
	
	/**
	 * All menu objects are created by field initializers, which run before the constructor body,
	 * so setup can wire them together.
	 */
	JMenuBar	xJMenuBar = new JMenuBar();
	JMenu		menuFile = new JMenu("File");
	JMenuItem	menuItemOpen = new JMenuItem("Open");
	JMenuItem	menuItemSave = new JMenuItem("Save");
	JMenuItem	menuItemExit = new JMenuItem("Exit");
	JMenu		menuLnF = new JMenu("Look&Feel");
	JMenuItem	menuItemLnFSystem = new JMenuItem("System");
	JMenuItem	menuItemLnFJava = new JMenuItem("Java");
	JMenuItem	menuItemLnFWindows = new JMenuItem("Windows");
	JMenu		menuHelp = new JMenu("Help");
	JMenuItem	menuItemAbout = new JMenuItem("About");

	public MenuBarPanel() {
		setup();
	}

	public static MenuBarPanel getInstance() {
		if (MenuBarPanel == null)
			MenuBarPanel = new MenuBarPanel();
		return MenuBarPanel;
	}
	
	void setup() {
		// One listener serves all three look-and-feel items and tells them apart by action
		// command, which defaults to each item's label text.
		LnFListener xLnFListener = new LnFListener();
		// The order of the add calls sets the order in which items and menus appear.
		menuFile.add(menuItemOpen);
		menuFile.add(menuItemSave);
		menuFile.addSeparator();
		menuFile.add(menuItemExit);
		xJMenuBar.add(menuFile);
		menuLnF.add(menuItemLnFSystem);
		menuLnF.add(menuItemLnFJava);
		menuLnF.add(menuItemLnFWindows);
		xJMenuBar.add(menuLnF);
		menuItemLnFSystem.addActionListener(xLnFListener);
		menuItemLnFJava.addActionListener(xLnFListener);
		menuItemLnFWindows.addActionListener(xLnFListener);
		menuHelp.add(menuItemAbout);
		xJMenuBar.add(menuHelp);
	}

	class LnFListener implements ActionListener {
		public void actionPerformed(ActionEvent ev) {
			String cmd = ev.getActionCommand();
			// Clears all three marks first, so that after a successful switch only the chosen item
			// is selected; if the switch throws, none stays selected.
			menuItemLnFSystem.setSelected(false);
			menuItemLnFJava.setSelected(false);
			menuItemLnFWindows.setSelected(false);
			try {
				// A command that matches none of the three labels changes nothing, but the tree
				// refresh below still runs.
				if (cmd.equals("System")) {
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					menuItemLnFSystem.setSelected(true);
				} else if (cmd.equals("Java")) {
					UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
					menuItemLnFJava.setSelected(true);
				} else if (cmd.equals("Windows")) {
					// This class exists only on some platforms; where it is missing,
					// setLookAndFeel throws and the message goes to the bottom panel.
					UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
					menuItemLnFWindows.setSelected(true);
				}
			} catch (Exception e) {
				BottomPanel.getInstance().addMessage(e.toString());
			}
			// Runs whether or not the switch worked, so already created components pick up the
			// current look and feel's UI delegates.
			SwingUtilities.updateComponentTreeUI(MainFrame.getInstance());
		}
	}
	
	/**
	 * Returns the current instance without creating it, so it is null until getInstance or
	 * setMenuBar has run.
	 */
	public static synchronized MenuBarPanel getMenuBar() {
		return MenuBarPanel;
	}

	public static synchronized void setMenuBar(MenuBarPanel menuBar) {
		MenuBarPanel = menuBar;
	}

	public synchronized JMenuBar getXJMenuBar() {
		return xJMenuBar;
	}

	/**
	 * The menu setters below only swap the field; the menu bar that setup built keeps the original
	 * objects.
	 */
	public synchronized void setXJMenuBar(JMenuBar menuBar) {
		xJMenuBar = menuBar;
	}

	public synchronized JMenuItem getMenuAbout() {
		return menuItemAbout;
	}

	public synchronized void setMenuAbout(JMenuItem menuAbout) {
		this.menuItemAbout = menuAbout;
	}

	public synchronized JMenuItem getMenuExit() {
		return menuItemExit;
	}

	public synchronized void setMenuExit(JMenuItem menuExit) {
		this.menuItemExit = menuExit;
	}

	public synchronized JMenu getMenuFile() {
		return menuFile;
	}

	public synchronized void setMenuFile(JMenu menuFile) {
		this.menuFile = menuFile;
	}

	public synchronized JMenu getMenuHelp() {
		return menuHelp;
	}

	public synchronized void setMenuHelp(JMenu menuHelp) {
		this.menuHelp = menuHelp;
	}

	public synchronized JMenuItem getMenuOpen() {
		return menuItemOpen;
	}

	public synchronized void setMenuOpen(JMenuItem menuOpen) {
		this.menuItemOpen = menuOpen;
	}

	public synchronized JMenuItem getMenuSave() {
		return menuItemSave;
	}

	public synchronized void setMenuSave(JMenuItem menuSave) {
		this.menuItemSave = menuSave;
	}
}
