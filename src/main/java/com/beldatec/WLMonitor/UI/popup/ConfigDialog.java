/*
 * Modal settings dialog that edits the domain list held by the Config singleton in place and
 * writes that list back to the configuration file on save. The combo box picks which domain is
 * shown, and showDomain points xWeblogicDomainVO at that domain. ServerTableModel reads and writes
 * that domain's server objects directly, so every table edit changes the in-memory list at once.
 * Before switching domains, adding a domain or saving, applyDomain commits any open cell edit and
 * the spinner's interval to the shown domain. The reloading flag silences combo events while the
 * code itself refills or reselects the combo.
 */
package com.beldatec.WLMonitor.UI.popup;

import com.beldatec.WLMonitor.config.Config;
import com.beldatec.WLMonitor.main.MainFrame;
import com.beldatec.WLMonitor.vo.WeblogicDomainVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.AbstractTableModel;

/*
 * 환경설정 : 도메인과 서버 목록, 모니터링 대상, 수집 주기, 서버별 임계값을 편집하여 Configuration 파일에 저장한다.
 */
public class ConfigDialog extends JDialog {

	/**
	 * Set by getNewInstance to the dialog it builds; getInstance returns it, or null before the
	 * first build.
	 */
	static ConfigDialog xConfigDialog;
	Container CPane;
	JFrame owner;

	static final int DIALOG_WIDTH = 800;
	static final int DIALOG_HEIGHT = 420;

	JComboBox domainCombo = new JComboBox();
	JCheckBox domainSelectedCheck = new JCheckBox("모니터링 도메인");
	/**
	 * Collection interval in seconds, from 1 to 3600 in steps of 1, starting at 10. showDomain
	 * loads the shown domain's text value into it, and applyDomain writes it back as text.
	 */
	JSpinner intervalSpinner = new JSpinner(new SpinnerNumberModel(10, 1, 3600, 1));
	ServerTableModel xServerTableModel = new ServerTableModel();
	/**
	 * The table and the dialog share xWeblogicDomainVO: the model reads that field on every call,
	 * so pointing the field at another domain and firing a data change is all it takes to switch
	 * rows.
	 */
	JTable serverTable = new JTable(xServerTableModel);

	// 화면에 보이는 도메인
	WeblogicDomainVO xWeblogicDomainVO = null;
	/**
	 * True while the code itself empties, fills or reselects the combo. The combo listener ignores
	 * events then, so these programmatic changes neither apply edits to the wrong domain nor
	 * re-enter showDomain.
	 */
	boolean reloading = false;

	public static ConfigDialog getInstance() {
		return xConfigDialog;
	}

	/**
	 * Builds a fresh modal dialog over the main frame, stores it as the shared instance and fills
	 * it by rereading the file. Each opening therefore starts from the saved file, and in-memory
	 * edits that were never saved are dropped.
	 */
	public static ConfigDialog getNewInstance() {
		xConfigDialog = new ConfigDialog(MainFrame.getInstance(), true);
		xConfigDialog.reloadConfig(true);
		return xConfigDialog;
	}

	public ConfigDialog(JFrame owner, boolean modal) {
		super(owner, modal);
		this.owner = owner;
		setup();
	}

	void setup() {
		setTitle("환경설정");

		CPane = getContentPane();
		// With no layout manager, each setBounds call below is the component's final position and
		// size.
		CPane.setLayout(null);
		setSize(DIALOG_WIDTH, DIALOG_HEIGHT);
		setResizable(false);

		Rectangle ownerBounds = owner.getBounds();
		Dimension dialogSize = getSize();
		// Centres the dialog over its owner: an owner at 0,0 sized 1024x768 has its centre at
		// 512,384, which puts the 800x420 dialog at 112,174.
		setLocation((int) (ownerBounds.getCenterX() - dialogSize.width / 2),
				(int) (ownerBounds.getCenterY() - dialogSize.height / 2));

		ConfigActionListener xConfigActionListener = new ConfigActionListener();

		JLabel domainLabel = new JLabel("도메인");
		domainLabel.setBounds(10, 10, 60, 25);
		CPane.add(domainLabel);
		domainCombo.setBounds(70, 10, 200, 25);
		// Gives the combo its own command so the shared listener can tell it apart from the
		// buttons. The buttons have no command set, so their labels serve as their commands.
		domainCombo.setActionCommand("domainCombo");
		domainCombo.addActionListener(xConfigActionListener);
		CPane.add(domainCombo);

		domainSelectedCheck.setBounds(290, 10, 140, 25);
		domainSelectedCheck.setToolTipText("모니터링수행 시 이 도메인을 감시한다. (한 번에 한 도메인)");
		domainSelectedCheck.setActionCommand("domainSelected");
		domainSelectedCheck.addActionListener(xConfigActionListener);
		CPane.add(domainSelectedCheck);

		JLabel intervalLabel = new JLabel("수집주기(초)");
		intervalLabel.setBounds(450, 10, 90, 25);
		CPane.add(intervalLabel);
		intervalSpinner.setBounds(540, 10, 70, 25);
		CPane.add(intervalSpinner);

		JScrollPane xJScrollPane = new JScrollPane(serverTable);
		// The table spans the dialog width minus 30, that is 770 pixels, starting at x 10.
		xJScrollPane.setBounds(10, 45, DIALOG_WIDTH - 30, 280);
		CPane.add(xJScrollPane);

		String[] buttons = { "도메인추가", "도메인삭제", "저장", "닫기" };
		for (int i = 0; i < buttons.length; i++) {
			JButton xJButton = new JButton(buttons[i]);
			// Places the four buttons right-aligned in one row: x is 340, 450, 560 and 670, each
			// 100 wide with 10-pixel gaps, so the last one ends at 770.
			xJButton.setBounds(DIALOG_WIDTH - 460 + i * 110, 340, 100, 25);
			xJButton.addActionListener(xConfigActionListener);
			CPane.add(xJButton);
		}
	}

