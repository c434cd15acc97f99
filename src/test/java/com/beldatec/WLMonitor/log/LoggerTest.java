/*
 * Checks that Logger sends each info and error line both to the BottomPanel text area and to a log
 * file under logs/. The file name carries the prefix given to setLogger, a digit stamp and the
 * user name. Clicking the panel's second component empties the text area.
 */
package com.beldatec.WLMonitor.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldatec.WLMonitor.main.BottomPanel;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;

import org.junit.Test;

public class LoggerTest {

	@Test
	public void everyLineGoesToTheMessagePanelAndTheDomainLogFile() throws Exception {
		BottomPanel bottom = BottomPanel.getInstance();
		Logger logger = Logger.getInstance();
		logger.setLogger("loggertest");
		logger.printInfo("admin", "hello");
		logger.printErr("admin", "broken");

		File log = new File(logger.getSLogName());
		String user = System.getProperty("user.name");
		assertTrue(log.getPath(), log.getPath().matches("logs/loggertest_\\d{8}_\\d{6}_" + user + "\\.log"));
		String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
		// Lines appear in call order: a bracketed 8+6 digit stamp, then [I] or [E], then the
		// server and the text.
		assertTrue(text, text.matches("(?s)\\[\\d{8}_\\d{6}\\]\\[I\\] admin hello\\s+\\[\\d{8}_\\d{6}\\]\\[E\\] admin broken\\s+"));
		assertTrue(bottom.getXJTextAreaInfo().getText().endsWith("[E] admin broken\n"));

		((JButton) bottom.getXBottomPanel().getComponent(1)).doClick();
		// Component 1 of the bottom panel is taken to be the clear button.
		assertEquals("", bottom.getXJTextAreaInfo().getText());
		log.delete();
	}
}
