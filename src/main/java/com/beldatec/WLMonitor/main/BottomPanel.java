/*
 * Builds the message area shown at the bottom of the window: a caption, a clear button and a
 * scrolling text area that addMessage appends lines to. getInstance creates the shared instance,
 * while getBottomPanel only returns whatever instance is stored.
 */
package com.beldatec.WLMonitor.main;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class BottomPanel {

	/**
	 * Set by getInstance or setBottomPanel. ConsoleLogger reads it through getBottomPanel, which
	 * returns null until one of those runs.
	 */
	static BottomPanel BottomPanel;
	
	JPanel xBottomPanel;
	JTextArea xJTextAreaInfo;
	JScrollPane xJScrollPaneInfo;
	
	public BottomPanel(){
		setup();
	}
	
	public static BottomPanel getInstance(){
		if(BottomPanel == null){
			BottomPanel = new BottomPanel();
		}
		return BottomPanel;
				
	}
	
	/**
	 * Calling setup again keeps an existing panel but adds a second label, button and text area to
	 * it.
	 */
	public void setup(){
	 //object 생성
     if ( this.xBottomPanel == null )
     this.xBottomPanel = new JPanel();
     
     JButton btn = new JButton("지움");
     btn.addActionListener(new ClearListener());
     
     xBottomPanel.setLayout(new BorderLayout());
     
     JLabel xJLabel = new JLabel(" :: Message ::");
     // Uses the add(String, Component) form, where the string names the BorderLayout region.
     xBottomPanel.add("North", xJLabel);
     xBottomPanel.add("East", btn);
     
     xJTextAreaInfo = new JTextArea();
     xJTextAreaInfo.setLayout(new BorderLayout());
     xJScrollPaneInfo = new JScrollPane(xJTextAreaInfo);
     
     xBottomPanel.add("Center", xJScrollPaneInfo);
	}
	
	
	class ClearListener implements ActionListener{
		public void actionPerformed(ActionEvent ev){
			xJTextAreaInfo.setText("");
		}
	}
	
	/**
	 * Each message becomes one line of the text area. The method is synchronized, so calls on this
	 * panel from several threads append one at a time.
	 */
	public synchronized void addMessage(String msg ){
        xJTextAreaInfo.append(msg + "\n");
    }

	public void setMaxLevel(){
	}

	public static synchronized BottomPanel getBottomPanel() {
		return BottomPanel;
	}

	public static synchronized void setBottomPanel(BottomPanel bottomPanel) {
		BottomPanel = bottomPanel;
	}

	public synchronized JPanel getXBottomPanel() {
		return xBottomPanel;
	}

	public synchronized void setXBottomPanel(JPanel bottomPanel) {
		xBottomPanel = bottomPanel;
	}

	public synchronized JScrollPane getXJScrollPaneInfo() {
		return xJScrollPaneInfo;
	}

	public synchronized void setXJScrollPaneInfo(JScrollPane scrollPaneInfo) {
		xJScrollPaneInfo = scrollPaneInfo;
	}

	public synchronized JTextArea getXJTextAreaInfo() {
		return xJTextAreaInfo;
	}

	public synchronized void setXJTextAreaInfo(JTextArea textAreaInfo) {
		xJTextAreaInfo = textAreaInfo;
	}
	
	
	
	
	
}
