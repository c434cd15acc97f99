/*
 * Shows a table of one server's execute threads, taken from the newest sample in its
 * ServerMBeanDataListVO. repaint reads the last sample and rebuilds the model and columns whenever
 * the thread count changes. It writes one row per thread in reverse order and flags a thread whose
 * current request has run at least the server's limit in seconds. Flagging raises the error in
 * MainVO and logs it. The nested renderer reads the owner's threadError and sample to colour rows:
 * orange when over the limit, white with no serviced requests, green otherwise.
 */
package com.beldatec.WLMonitor.UI;

import com.beldatec.WLMonitor.log.Logger;
import com.beldatec.WLMonitor.vo.DefineCommonVO;
import com.beldatec.WLMonitor.vo.MainVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataListVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TabItemExecuteThreads {

	JPanel xExecuteThreadPanel;
	ServerMBeanDataVO xServerMBeanDataVO;

	JScrollPane sPane;
	JTable xJTable;
	TableColumnModel xTableColumnModel;
	AlignmentTableModel atm;
	/**
	 * Starts at 10 and is replaced by the sample's thread count on the first repaint that has
	 * data; the model grid and threadError are sized from it.
	 */
	int rowCnt = 10;
	int colCnt = 4;

	/**
	 * Indexed by thread number i, not by table row; row r shows thread rowCnt-1-r.
	 */
	boolean threadError[];
	Logger logger = Logger.getInstance();

	WeblogicServerVO xWeblogicServerVO = null;

	ServerMBeanDataListVO xServerMBeanDataListVO = null;

	public TabItemExecuteThreads(WeblogicServerVO xWeblogicServerVO,
			ServerMBeanDataListVO xServerMBeanDataListVO) {

		this.xWeblogicServerVO = xWeblogicServerVO;
		this.xServerMBeanDataListVO = xServerMBeanDataListVO;

		xExecuteThreadPanel = new JPanel();
		xExecuteThreadPanel.setLayout(new BorderLayout());
		xJTable = new JTable();
		sPane = new JScrollPane(xJTable);
		xExecuteThreadPanel.add(sPane);
	}

	/**
	 * Must run after rowCnt is updated, because the new model and threadError take their sizes
	 * from it. Automatic column creation is off, so old columns are removed by hand and four are
	 * rebuilt, each with its own renderer, width and alignment.
	 */
	void setTable() {
		atm = new AlignmentTableModel(this);
		xJTable.setAutoCreateColumnsFromModel(false);
		xJTable.setModel(atm);
		threadError = new boolean[rowCnt];

		// 스레드 수가 바뀌어 다시 만들 때는 이전 컬럼을 지운다
		while (xJTable.getColumnCount() > 0)
			xJTable.removeColumn(xJTable.getColumnModel().getColumn(0));

		for (int i = 0; i < atm.headers.length; i++) {
			RowCellRender rend = new RowCellRender(this);
			rend.setHorizontalAlignment(atm.alignment[i]);
			TableColumn column = new TableColumn(i, atm.columnWidth[i], rend,
					null);

			xJTable.addColumn(column);
		}

	}

	public JPanel getExecuteThreads() {
		return xExecuteThreadPanel;
	}

	/**
	 * The current time is taken once, so every row is measured against the same instant. An empty
	 * list leaves the cells as they are.
	 */
	public void repaint() {
		Date date = new Date();
		if (xServerMBeanDataListVO.getXLinkedList().size() > 0) { 
			xServerMBeanDataVO = (ServerMBeanDataVO) xServerMBeanDataListVO
					.getXLinkedList().getLast();

			int threadCnt = xServerMBeanDataVO.getThreadCnt();

			if (threadCnt != 0) {
				// atm is null before the first sample, so the table is built even when the count
				// equals the default 10.
				if (threadCnt != rowCnt || atm == null) {
					rowCnt = threadCnt;
					setTable();
				}
				// Rows are filled in reverse thread order
				for (int i = 0; i < rowCnt; i++) {
					// Thread i goes to row rowCnt-1-i; with 3 threads, thread 0 lands in row 2 and
					// thread 2 in row 0.
					threadError[i] = false;

					atm.setValueAt(xServerMBeanDataVO.getThreadNo(i), rowCnt
							- 1 - i, 0);

					atm.setValueAt(Integer.toString(xServerMBeanDataVO
							.getThreadServicedRequestTotalCount(i)), rowCnt - 1
							- i, 1);

					// Milliseconds since the current request started; for example now 100000 and
					// start 97500 give 2500, shown as "2500 ".
					int limitValue = (int) (date.getTime() - xServerMBeanDataVO
							.getThreadCurrentRequestStartTime(i));

					// A zero start time or an "Idle" request counts as 0 elapsed.
					if ((xServerMBeanDataVO.getThreadCurrentRequestStartTime(i) == 0)
							|| (xServerMBeanDataVO.getThreadCurrentRequest(i)
									.equals("Idle"))) {
						limitValue = 0;
					}

					atm.setValueAt(Integer.toString(limitValue) + " ",
							rowCnt - 1 - i, 2);

					atm.setValueAt("  " + xServerMBeanDataVO
							.getThreadCurrentRequest(i), rowCnt - 1 - i, 3);

					// Compared in whole seconds by integer division: with a limit of "3", 2999 ms
					// gives 2 and passes, while 3000 ms gives 3 and is flagged. A limit of "0"
					// flags every thread.
					if (Integer.parseInt(xWeblogicServerVO
							.getExecuteThreadElapsedLimitSecond()) <= (limitValue / 1000)) {
						threadError[i] = true;
						// Only ever sets the flag; ServerTabPanelThread's loop clears errors
						// through MainVO.clearError after each sleep.
						MainVO.setError(xWeblogicServerVO.getServerName(),DefineCommonVO.EXECUTE_THREAD_TAB_POS,true);

						logger.printErr(xWeblogicServerVO.getServerName(),
								"ExecuteThreadRunTimeOver [" + limitValue / 1000 + "<"
										+ xWeblogicServerVO.getExecuteThreadElapsedLimitSecond()
										+ "] " + xServerMBeanDataVO.getThreadCurrentRequest(i));
					} else {
						threadError[i] = false;
					}

				}
			} else {
				// A thread count of zero blanks every cell but keeps the table size.
				clearJTable();
			}

		}

		// Tells the table to redraw, so the renderer recomputes row colours.
		if (atm != null)
			atm.fireTableDataChanged();
	}

	/**
	 * Does nothing before the first model exists.
	 */
	void clearJTable() {

		if (atm == null)
			return;

		for (int i = 0; i < rowCnt; i++) {
			for (int j = 0; j < colCnt; j++) {
				atm.setValueAt("", i, j);
			}
		}
	}

	static class RowCellRender extends DefaultTableCellRenderer {
		Color[] bg_colorway, fg_colorway;
		int rowcount;

		int getRow() {
			return rowcount;
		}

		final TabItemExecuteThreads owner;

		public RowCellRender(TabItemExecuteThreads threads) {
			owner = threads;
			bg_colorway = new Color[] { Color.red, Color.cyan.darker(),
					Color.darkGray, Color.green, Color.gray, Color.magenta,
					Color.blue, Color.pink, Color.white, Color.yellow,
					Color.orange.darker(), Color.darkGray.brighter(),
					Color.cyan, Color.orange, Color.green.darker(),
					Color.gray.darker(), Color.magenta.darker(),
					Color.blue.brighter(), Color.pink.darker(),
					Color.white.darker(), Color.red.brighter(),
					Color.yellow.darker() };
			fg_colorway = new Color[] { Color.black, Color.black, Color.white,
					Color.black, Color.white, Color.black, Color.blue,
					Color.black, Color.black, Color.black, Color.black,
					Color.black, Color.black, Color.black, Color.white,
					Color.white, Color.white, Color.white, Color.white,
					Color.white, Color.black, Color.black };
		}

		void setRow(int count) {
			rowcount = count;
		}

		/**
		 * Maps row r back to thread rowCnt-1-r, mirroring the reverse fill in repaint. The super
		 * call afterwards sets the cell text, and selected rows take the table's selection colours
		 * instead.
		 */
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {

			if (owner.xServerMBeanDataVO != null) {
				if (owner.threadError[owner.rowCnt - 1 - row]) {
					setForeground(Color.black);
					setBackground(Color.orange);
				} else if (owner.xServerMBeanDataVO
						.getThreadServicedRequestTotalCount(owner.rowCnt - 1
								- row) == 0) {
					setForeground(Color.black);
					setBackground(Color.white);
				} else {
					setForeground(Color.black);
					setBackground(Color.GREEN.brighter());
				}
			} else {
				setForeground(Color.black);
				setBackground(Color.white);

			}
			super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);
			return this;
		}
	}

	/**
	 * The data grid is fixed at rowCnt by 4 when the model is built, so a change in thread count
	 * needs the new model that setTable creates.
	 */
	static class AlignmentTableModel extends AbstractTableModel {

		String[] headers;
		int[] columnWidth;
		int[] alignment;
		String data[][];

		final TabItemExecuteThreads owner;

		AlignmentTableModel(TabItemExecuteThreads threads) {
			owner = threads;
			headers = new String[] { "스레드번호", "요청총건수", "경과시간(ms)", "현재요청처리내용" };
			columnWidth = new int[] { 50, 50, 50, 500 };
			alignment = new int[] { SwingConstants.CENTER, SwingConstants.CENTER,
					SwingConstants.RIGHT, SwingConstants.LEFT };
			data = new String[owner.rowCnt][4];
		}

		public int getRowCount() {
			return data.length;
		}

		public int getColumnCount() {
			return headers.length;
		}

		public String getColumnName(int col) {
			return headers[col];
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		public void setValueAt(String str, int row, int col) {
			data[row][col] = str;
		}
	}

	public int getRowCnt() {
		return rowCnt;
	}

	public void setRowCnt(int rowCnt) {
		this.rowCnt = rowCnt;
	}

	public JScrollPane getSPane() {
		return sPane;
	}

	public void setSPane(JScrollPane pane) {
		sPane = pane;
	}

	public JPanel getXExecuteThreadPanel() {
		return xExecuteThreadPanel;
	}

	public void setXExecuteThreadPanel(JPanel executeThreadPanel) {
		xExecuteThreadPanel = executeThreadPanel;
	}

	public JTable getXJTable() {
		return xJTable;
	}

	public void setXJTable(JTable table) {
		xJTable = table;
	}

	public ServerMBeanDataListVO getXServerMBeanDataListVO() {
		return xServerMBeanDataListVO;
	}

	public void setXServerMBeanDataListVO(
			ServerMBeanDataListVO serverMBeanDataListVO) {
		xServerMBeanDataListVO = serverMBeanDataListVO;
	}

	public TableColumnModel getXTableColumnModel() {
		return xTableColumnModel;
	}

	public void setXTableColumnModel(TableColumnModel tableColumnModel) {
		xTableColumnModel = tableColumnModel;
	}

	public WeblogicServerVO getXWeblogicServerVO() {
		return xWeblogicServerVO;
	}

	public void setXWeblogicServerVO(WeblogicServerVO weblogicServerVO) {
		xWeblogicServerVO = weblogicServerVO;
	}

}
