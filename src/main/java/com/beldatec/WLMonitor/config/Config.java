/*
 * Singleton that owns the in-memory domain list and moves it to and from an XML file whose path
 * comes from MainVO.getConfigFileName(). readConfig discards the current list and rebuilds it from
 * the file's domain elements and the server elements nested in them. writeConfig serialises the
 * current list, with every stored field, over that same file. Callers edit the objects returned by
 * getWeblogicDomainListVO in place, so a later writeConfig saves those edits and a later
 * readConfig throws them away.
 */
package com.beldatec.WLMonitor.config;

import com.beldatec.WLMonitor.log.Logger;
import com.beldatec.WLMonitor.vo.MainVO;
import com.beldatec.WLMonitor.vo.WeblogicDomainListVO;
import com.beldatec.WLMonitor.vo.WeblogicDomainVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/*
 * Configuration 파일(MainVO.getConfigFileName())의 도메인과 서버 목록을 읽고 쓴다.
 * <WLMonitor>
 *   <domain domainName="" userName="" userPassword="" intervalSec="" selected="">
 *     <server serverName="" hostIP="" serverPort="" ... />
 *   </domain>
 * </WLMonitor>
 */
public class Config {

	/**
	 * Created on the first getInstance call and kept for the life of the JVM.
	 */
	static Config xConfig;

	/**
	 * Empty until readConfig runs, and replaced by a new object on each read.
	 */
	WeblogicDomainListVO xWeblogicDomainListVO = new WeblogicDomainListVO();

	Logger logger = Logger.getInstance();

	public static Config getInstance() {
		if (xConfig == null) {
			xConfig = new Config();
		}
		return xConfig;
	}