	/**
	 * true 면 Configuration 파일을 다시 읽고 선택된 도메인을, false 면 메모리의 목록에서 마지막(방금 추가된) 도메인을 보여준다.
	 */
	public void reloadConfig(boolean reread) {
		// Rereading replaces the whole in-memory list, so any edits not yet written to the file
		// are lost.
		if (reread) {
			Config.getInstance().readConfig();
		}
		ArrayList domains = Config.getInstance().getWeblogicDomainListVO().getWeblogicDomains();
		// Starts at the first domain when rereading, and at the last one otherwise; after a third
		// domain is added the size is 3, so this is index 2. With an empty list the value is 0 or
		// -1, and showDomain treats both as no domain.
		int showPos = reread ? 0 : domains.size() - 1;

		// Removing and adding items makes the combo fire action events and change its selection.
		// The flag keeps those events from reaching showDomain.
		reloading = true;
		domainCombo.removeAllItems();
		for (int i = 0; i < domains.size(); i++) {
			WeblogicDomainVO tmpWeblogicDomainVO = (WeblogicDomainVO) domains.get(i);
			domainCombo.addItem(tmpWeblogicDomainVO.getDomainName());
			// If several domains are marked as selected, the last one in the list wins.
			if (reread && tmpWeblogicDomainVO.isSelected()) {
				showPos = i;
			}
		}
		reloading = false;

		showDomain(showPos);
	}

	void showDomain(int pos) {
		ArrayList domains = Config.getInstance().getWeblogicDomainListVO().getWeblogicDomains();
		// Any position outside the list, such as -1 from an empty combo, leaves no domain shown.
		xWeblogicDomainVO = (pos >= 0 && pos < domains.size()) ? (WeblogicDomainVO) domains.get(pos) : null;

		reloading = true;
		// An index of -1 clears the combo selection. The flag stops this programmatic change from
		// triggering the listener.
		domainCombo.setSelectedIndex(xWeblogicDomainVO == null ? -1 : pos);
		reloading = false;
		// With no domain shown, the checkbox and spinner are disabled and keep their old values;
		// the domain-selected handler relies on this to find a domain present.
		domainSelectedCheck.setEnabled(xWeblogicDomainVO != null);
		intervalSpinner.setEnabled(xWeblogicDomainVO != null);
		if (xWeblogicDomainVO != null) {
			domainSelectedCheck.setSelected(xWeblogicDomainVO.isSelected());
			intervalSpinner.setValue(Integer.valueOf(xWeblogicDomainVO.getIntervalSec()));
		}
		// Makes the table ask the model again for its row count and cell values, which now come
		// from the newly shown domain.
		xServerTableModel.fireTableDataChanged();
	}

	/**
	 * 편집 중인 셀과 수집 주기를 보이는 도메인에 반영한다.
	 */
	void applyDomain() {
		if (serverTable.isEditing()) {
			// Pushes a value still open in an editor through setValueAt, so it is not lost. If the
			// editor rejects the text, for example a non-number in an Integer column, editing
			// stays open and that value is not applied.
			serverTable.getCellEditor().stopCellEditing();
		}
		if (xWeblogicDomainVO != null) {
			// Stores the spinner value as text; for example, 3 becomes "3", which is what the file
			// keeps.
			xWeblogicDomainVO.setIntervalSec(String.valueOf(intervalSpinner.getValue()));
		}
	}

