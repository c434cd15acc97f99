/*
 * Builds the status strip at the bottom of the main window: a light grey panel holding a version
 * label on its left.
 */
package com.beldatec.WLMonitor.main;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class StatusPanel {
	
	static StatusPanel StatusPanel;
	/**
	 * Static and replaced each time a StatusPanel is constructed, so getXStatusPanel returns the
	 * panel from the latest construction, or null before any.
	 */
	static JPanel xStatusPanel;

	public StatusPanel(){
		setup();
	}
	
	public static StatusPanel getInstance(){
		if(StatusPanel == null){
			StatusPanel = new StatusPanel();
		}
		return StatusPanel;
	}
	
	void setup(){
		 xStatusPanel = new JPanel();
	     xStatusPanel.setLayout( new BorderLayout(10,0) );
	     xStatusPanel.setBackground(Color.LIGHT_GRAY);	    
	    
	     JProgressBar pbar = new JProgressBar(0,100);
	     pbar.setValue(30);
	     xStatusPanel.add("West", new JLabel( "WLMonitor 2.5b2" ));
	}

	public static synchronized JPanel getXStatusPanel() {
		return xStatusPanel;
	}

	public static synchronized void setXStatusPanel(JPanel statusPanel) {
		xStatusPanel = statusPanel;
	}
   

}
