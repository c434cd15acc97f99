/*
 * Keeps program-wide static state: the configuration file name, per-server mute flags, error flags
 * per server and per item tab, and the screen-fix switch. Error handling runs as a cycle.
 * clearError resets all flags, setError records item errors by server tab title, errorCompute
 * rolls item errors up into server and global flags, and playAlarmSound beeps when an unmuted
 * server is in error. Server indexes are tab positions in the shared tabbed pane and must stay
 * below MAX_SERVER_TAB.
 */
package com.beldatec.WLMonitor.vo;

import com.beldatec.WLMonitor.UI.ServerTabPanelThread;

import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;

/*
 *  Main 관련 Static 변수를 집중화 한다. 
 */
public class MainVO {

	static String configFileName = "config.xml"; //default config file name;

	static boolean[] mute = new boolean[DefineCommonVO.MAX_SERVER_TAB]; // 해당 서버 사운드 뮤트
	
	//서버 - 아이템 탭별로 에러의 존재여부를 나타낸다. 
	static boolean[][] errorServerItem = new boolean[DefineCommonVO.MAX_SERVER_TAB][DefineCommonVO.MAX_SERVER_ITEM_TAB]; 
	static boolean[] errorServer = new boolean[DefineCommonVO.MAX_SERVER_TAB];
	static boolean error; // 전체 에러의 존재여부

	/**
	 * Read once when the class initializes, so ServerTabPanelThread must be able to build its
	 * instance by the first use of MainVO.
	 */
	static JTabbedPane xJTabbedPane = ServerTabPanelThread.getInstance()
			.getXJTabbedPane();
	
	static boolean screenfix = false; // 서버별 에러 항목 발생시 자동으로 화면을 전환
	
	//서버안의 Tab Item 의 Alarm 표시 아이콘
	static ImageIcon errorImageIcon = new ImageIcon("icons/errorTabItemIcon.gif");
	static ImageIcon normalImageIcon = new ImageIcon("icons/normalTabItemIcon.gif");
	
	static Toolkit toolkit = Toolkit.getDefaultToolkit();	// 사운드 발생

	
	
	/**
	 * 전체 서버의 음소거 설정
	 */
	public static synchronized void setMuteAll(boolean flg) {
		
		// Overwrites every slot, including any single-server mute set earlier.
		for(int i = 0  ; i< DefineCommonVO.MAX_SERVER_TAB; i++){
			mute[i] =  flg;
		}

	}	
	
	/**
	 * 서버의 음소거 정보 
	 */
	public static synchronized boolean getMute(int pos) {
		return mute[pos];
	}
	
	public static synchronized void setMute(int pos,boolean mute) {
		MainVO.mute[pos] = mute;
	}

	public static synchronized void clearError() {
		error = false;

		for (int i = 0; i < DefineCommonVO.MAX_SERVER_TAB; i++) {
			errorServer[i] = false;
			for (int j = 0; j < DefineCommonVO.MAX_SERVER_ITEM_TAB; j++) {
				errorServerItem[i][j] = false;
			}
		}

	}

	/**
	 * Item flags are ORed into their server flag and server flags into the global flag, and none
	 * is cleared here. A server with one true item flag ends true and stays true after that item
	 * is set false, until clearError runs.
	 */
	public static synchronized void errorCompute() {
		for (int i = 0; i < DefineCommonVO.MAX_SERVER_TAB; i++) {

			for (int j = 0; j < DefineCommonVO.MAX_SERVER_ITEM_TAB; j++) {
				if (errorServerItem[i][j]) {
					errorServer[i] = true;
				}
			}

			if (errorServer[i]) {
				error = true;
			} 

		}
	}
	
	public static boolean getError() {
		return error;
	}
	
	public static boolean getServerError(int serverPos) {
		return errorServer[serverPos];
	}

	public static boolean getServerItemError(int serverPos,int tabPos) {
		return errorServerItem[serverPos][tabPos];
	}
	
	/**
	 * Returns -1 when no server is flagged; the flags read here change only through errorCompute
	 * and clearError.
	 */
	public static int getFirstServerErrorPos() {
		
		for (int i = 0; i < DefineCommonVO.MAX_SERVER_TAB; i++) {
			if(errorServer[i]){
				return i;
			}
		}
	
		return -1;
	}

	public static int getFirstServerItemErrorPos(int serverPos) {
		
		for (int i = 0; i < DefineCommonVO.MAX_SERVER_ITEM_TAB; i++) {
			if(errorServerItem[serverPos][i]){
				return i;
			}
		}
	
		return -1;
	}
	
	
	
	public static synchronized void setError(String ServerName, int tabPos,boolean error) {
		
		int serverPos = -1;
		
		// The server is found by an exact tab title match; an unknown name leaves every flag
		// unchanged. tabPos must be below MAX_SERVER_ITEM_TAB.
		for (int i = 0; i < xJTabbedPane.getTabCount(); i++) {
			if (xJTabbedPane.getTitleAt(i).equals(ServerName)) { 
				serverPos = i;
				break;
			}
		}
		
		if(serverPos==-1)return ;
		
		errorServerItem[serverPos][tabPos] = error;
	}

	public static void playAlarmSound() {
		
		boolean flg = false; 
		
		for (int i = 0; i < DefineCommonVO.MAX_SERVER_TAB; i++) {
			// Each call beeps at most once, however many servers are in error, and only if at
			// least one server in error is unmuted.
			if(errorServer[i] == true && mute[i]==false){
				flg = true;
				break;
			}
		}
		
		if(flg){
			toolkit.beep();
		}
		

	}

	public static boolean[] getMute() {
		return mute;
	}

	/**
	 * Replaces the array itself; setMuteAll and the indexed accessors then work on the new array,
	 * whose length must be at least MAX_SERVER_TAB.
	 */
	public static void setMute(boolean[] mute) {
		MainVO.mute = mute;
	}

	public static boolean isScreenfix() {
		return screenfix;
	}

	public static void setScreenfix(boolean screenfix) {
		MainVO.screenfix = screenfix;
	}

	public static String getConfigFileName() {
		return configFileName;
	}

	public static void setConfigFileName(String configFileName) {
		MainVO.configFileName = configFileName;
	}
	
}
