/*
 * Builds one shared Swing tool bar whose buttons start and stop server monitoring, mute alarms for
 * one server or for all servers, toggle screen fixing and the graph time scale, and open the
 * configuration dialog. getInstance creates the object lazily. The constructor wires every button
 * to one inner listener, which dispatches on the action command string. Presses flow from that
 * listener into ServerTabPanelThread, the static flags of MainVO and the static day mode of
 * LineGraphJPanel. The tool bar keeps little state of its own beyond the selected state of its
 * toggle buttons.
 */
package com.beldatec.WLMonitor.main;

import com.beldatec.WLMonitor.UI.ServerTabPanelThread;
import com.beldatec.WLMonitor.UI.graph.LineGraphJPanel;
import com.beldatec.WLMonitor.UI.popup.ConfigDialog;
import com.beldatec.WLMonitor.vo.MainVO;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class ToolBar {

	/**
	 * Holds the instance handed out by getInstance; setToolBar writes the same field, so a
	 * replaced value is what later getInstance calls return.
	 */
	static ToolBar ToolBar;

	/*
	 * Tool Bar GUI 모니터링을 수행하는 Pannel 들을 생성한다. : xServerTabPanel
	 */
	JToolBar xJToolBar = new JToolBar();
	JButton btnExecuteMonitoring = new JButton("모니터링수행");
	JButton btnStopMonitoring = new JButton("모니터링중지");

	JToggleButton btnMute = new JToggleButton("음소거");
	JToggleButton btnMuteAll = new JToggleButton("전체음소거");

	JToggleButton btnScreenFixMode = new JToggleButton("화면고정");
	JToggleButton btnTimeMode = new JToggleButton("12Hour");

	JButton btnConfig = new JButton("환경설정");

	/**
	 * One listener serves every button, which works because setup gives each button a distinct
	 * action command for actionPerformed to compare against.
	 */
	ToolBarBtnListener xToolBarBtnListener = new ToolBarBtnListener();

	// 모니터링을 수행하는 Pannel 들을 갖는 곳
	ServerTabPanelThread xServerTabPanel = ServerTabPanelThread.getInstance();

	// 생성자
	public ToolBar() {
		// Field initializers run before this body, so the buttons and the listener already exist
		// when setup uses them.
		setup();
	}

	// 유일무이한 객체 생성
	static public ToolBar getInstance() {
		if (ToolBar == null) {
			ToolBar = new ToolBar();
		}

		return ToolBar;
	}

	/*
	 * 툴바 버튼 구성
	 */
	void setup() {

		// These strings must match the literals tested in actionPerformed exactly; if only one
		// side changes, the button does nothing.
		btnExecuteMonitoring.setActionCommand("btnExecuteMonitoring");
		btnStopMonitoring.setActionCommand("btnStopMonitoring");

		btnMute.setActionCommand("btnMute");
		btnMuteAll.setActionCommand("btnMuteAll");

		btnScreenFixMode.setActionCommand("btnScreenFixMode");

		btnConfig.setActionCommand("btnConfig");

		// Left alignment with 1 pixel gaps replaces the tool bar's default layout and packs the
		// buttons against the left edge.
		xJToolBar.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));

		// 버튼 추가
		xJToolBar.add(btnExecuteMonitoring);
		xJToolBar.add(btnStopMonitoring);

		// Two separators in a row widen the gap between button groups.
		xJToolBar.addSeparator();
		xJToolBar.addSeparator();

		xJToolBar.add(btnMute);
		xJToolBar.add(btnMuteAll);

		xJToolBar.addSeparator();
		xJToolBar.addSeparator();

		xJToolBar.add(btnScreenFixMode);
		xJToolBar.add(btnTimeMode);

		xJToolBar.addSeparator();
		xJToolBar.addSeparator();

		xJToolBar.add(btnConfig);

		// Tooltip 설정
		btnExecuteMonitoring.setToolTipText("모니터링을 시작한다.");
		btnStopMonitoring.setToolTipText("모니터링을 중단한다.");

		btnMute.setToolTipText("선택된 서버의 알람을 지정된 시간 동안 끈다");
		btnMuteAll.setToolTipText("모니터링 중인 서버 전체의 알람을 지정된 시간 동안 끈다");

		btnScreenFixMode.setToolTipText("오류 발생 화면으로의  자동 전환 여부를 선택한다.");
		btnTimeMode.setToolTipText("그래프 X 축의 스케일(시간)을 변경한다");

		btnConfig.setToolTipText("모니터링 서버 환경을 설정합니다.");

		// 이벤트 등록
		btnExecuteMonitoring.addActionListener(xToolBarBtnListener);
		btnStopMonitoring.addActionListener(xToolBarBtnListener);
		btnScreenFixMode.addActionListener(xToolBarBtnListener);
		btnTimeMode.addActionListener(xToolBarBtnListener);

		btnMute.addActionListener(xToolBarBtnListener);
		btnMuteAll.addActionListener(xToolBarBtnListener);

		btnConfig.addActionListener(xToolBarBtnListener);

	}

	// ActionListener 등록
	class ToolBarBtnListener implements ActionListener {
		public void actionPerformed(ActionEvent ev) {
			String cmd = ev.getActionCommand();

			// 모니터링 시작
			if (cmd.equals("btnExecuteMonitoring")) {
				ServerTabPanelThread.getInstance().executeServerMonitoring();

			}
			// 모니터링 중지
			else if (cmd.equals("btnStopMonitoring")) {

				// The dialog is parented on the main frame; only an explicit Yes removes every
				// server tab, while No or closing the dialog leaves monitoring as it is.
				int result = JOptionPane.showConfirmDialog(MainFrame
						.getInstance(),
						"모니터링중을 중단  삭제 하시겠습니까?", "질문",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

				if (result == JOptionPane.YES_OPTION) {
					xServerTabPanel.removeServerTabAllPanel();
				}
			}
			// 사운드 음소거
			else if (cmd.equals("btnMute")) {
				// Per-server mute is ignored while mute-all is on, and with zero tabs nothing is
				// written. The selected tab index serves as the server slot in MainVO's mute
				// array, e.g. muting while the third tab is selected sets slot 2.
				if (btnMuteAll.isSelected() == false) {
					if (ServerTabPanelThread.getInstance().getXJTabbedPane().getTabCount() > 0) {
						MainVO.setMute(ServerTabPanelThread.getInstance().getXJTabbedPane().getSelectedIndex(), btnMute.isSelected());
					}
				}
			}
			// 모든서버 사운드 음소거
			else if (cmd.equals("btnMuteAll")) {
				// Every slot takes the new state, so releasing mute-all also unmutes each server;
				// the single-server toggle is then cleared so its look matches its now false slot.
				MainVO.setMuteAll(btnMuteAll.isSelected());
				if(btnMuteAll.isSelected() == false && btnMute.isSelected()){
					btnMute.setSelected(false);
				}
			}

			// 화면고정/ 고정해제 설정
			else if (cmd.equals("btnScreenFixMode")) {
				if (btnScreenFixMode.isSelected()) {
					MainVO.setScreenfix(true);
				} else {
					MainVO.setScreenfix(false);
				}
			}
			// 시간 모드 버튼은 action command 를 지정하지 않아 버튼 텍스트가 전달된다
			else if (cmd.equals("12Hour")) {
				if (btnTimeMode.isSelected()) {
					LineGraphJPanel.setDayMode(true);
				} else {
					LineGraphJPanel.setDayMode(false);
				}
				// Only the selected server tab is repainted here, so the new time scale shows at
				// once on the visible graph.
				ServerTabPanelThread.getInstance()
						.repaintSelectedServerTabPanel();
			}

			// This is a separate if outside the chain above; no earlier branch matches this
			// command, so only the config button reaches it, and each press shows a dialog
			// obtained from getNewInstance.
			if (cmd.equals("btnConfig")) {
				ConfigDialog cf = ConfigDialog.getNewInstance();
				cf.show();
			}
		}
	}

	public static synchronized ToolBar getToolBar() {
		return ToolBar;
	}

	public static synchronized void setToolBar(ToolBar toolBar) {
		ToolBar = toolBar;
	}

	public synchronized JToolBar getXJToolBar() {
		return xJToolBar;
	}

	/**
	 * Only the field is replaced; the buttons added in setup stay on the previous tool bar.
	 */
	public synchronized void setXJToolBar(JToolBar toolBar) {
		xJToolBar = toolBar;
	}

	public JButton getbtnExecuteMonitoring() {
		return btnExecuteMonitoring;
	}

	/**
	 * These setters only swap the field; the new button is neither added to the tool bar nor given
	 * the listener.
	 */
	public void setbtnExecuteMonitoring(JButton btnExecuteMonitoring) {
		this.btnExecuteMonitoring = btnExecuteMonitoring;
	}

	public JToggleButton getBtnMute() {
		return btnMute;
	}

	/**
	 * The listener reads btnMute, btnMuteAll, btnScreenFixMode and btnTimeMode at event time, so
	 * replacing one changes whose selected state it uses.
	 */
	public void setBtnMute(JToggleButton btnMute) {
		this.btnMute = btnMute;
	}

	public JToggleButton getBtnMuteAll() {
		return btnMuteAll;
	}

	public void setBtnMuteAll(JToggleButton btnMuteAll) {
		this.btnMuteAll = btnMuteAll;
	}

	public JButton getBtnStopMonitoring() {
		return btnStopMonitoring;
	}

	public void setBtnStopMonitoring(JButton btnStopMonitoring) {
		this.btnStopMonitoring = btnStopMonitoring;
	}

	public JToggleButton getBtnTimeMode() {
		return btnTimeMode;
	}

	public void setBtnTimeMode(JToggleButton btnTimeMode) {
		this.btnTimeMode = btnTimeMode;
	}

	public ServerTabPanelThread getXServerTabPanel() {
		return xServerTabPanel;
	}

	public void setXServerTabPanel(ServerTabPanelThread serverTabPanel) {
		xServerTabPanel = serverTabPanel;
	}

	public ToolBarBtnListener getXToolBarBtnListener() {
		return xToolBarBtnListener;
	}

	public void setXToolBarBtnListener(ToolBarBtnListener toolBarBtnListener) {
		xToolBarBtnListener = toolBarBtnListener;
	}

}
