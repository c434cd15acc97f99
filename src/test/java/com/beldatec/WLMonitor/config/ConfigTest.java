/*
 * Round-trips the monitor's XML configuration through Config. A small file is written by hand and
 * read back, and the defaults filled in for absent attributes are checked. Every editable field is
 * then set, written, re-read and compared, and the file is deleted. The path is shared state: it
 * is set through MainVO before Config's first read or write, and the test relies on both calls
 * using it.
 */
package com.beldatec.WLMonitor.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldatec.WLMonitor.TestSupport;
import com.beldatec.WLMonitor.main.BottomPanel;
import com.beldatec.WLMonitor.vo.MainVO;
import com.beldatec.WLMonitor.vo.WeblogicDomainListVO;
import com.beldatec.WLMonitor.vo.WeblogicDomainVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.io.File;

import org.junit.Test;

public class ConfigTest {

	@Test
	public void everyFieldReadsBackAndAbsentFieldsKeepDefaults() throws Exception {
		// The panel singleton is created before Config runs. LoggerTest shows that Logger writes
		// into this panel's text area.
		BottomPanel.getInstance();
		// A temporary file keeps the test away from any real config.xml; it is removed at the end.
		File file = File.createTempFile("wlmonitor", ".xml");
		MainVO.setConfigFileName(file.getPath());
		// d1 has one server but no interval, user or flags. d2 has no servers and is the only
		// domain marked selected='true'.
		TestSupport.writeFile(file, "<WLMonitor><domain domainName='d1'><server serverName='s1'/></domain>"
				+ "<domain domainName='d2' selected='true'/></WLMonitor>");

		WeblogicDomainListVO list = Config.getInstance().readConfig();
		assertEquals(2, list.getWeblogicDomains().size());
		// The selected domain is the one flagged selected, here the second, not simply the first
		// in the list.
		assertEquals("d2", list.getSelectedWeblogicDomainVO().getDomainName());
		WeblogicDomainVO d1 = (WeblogicDomainVO) list.getWeblogicDomains().get(0);
		// Absent attributes come back as defaults: interval 10, port 7001, elapsed limit 100, and
		// monitoring off.
		assertEquals("10", d1.getIntervalSec());
		WeblogicServerVO s1 = (WeblogicServerVO) d1.getWeblogicServers().get(0);
		assertEquals("s1", s1.getServerName());
		assertEquals("7001", s1.getServerPort());
		assertEquals("100", s1.getExecuteThreadElapsedLimitSecond());
		assertFalse(s1.isSelectedMonitoring());

		// Thirteen distinct values, one per setter, so a field written under the wrong attribute
		// shows up as a swapped entry in the joined strings.
		String[] values = { "u", "p", "7", "desc", "h", "9", "1", "2", "3", "4", "5", "6", "8" };
		d1.setUserName(values[0]);
		d1.setUserPassword(values[1]);
		d1.setIntervalSec(values[2]);
		s1.setServerDescription(values[3]);
		s1.setHostIP(values[4]);
		s1.setServerPort(values[5]);
		s1.setHeapUtilization(values[6]);
		s1.setExecuteThreadUtilization(values[7]);
		s1.setPendingRequests(values[8]);
		s1.setThroughput(values[9]);
		s1.setExecuteThreadElapsedLimitSecond(values[10]);
		s1.setOpenSocketsCurrentCount(values[11]);
		s1.setJDBCConnectionUtilization(values[12]);
		s1.setSelectedMonitoring(true);
		s1.setSelected(true);
		assertTrue(Config.getInstance().writeConfig());

		// Takes fresh objects from a new read, so only values that actually reached the file can
		// pass.
		d1 = (WeblogicDomainVO) Config.getInstance().readConfig().getWeblogicDomains().get(0);
		s1 = (WeblogicServerVO) d1.getWeblogicServers().get(0);
		String[] read = { d1.getUserName(), d1.getUserPassword(), d1.getIntervalSec(), s1.getServerDescription(),
				s1.getHostIP(), s1.getServerPort(), s1.getHeapUtilization(), s1.getExecuteThreadUtilization(),
				s1.getPendingRequests(), s1.getThroughput(), s1.getExecuteThreadElapsedLimitSecond(),
				s1.getOpenSocketsCurrentCount(), s1.getJDBCConnectionUtilization() };
		// Joining both arrays puts the whole mismatch into one failure message, for example
		// "u,p,7,..." against what was read.
		assertEquals(String.join(",", values), String.join(",", read));
		assertTrue(s1.isSelectedMonitoring() && s1.isSelected());

		file.delete();
		// With the file gone, readConfig gives an empty domain list instead of throwing.
		assertEquals(0, Config.getInstance().readConfig().getWeblogicDomains().size());
	}
}
