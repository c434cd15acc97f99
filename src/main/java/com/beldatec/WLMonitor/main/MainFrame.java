/*
 * Assembles the main application window. It sets the title and icon, exits the program on close,
 * and places the menu bar, tool bar, body split pane and status panel, each taken from its own
 * shared instance. getInstance keeps the one frame that MenuBarPanel refreshes when the look and
 * feel changes.
 */
package com.beldatec.WLMonitor.main;

import com.beldatec.WLMonitor.UI.BodyPanel;
import com.beldatec.WLMonitor.vo.DefineCommonVO;
import com.beldatec.WLMonitor.vo.MainVO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class MainFrame extends JFrame {
	
	static Container CPane;
	static MainFrame xMainFrame;
	
	public static MainFrame getInstance(){
		if(xMainFrame== null){
			xMainFrame = new MainFrame();
		}
		return xMainFrame;
	}
	
	public MainFrame(){
	   setMainTitle(MainVO.getConfigFileName());
	   // The relative path is resolved against the working directory the program was started from.
	   Image icon = Toolkit.getDefaultToolkit().getImage( "icons/mainIcon.gif" );
	   setIconImage(icon);
	   
	   //창닫기 이벤트 설정
	   setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	   setup();
	}
	
	public void setup(){
     //생성
     CPane = this.getContentPane();
     CPane.setLayout( new BorderLayout() );
     
     // Creating MenuBarPanel here also creates ToolBar, through its field initializer.
     setJMenuBar(MenuBarPanel.getInstance().getXJMenuBar());
     
//    임시 백그라운드 주기위한 소스
      JButton btnMainBorad = new JButton();
      btnMainBorad.setEnabled(false);
      btnMainBorad.setBackground(Color.BLACK);
     
     
     //바디패널과 툴바등 조립
     CPane.add("Center", BodyPanel.getInstance().getXSplitPane());
     CPane.add("North", ToolBar.getInstance().getXJToolBar());
     CPane.add("South", StatusPanel.getInstance().getXStatusPanel());
	}
	
	public void setMainTitle( String xTitle ){
        this.setTitle( DefineCommonVO.getWLMONITOR_TITLE() + " :: " + xTitle );
    }
	
}