	/**
	 * Configuration 파일을 읽는다. 파일이 없으면 빈 목록.
	 */
	public WeblogicDomainListVO readConfig() {
		// A new list is created before the file check, so a missing or unreadable file also clears
		// what was loaded before. References obtained earlier still point to the old list.
		xWeblogicDomainListVO = new WeblogicDomainListVO();
		File configFile = new File(MainVO.getConfigFileName());
		if (!configFile.exists()) {
			// A missing file is not an error: the result is an empty list and nothing is logged.
			return xWeblogicDomainListVO;
		}
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(configFile);
			// getElementsByTagName searches the whole document in document order, not only the
			// root's direct children.
			NodeList domains = doc.getElementsByTagName("domain");
			for (int i = 0; i < domains.getLength(); i++) {
				Element domain = (Element) domains.item(i);
				WeblogicDomainVO xWeblogicDomainVO = new WeblogicDomainVO();
				// The hasAttribute checks keep the value object's defaults for absent attributes.
				// getAttribute returns an empty string for a missing attribute, which would
				// otherwise overwrite, for example, the default interval "10".
				if (domain.hasAttribute("domainName")) xWeblogicDomainVO.setDomainName(domain.getAttribute("domainName"));
				if (domain.hasAttribute("userName")) xWeblogicDomainVO.setUserName(domain.getAttribute("userName"));
				if (domain.hasAttribute("userPassword")) xWeblogicDomainVO.setUserPassword(domain.getAttribute("userPassword"));
				if (domain.hasAttribute("intervalSec")) xWeblogicDomainVO.setIntervalSec(domain.getAttribute("intervalSec"));
				// Boolean.valueOf is true only for "true" in any letter case; any other text reads
				// as false.
				if (domain.hasAttribute("selected")) xWeblogicDomainVO.setSelected(Boolean.valueOf(domain.getAttribute("selected")).booleanValue());

				// Searches only inside this domain element, so each server belongs to the domain
				// that encloses it.
				NodeList servers = domain.getElementsByTagName("server");
				for (int j = 0; j < servers.getLength(); j++) {
					Element server = (Element) servers.item(j);
					WeblogicServerVO xWeblogicServerVO = new WeblogicServerVO();
					if (server.hasAttribute("selected")) xWeblogicServerVO.setSelected(Boolean.valueOf(server.getAttribute("selected")).booleanValue());
					if (server.hasAttribute("selectedMonitoring")) xWeblogicServerVO.setSelectedMonitoring(Boolean.valueOf(server.getAttribute("selectedMonitoring")).booleanValue());
					if (server.hasAttribute("serverDescription")) xWeblogicServerVO.setServerDescription(server.getAttribute("serverDescription"));
					if (server.hasAttribute("serverName")) xWeblogicServerVO.setServerName(server.getAttribute("serverName"));
					if (server.hasAttribute("hostIP")) xWeblogicServerVO.setHostIP(server.getAttribute("hostIP"));
					if (server.hasAttribute("serverPort")) xWeblogicServerVO.setServerPort(server.getAttribute("serverPort"));
					if (server.hasAttribute("heapUtilization")) xWeblogicServerVO.setHeapUtilization(server.getAttribute("heapUtilization"));
					if (server.hasAttribute("executeThreadUtilization")) xWeblogicServerVO.setExecuteThreadUtilization(server.getAttribute("executeThreadUtilization"));
					if (server.hasAttribute("pendingRequests")) xWeblogicServerVO.setPendingRequests(server.getAttribute("pendingRequests"));
					if (server.hasAttribute("throughput")) xWeblogicServerVO.setThroughput(server.getAttribute("throughput"));
					if (server.hasAttribute("executeThreadElapsedLimitSecond")) xWeblogicServerVO.setExecuteThreadElapsedLimitSecond(server.getAttribute("executeThreadElapsedLimitSecond"));
					if (server.hasAttribute("openSocketsCurrentCount")) xWeblogicServerVO.setOpenSocketsCurrentCount(server.getAttribute("openSocketsCurrentCount"));
					if (server.hasAttribute("JDBCConnectionUtilization")) xWeblogicServerVO.setJDBCConnectionUtilization(server.getAttribute("JDBCConnectionUtilization"));
					xWeblogicDomainVO.addWeblogicServer(xWeblogicServerVO);
				}
				xWeblogicDomainListVO.addWeblogicDomain(xWeblogicDomainVO);
			}
		} catch (Exception e) {
			// Domains are added one by one, so a failure partway returns those read before it; a
			// malformed file fails in parse and yields an empty list.
			logger.printErr("Configuration file read error!! : " + MainVO.getConfigFileName() + " " + e.toString());
		}
		return xWeblogicDomainListVO;
	}

	/**
	 * 현재 목록을 Configuration 파일에 저장한다.
	 */
	public boolean writeConfig() {
		try {
			// Builds a brand-new document, so the file ends up holding only what is in memory;
			// domains removed in memory disappear from it.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("WLMonitor");
			doc.appendChild(root);
			ArrayList domains = xWeblogicDomainListVO.getWeblogicDomains();
			for (int i = 0; i < domains.size(); i++) {
				WeblogicDomainVO xWeblogicDomainVO = (WeblogicDomainVO) domains.get(i);
				Element domain = doc.createElement("domain");
				domain.setAttribute("domainName", xWeblogicDomainVO.getDomainName());
				domain.setAttribute("userName", xWeblogicDomainVO.getUserName());
				domain.setAttribute("userPassword", xWeblogicDomainVO.getUserPassword());
				domain.setAttribute("intervalSec", xWeblogicDomainVO.getIntervalSec());
				// Booleans are written as "true" or "false", which readConfig's Boolean.valueOf
				// reads back unchanged.
				domain.setAttribute("selected", String.valueOf(xWeblogicDomainVO.isSelected()));
				root.appendChild(domain);

				ArrayList servers = xWeblogicDomainVO.getWeblogicServers();
				for (int j = 0; j < servers.size(); j++) {
					WeblogicServerVO xWeblogicServerVO = (WeblogicServerVO) servers.get(j);
					Element server = doc.createElement("server");
					server.setAttribute("selected", String.valueOf(xWeblogicServerVO.isSelected()));
					server.setAttribute("selectedMonitoring", String.valueOf(xWeblogicServerVO.isSelectedMonitoring()));
					server.setAttribute("serverDescription", xWeblogicServerVO.getServerDescription());
					server.setAttribute("serverName", xWeblogicServerVO.getServerName());
					server.setAttribute("hostIP", xWeblogicServerVO.getHostIP());
					server.setAttribute("serverPort", xWeblogicServerVO.getServerPort());
					server.setAttribute("heapUtilization", xWeblogicServerVO.getHeapUtilization());
					server.setAttribute("executeThreadUtilization", xWeblogicServerVO.getExecuteThreadUtilization());
					server.setAttribute("pendingRequests", xWeblogicServerVO.getPendingRequests());
					server.setAttribute("throughput", xWeblogicServerVO.getThroughput());
					server.setAttribute("executeThreadElapsedLimitSecond", xWeblogicServerVO.getExecuteThreadElapsedLimitSecond());
					server.setAttribute("openSocketsCurrentCount", xWeblogicServerVO.getOpenSocketsCurrentCount());
					server.setAttribute("JDBCConnectionUtilization", xWeblogicServerVO.getJDBCConnectionUtilization());
					domain.appendChild(server);
				}
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			// Writes the indented UTF-8 document over the configured path, replacing its previous
			// content.
			transformer.transform(new DOMSource(doc), new StreamResult(new File(MainVO.getConfigFileName())));
			logger.printInfo("Configuration file saved : " + MainVO.getConfigFileName());
			// Returns true only after the transform has finished; any exception in building or
			// writing is logged and reported as false.
			return true;
		} catch (Exception e) {
			logger.printErr("Configuration file write error!! : " + MainVO.getConfigFileName() + " " + e.toString());
			return false;
		}
	}

	public WeblogicDomainListVO getWeblogicDomainListVO() {
		// Returns the live list rather than a copy, so callers' changes go straight into what
		// writeConfig saves.
		return xWeblogicDomainListVO;
	}
}
