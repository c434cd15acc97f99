/*
 * End-to-end test of the settings dialog against an admin server started in this JVM. It adds a
 * domain through AddDomainDialog with an empty name, then a wrong password, then the right one. It
 * then marks the domain and the admin server, changes a threshold and the interval, saves, and
 * rereads the file to check each value. Finally it reopens the dialog, deletes the domain and
 * saves an empty list.
 */
package com.beldatec.WLMonitor.UI.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldatec.WLMonitor.TestSupport;
import com.beldatec.WLMonitor.config.Config;
import com.beldatec.WLMonitor.main.BottomPanel;
import com.beldatec.WLMonitor.vo.MainVO;
import com.beldatec.WLMonitor.vo.WeblogicDomainVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.Test;

/** 환경설정 : 도메인추가, 모니터링 대상과 임계값 설정, 저장, 도메인삭제 */
public class ConfigDialogTest {

	/**
	 * Clicks every button in the dialog's content pane whose label equals the text; run through
	 * answer so a resulting message box can be closed.
	 */
	static Runnable click(final ConfigDialog dialog, final String text) {
		return new Runnable() {
			public void run() {
				Component[] components = dialog.getContentPane().getComponents();
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof JButton && ((JButton) components[i]).getText().equals(text)) {
						((JButton) components[i]).doClick();
					}
				}
			}
		};
	}

	/**
	 * Calls the add button's first listener directly with its command; answer runs this on another
	 * thread, so the modal result box does not block the test.
	 */
	static Runnable addDomain(final AddDomainDialog add) {
		return new Runnable() {
			public void run() {
				add.getDomainInfoButton.getActionListeners()[0]
						.actionPerformed(new ActionEvent(add.getDomainInfoButton, 0, "도메인추가"));
			}
		};
	}

	@Test
	public void addMarkSaveAndRemoveDomain() throws Exception {
		BottomPanel.getInstance();
		int adminPort = TestSupport.freePort();
		TestSupport.startServer("admin", adminPort, TestSupport.freePort(), "admin:" + adminPort + ",managed1:7302");
		File config = File.createTempFile("wlmonitor", ".xml");
		// The temporary file is deleted so the dialog starts from a missing file, giving an empty
		// list and no combo items.
		config.delete();
		MainVO.setConfigFileName(config.getPath());
		Integer ok = Integer.valueOf(JOptionPane.OK_OPTION);

		final ConfigDialog dialog = ConfigDialog.getNewInstance();
		assertEquals(0, dialog.domainCombo.getItemCount());
		// show() on a modal dialog blocks, so the dialog is shown from its own thread while the
		// test continues.
		new Thread(new Runnable() {
			public void run() {
				dialog.show();
			}
		}).start();
		TestSupport.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(dialog.isShowing());
			}
		}, 5000);

		AddDomainDialog add = new AddDomainDialog(dialog, true);
		add.domainNameText.setText("");
		assertEquals("값이 입력되지 않은 항목이 있습니다.", TestSupport.answer(addDomain(add), ok));
		add.domainNameText.setText("testdomain");
		add.serverNameText.setText("admin");
		add.serverPortText.setText(String.valueOf(adminPort));
		add.userPasswordText.setText("wrong");
		assertEquals("웹로직 어드민 서버에 접속할 수 없습니다.!!!", TestSupport.answer(addDomain(add), ok));
		add.userPasswordText.setText("secret");
		assertEquals("웹로직 도메인이 추가 되었습니다.", TestSupport.answer(addDomain(add), ok));

		// The new domain is shown with two rows, one per server in the admin server's list, both
		// listed with host localhost.
		assertEquals("testdomain", dialog.domainCombo.getSelectedItem());
		assertEquals(2, dialog.serverTable.getRowCount());
		ArrayList domains = Config.getInstance().getWeblogicDomainListVO().getWeblogicDomains();
		assertEquals(1, domains.size());
		ArrayList servers = ((WeblogicDomainVO) domains.get(0)).getWeblogicServers();
		String listed = "";
		for (int i = 0; i < servers.size(); i++) {
			WeblogicServerVO server = (WeblogicServerVO) servers.get(i);
			listed += server.getServerName() + ":" + server.getServerPort() + "@" + server.getHostIP() + " ";
		}
		assertTrue(listed, listed.indexOf("admin:" + adminPort + "@localhost") > -1
				&& listed.indexOf("managed1:7302@localhost") > -1);

		// 도메인과 서버를 모니터링 대상으로, 임계값과 수집주기 변경 후 저장
		dialog.domainSelectedCheck.doClick();
		// The server order is not assumed; row is wherever admin appears, and 1 - row is managed1.
		int row = ((WeblogicServerVO) servers.get(0)).getServerName().equals("admin") ? 0 : 1;
		dialog.serverTable.setValueAt(Boolean.TRUE, row, 0);
		dialog.serverTable.setValueAt(Integer.valueOf(33), row, 5);
		dialog.intervalSpinner.setValue(Integer.valueOf(3));
		assertEquals("환경설정이 저장되었습니다.", TestSupport.answer(click(dialog, "저장"), ok));

		WeblogicDomainVO read = Config.getInstance().readConfig().getSelectedWeblogicDomainVO();
		assertEquals("testdomain", read.getDomainName());
		assertEquals("secret", read.getUserPassword());
		// The spinner value 3 comes back from the file as the text "3".
		assertEquals("3", read.getIntervalSec());
		WeblogicServerVO admin = (WeblogicServerVO) read.getWeblogicServers().get(row);
		assertTrue(admin.isSelectedMonitoring());
		assertEquals("33", admin.getHeapUtilization());
		assertEquals(false, ((WeblogicServerVO) read.getWeblogicServers().get(1 - row)).isSelectedMonitoring());

		// 새 창은 파일을 다시 읽어 선택된 도메인을 보인다 ; 삭제 후 저장하면 파일에서 빠진다
		click(dialog, "닫기").run();
		ConfigDialog reopened = ConfigDialog.getNewInstance();
		// The reopened dialog rereads the file and shows the domain saved as selected, with its
		// checkbox checked.
		assertEquals("testdomain", reopened.domainCombo.getSelectedItem());
		assertTrue(reopened.domainSelectedCheck.isSelected());
		// Deleting only empties the in-memory list and the combo; the file loses the domain once
		// the empty list is saved.
		click(reopened, "도메인삭제").run();
		assertEquals(0, reopened.domainCombo.getItemCount());
		TestSupport.answer(click(reopened, "저장"), ok);
		assertEquals(0, Config.getInstance().readConfig().getWeblogicDomains().size());
		config.delete();
	}
}
