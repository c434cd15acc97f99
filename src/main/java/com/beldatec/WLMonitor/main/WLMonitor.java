/*
 * Starts the monitor. It checks an optional XML configuration path given as the first argument,
 * shows the main frame centered at 1024 by 768, and begins monitoring at once when a valid file
 * was given. A rejected argument prints a message and exits before any window is built.
 */
package com.beldatec.WLMonitor.main;

import com.beldatec.WLMonitor.UI.ServerTabPanelThread;
import com.beldatec.WLMonitor.vo.MainVO;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;

public class WLMonitor {

	/**
	 * 프로그램 시작
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		
		// Monitoring starts on its own only when a configuration file was passed and found;
		// without arguments the default file name in MainVO is kept and monitoring is started from
		// the tool bar.
		boolean autoStart = false;
		
		String configFileName = null;
		String msg = null;
		
		//실행 인자로 넘어온 Configuration 파일 처리 
		if(args.length > 0){
			configFileName = args[0];
			if(configFileName.endsWith(".xml")) {
				File configFile = new File(configFileName);
				if(configFile.exists()){
					MainVO.setConfigFileName(configFileName);
					autoStart = true;
				}else{
					msg = "인자로 넘어온 파일이 존재하지 않습니다.";
				}
			}else{
				msg = "인자로 넘어온 파일은 xml 파일이 아닙니다.";
			}
		}
		
		//안내 메세지 후 종료
		if(msg != null){
			System.out.println(msg +" 실행을 종료합니다.");
			// The exit status is 0 even for a rejected argument.
			System.exit(0);
		}

		MainFrame mf = MainFrame.getInstance();
		mf.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		mf.pack();

		mf.setSize(1024, 768);
		// Centering reads the size just set, so it must come after setSize.
		centerFrame(mf);
		mf.show();

		if(autoStart){
			ServerTabPanelThread.getInstance().executeServerMonitoring();
		}

	}

	/**
	 * moves the frame to the center of the screen
	 */
	public static void centerFrame(JFrame f) {
		Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension fs = f.getSize();

		// Clamping keeps the offsets non-negative on small screens. E.g. a 1024 by 768 frame on a
		// 1280 by 800 screen lands at (128, 16), and on an 800 by 600 screen it lands at (0, 0).
		if (ss.width < fs.width) {
			fs.width = ss.width;
		}
		if (ss.height < fs.height) {
			fs.height = ss.height;
		}

		int locationWidth = (ss.width - fs.width) / 2;
		int locationHeight = (ss.height - fs.height) / 2;

		f.setLocation(locationWidth, locationHeight);
	}
	
}
