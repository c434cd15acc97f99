/*
 * Holds one domain's connection settings, monitoring flag and collection interval together with
 * its list of server objects. Config fills it from the XML file and writes it back, and the
 * settings dialog edits it in place.
 */
package com.beldatec.WLMonitor.vo;

import java.util.ArrayList;

public class WeblogicDomainVO {

	/**
	 * Defaults apply to any attribute missing from the file, since Config sets a field only when
	 * its attribute is present.
	 */
	private boolean selected = false; // 모니터링 대상 도메인
	private String domainName = "mydomain";
	private String userName = "weblogic";
	private String userPassword = "";
	/**
	 * Kept as text; the settings dialog parses it for its spinner and stores String.valueOf of the
	 * spinner's value.
	 */
	private String intervalSec = "10"; // 수집 주기(초)

	// 도메인에 속한 WeblogicServerVO 리스트
	private ArrayList weblogicServers = new ArrayList();

	public WeblogicDomainVO() {

	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getIntervalSec() {
		return intervalSec;
	}

	public void setIntervalSec(String intervalSec) {
		this.intervalSec = intervalSec;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public ArrayList getWeblogicServers() {
		// Returns the live list, so adding or removing through it changes this domain directly.
		return weblogicServers;
	}

	public void setWeblogicServers(ArrayList weblogicServers) {
		this.weblogicServers = weblogicServers;
	}

	public void addWeblogicServer(WeblogicServerVO weblogicServer) {
		this.weblogicServers.add(weblogicServer);
	}

}
