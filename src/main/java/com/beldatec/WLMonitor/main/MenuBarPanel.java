/*
 * Builds the menu bar with a Look&Feel menu of three radio items and a Help menu with an About
 * item. Choosing a look and feel installs it through UIManager, marks only the chosen item, and
 * refreshes the main frame and both dialogs so the change shows at once; failures are reported in
 * the message panel. The About item opens the shared AboutDialog.
 */
package com.beldatec.WLMonitor.main;

import com.beldatec.WLMonitor.UI.popup.AboutDialog;
import com.beldatec.WLMonitor.UI.popup.ConfigDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class MenuBarPanel {
	
	static MenuBarPanel MenuBarPanel;
	
	/**
	 * Runs during construction, before setup, so the ToolBar instance exists whenever a
	 * MenuBarPanel does.
	 */
	ToolBar xToolBar = ToolBar.getInstance();
	
	JMenuBar xJMenuBar = new JMenuBar();
    JMenu menuLnF = new JMenu("Look&Feel");
    ButtonGroup rbg = new ButtonGroup();
    JRadioButtonMenuItem menuItemLnFSystem = new JRadioButtonMenuItem("System");
    JRadioButtonMenuItem menuItemLnFJava = new JRadioButtonMenuItem("Java");
    JRadioButtonMenuItem menuItemLnFWindows = new JRadioButtonMenuItem("Windows");
    JMenu menuHelp = new JMenu("Help");
    JMenuItem menuItemAbout = new JMenuItem("About");
	
	public MenuBarPanel(){
		setup();
	}
	
	public static MenuBarPanel getInstance(){
		if(MenuBarPanel == null){
			MenuBarPanel = new MenuBarPanel();
		}
		return MenuBarPanel;
	}
	
	void setup(){
		 LnFListener xLnFListener = new LnFListener();
		 menuLnF.add(menuItemLnFSystem);
         menuLnF.add(menuItemLnFJava);
         menuLnF.add(menuItemLnFWindows);
         // Java starts as the only selected item.
         menuItemLnFJava.setSelected(true);
         xJMenuBar.add(menuLnF);
         menuItemLnFSystem.addActionListener(xLnFListener);
         menuItemLnFJava.addActionListener(xLnFListener);
         menuItemLnFWindows.addActionListener(xLnFListener);

         menuHelp.add(menuItemAbout);
         menuItemAbout.addActionListener(new AboutListener());
         xJMenuBar.add(menuHelp);
	}
	
	class LnFListener implements ActionListener{
        public void actionPerformed(ActionEvent ev){
               // The action command defaults to the item's text, so the branches below match the
               // labels System, Java and Windows.
               String cmd = ev.getActionCommand();
               // System
               menuItemLnFSystem.setSelected(false);
               // Java
               menuItemLnFJava.setSelected(false);
               // Windows
               menuItemLnFWindows.setSelected(false);
               //--- look and feel set ---
         try {
                   // All three items are cleared first, and one is reselected only after its look
                   // and feel is set. For example, if the Windows class is unavailable and
                   // setLookAndFeel throws, no item stays selected and the exception text goes to
                   // the message panel.
                   if (cmd.equals("System")){
                      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                      menuItemLnFSystem.setSelected(true);
                   } else if (cmd.equals("Java")){
                      UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
                      menuItemLnFJava.setSelected(true);
                   } else if (cmd.equals("Windows")){
                      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                      menuItemLnFWindows.setSelected(true);
                   }
            } catch(Exception e){
                   // update to message
                   BottomPanel.getInstance().addMessage(e.toString());
                }
         //--- update jFrame area ---
                SwingUtilities.updateComponentTreeUI(MainFrame.getInstance());
            // Together with the main frame, both dialogs are refreshed so components already built
            // pick up the current look and feel, whether or not the change succeeded.
            SwingUtilities.updateComponentTreeUI(ConfigDialog.getNewInstance());
                SwingUtilities.updateComponentTreeUI(AboutDialog.getInstance());
      }
   }
	    
   class AboutListener implements ActionListener{
           public void actionPerformed(ActionEvent ev){
                AboutDialog about = AboutDialog.getInstance();
                // show is the older Window method that makes the dialog visible.
                about.show();
           }
   }

   /**
    * Returns the stored instance without creating one, unlike getInstance.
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

	public synchronized void setXJMenuBar(JMenuBar menuBar) {
		xJMenuBar = menuBar;
	}

	public synchronized JMenuItem getMenuAbout() {
		return menuItemAbout;
	}

	public synchronized void setMenuAbout(JMenuItem menuAbout) {
		menuItemAbout = menuAbout;
	}

	public synchronized JMenu getMenuHelp() {
		return menuHelp;
	}

	public synchronized void setMenuHelp(JMenu menuHelp) {
		this.menuHelp = menuHelp;
	}
           

}