	class ConfigActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ev) {
			String cmd = ev.getActionCommand();

			if (cmd.equals("domainCombo")) {
				if (!reloading) {
					// Applies edits to the domain being left before showDomain moves
					// xWeblogicDomainVO to the newly picked one; reversing the order would write
					// them into the wrong domain.
					applyDomain();
					showDomain(domainCombo.getSelectedIndex());
				}
			} else if (cmd.equals("domainSelected")) {
				// 모니터링 도메인은 하나만
				if (domainSelectedCheck.isSelected()) {
					// Only a check clears every domain's flag first. Unchecking changes only the
					// shown domain, so at most one domain stays marked.
					ArrayList domains = Config.getInstance().getWeblogicDomainListVO().getWeblogicDomains();
					for (int i = 0; i < domains.size(); i++) {
						((WeblogicDomainVO) domains.get(i)).setSelected(false);
					}
				}
				xWeblogicDomainVO.setSelected(domainSelectedCheck.isSelected());
			} else if (cmd.equals("도메인추가")) {
				// Keeps pending edits before the modal add dialog opens; show() blocks until that
				// dialog closes.
				applyDomain();
				AddDomainDialog xAddDomainDialog = new AddDomainDialog(ConfigDialog.this, true);
				xAddDomainDialog.show();
			} else if (cmd.equals("도메인삭제")) {
				if (xWeblogicDomainVO != null) {
					// Removal affects only the in-memory list. The file changes on the next save,
					// and reloadConfig(false) then shows the last remaining domain, or none.
					Config.getInstance().getWeblogicDomainListVO().removeWeblogicDomain(xWeblogicDomainVO);
					reloadConfig(false);
				}
			} else if (cmd.equals("저장")) {
				applyDomain();
				// The confirmation appears only when writeConfig reports success; on failure
				// Config only logs the error.
				if (Config.getInstance().writeConfig()) {
					JOptionPane.showMessageDialog(ConfigDialog.this, "환경설정이 저장되었습니다.");
				}
			} else if (cmd.equals("닫기")) {
				// Closes the window; the static instance still refers to this disposed dialog.
				ConfigDialog.this.dispose();
			}
		}
	}

	/*
	 * 보이는 도메인의 서버 목록 : 셀을 고치면 WeblogicServerVO 에 바로 반영된다.
	 */
	class ServerTableModel extends AbstractTableModel {

		/**
		 * Twelve columns whose indices match the switch cases in getValueAt and setValueAt; the
		 * last column is served by the default branch.
		 */
		String[] headers = { "모니터링", "서버명", "IP", "Port", "설명", "Heap(%)", "Thread(%)", "Pending",
				"Throughput", "경과시간(초)", "Sockets", "JDBC(%)" };

		public int getRowCount() {
			// Returns no rows when no domain is shown, so getValueAt is never called with a null
			// domain.
			return xWeblogicDomainVO == null ? 0 : xWeblogicDomainVO.getWeblogicServers().size();
		}

		public int getColumnCount() {
			return headers.length;
		}

		public String getColumnName(int col) {
			return headers[col];
		}

		public Class getColumnClass(int col) {
			if (col == 0) return Boolean.class;
			// Column 0 gets a checkbox editor; the port and columns 5 through 11 get numeric
			// editors; the name, IP and description are edited as text.
			if (col == 3 || col >= 5) return Integer.class;
			return String.class;
		}

		public boolean isCellEditable(int row, int col) {
			return true;
		}

		public Object getValueAt(int row, int col) {
			WeblogicServerVO vo = (WeblogicServerVO) xWeblogicDomainVO.getWeblogicServers().get(row);
			switch (col) {
			case 0: return Boolean.valueOf(vo.isSelectedMonitoring());
			case 1: return vo.getServerName();
			case 2: return vo.getHostIP();
			// The stored value is text, which Integer.valueOf parses for the numeric columns.
			case 3: return Integer.valueOf(vo.getServerPort());
			case 4: return vo.getServerDescription();
			case 5: return Integer.valueOf(vo.getHeapUtilization());
			case 6: return Integer.valueOf(vo.getExecuteThreadUtilization());
			case 7: return Integer.valueOf(vo.getPendingRequests());
			case 8: return Integer.valueOf(vo.getThroughput());
			case 9: return Integer.valueOf(vo.getExecuteThreadElapsedLimitSecond());
			case 10: return Integer.valueOf(vo.getOpenSocketsCurrentCount());
			default: return Integer.valueOf(vo.getJDBCConnectionUtilization());
			}
		}

		public void setValueAt(Object value, int row, int col) {
			WeblogicServerVO vo = (WeblogicServerVO) xWeblogicDomainVO.getWeblogicServers().get(row);
			// Numeric and text edits are stored as their string form; for example, Integer 33
			// becomes "33". Column 0 is instead cast back to Boolean.
			String str = String.valueOf(value);
			switch (col) {
			case 0: vo.setSelectedMonitoring(((Boolean) value).booleanValue()); break;
			case 1: vo.setServerName(str); break;
			case 2: vo.setHostIP(str); break;
			case 3: vo.setServerPort(str); break;
			case 4: vo.setServerDescription(str); break;
			case 5: vo.setHeapUtilization(str); break;
			case 6: vo.setExecuteThreadUtilization(str); break;
			case 7: vo.setPendingRequests(str); break;
			case 8: vo.setThroughput(str); break;
			case 9: vo.setExecuteThreadElapsedLimitSecond(str); break;
			case 10: vo.setOpenSocketsCurrentCount(str); break;
			default: vo.setJDBCConnectionUtilization(str); break;
			}
		}
	}
}
