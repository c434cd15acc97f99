/*
 * Starts WLMonitor in two ways. Run as a separate JVM, it is checked for the messages and exit
 * code it gives for a bad config argument. Run in-process, it is checked for the main window's
 * title, menus and toolbar, Look&Feel switching, and the About dialog. The in-process test works
 * through the singletons MainFrame, ToolBar, BottomPanel and AboutDialog. The About components are
 * fetched once and reused for both openings, so the dialog must keep the same content between
 * showings.
 */
package com.beldatec.WLMonitor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldatec.WLMonitor.UI.popup.AboutDialog;
import com.beldatec.WLMonitor.util.JLinkButton;

import java.awt.Component;
import java.io.File;
import java.io.InputStream;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

/** 시작, Look&Feel, About */
public class MainWindowTest {

	/**
	 * Runs the main class in a child JVM on this class path, with stderr merged into stdout and
	 * UTF-8 forced so the Korean messages compare exactly. It returns the trimmed output and
	 * requires exit code 0.
	 */
	static String run(String arg) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process p = new ProcessBuilder(java, "-Dfile.encoding=UTF-8", "-Dsun.stdout.encoding=UTF-8", "-cp",
				System.getProperty("java.class.path"), WLMonitor.class.getName(), arg).redirectErrorStream(true).start();
		InputStream in = p.getInputStream();
		// Output is drained before waitFor, because a child blocked on a full pipe would never
		// exit.
		String out = new String(in.readAllBytes(), "UTF-8").trim();
		assertEquals(0, p.waitFor());
		return out;
	}

	@Test
	public void argumentThatIsNotAnExistingXmlFileEndsTheProgram() throws Exception {
		// config.txt gets the not-xml message rather than the not-found one, so the extension
		// check wins over the existence check. A missing .xml name gets the not-found message.
		assertEquals("인자로 넘어온 파일은 xml 파일이 아닙니다. 실행을 종료합니다.", run("config.txt"));
		assertEquals("인자로 넘어온 파일이 존재하지 않습니다. 실행을 종료합니다.", run("no-such-config.xml"));
	}

	@Test
	public void mainWindowLookAndFeelAndAbout() throws Exception {
		// With no argument the program opens config.xml, as the expected title shows.
		WLMonitor.main(new String[0]);
		MainFrame frame = MainFrame.getInstance();
		assertTrue(frame.isShowing());
		assertEquals("WLMonitor 2.5b2 :: config.xml", frame.getTitle());
		assertEquals("Look&Feel", frame.getJMenuBar().getMenu(0).getText());
		assertEquals("Help", frame.getJMenuBar().getMenu(1).getText());
		assertEquals("모니터링수행", ToolBar.getInstance().getbtnExecuteMonitoring().getText());

		// 없는 Look&Feel 은 메세지 창에 예외로
		JMenu lnf = frame.getJMenuBar().getMenu(0);
		lnf.getItem(2).doClick();
		assertTrue(BottomPanel.getInstance().getXJTextAreaInfo().getText().indexOf("WindowsLookAndFeel") > -1);
		// Item 1 selects Metal, which every Swing runtime ships, so this switch must succeed.
		lnf.getItem(1).doClick();
		assertEquals("Metal", UIManager.getLookAndFeel().getID());

		Component[] about = AboutDialog.getInstance().getContentPane().getComponents();
		boolean link = false;
		boolean image = false;
		// The About content must contain a link button with the vendor address and a label whose
		// icon actually loaded, so its width is above 0.
		for (int i = 0; i < about.length; i++) {
			link |= about[i] instanceof JLinkButton && ((JLinkButton) about[i]).getText().indexOf("http://www.vendor.example") > -1;
			image |= about[i] instanceof JLabel && ((JLabel) about[i]).getIcon().getIconWidth() > 0;
		}
		assertTrue(link && image);

		// 확인 으로 닫은 About 은 다시 열어도 쓸 수 있어야
		for (int n = 0; n < 2; n++) {
			// The click is queued with invokeLater so the test thread stays free to poll and close
			// the dialog, even if opening it blocks until it is closed.
			SwingUtilities.invokeLater(() -> frame.getJMenuBar().getMenu(1).getItem(0).doClick());
			AboutDialog dialog = AboutDialog.getInstance();
			while (!dialog.isShowing()) Thread.sleep(50);
			assertTrue(dialog.isEnabled());
			for (int i = 0; i < about.length; i++) {
				if (about[i] instanceof JButton && "확인".equals(((JButton) about[i]).getText())) {
					JButton ok = (JButton) about[i];
					// invokeAndWait returns only after the OK click has been handled on the event
					// thread, so isShowing can be checked right after.
					SwingUtilities.invokeAndWait(() -> ok.doClick());
				}
			}
			assertFalse(dialog.isShowing());
		}
	}
}
