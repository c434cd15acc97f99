/*
 * Holds one server's connection settings (name, host IP, port, description), two selection flags
 * and alert thresholds. All thresholds are kept as strings. Each field starts with the preset
 * default shown and keeps it until its setter replaces it. The class does no validation or
 * conversion: every accessor reads or writes one field unchanged.
 */
package com.beldatec.WLMonitor.vo;

public class WeblogicServerVO {
	
	
	/**
	 * The two flags are independent fields; setting one never changes the other.
	 */
	private boolean selected = false;
	private boolean selectedMonitoring = false;
	private String serverDescription = "www.vendor.example";
	private String serverName = "myserver";
	private String hostIP = "127.0.0.1";
	private String serverPort = "7001";
	/**
	 * Thresholds are held as text, and nothing here checks that they are numeric, so any parsing
	 * or range check has to happen wherever they are read.
	 */
	private String heapUtilization="90"; //사용전 90%
	private String executeThreadUtilization="90"; //사용 전 90%
	private String pendingRequests="10"; //사용전 10
	private String throughput="50"; //사용전 50으로 셋업했음
	/**
	 * Kept apart from the percentage thresholds above; its default is 100, and no unit conversion
	 * is applied here.
	 */
	private String executeThreadElapsedLimitSecond="100";
	private String OpenSocketsCurrentCount="50";
	private String JDBCConnectionUtilization="90"; //사용전 90%
	
	public WeblogicServerVO() {
		
	}

		
	

	public String getExecuteThreadElapsedLimitSecond() {
		return executeThreadElapsedLimitSecond;
	}




	public void setExecuteThreadElapsedLimitSecond(String executeThreadElapsedLimitSecond) {
		this.executeThreadElapsedLimitSecond = executeThreadElapsedLimitSecond;
	}




	public String getExecuteThreadUtilization() {
		return executeThreadUtilization;
	}




	public void setExecuteThreadUtilization(String executeThreadUtilization) {
		this.executeThreadUtilization = executeThreadUtilization;
	}




	public String getHeapUtilization() {
		return heapUtilization;
	}




	public void setHeapUtilization(String heapUtilization) {
		this.heapUtilization = heapUtilization;
	}




	public String getHostIP() {
		return hostIP;
	}




	public void setHostIP(String hostIP) {
		this.hostIP = hostIP;
	}




	public String getJDBCConnectionUtilization() {
		return JDBCConnectionUtilization;
	}




	/**
	 * The parameter name drops the JDBC prefix, but the value is stored in the
	 * JDBCConnectionUtilization field.
	 */
	public void setJDBCConnectionUtilization(String connectionUtilization) {
		JDBCConnectionUtilization = connectionUtilization;
	}




	public String getOpenSocketsCurrentCount() {
		return OpenSocketsCurrentCount;
	}




	public void setOpenSocketsCurrentCount(String openSocketsCurrentCount) {
		OpenSocketsCurrentCount = openSocketsCurrentCount;
	}




	public String getPendingRequests() {
		return pendingRequests;
	}




	public void setPendingRequests(String pendingRequests) {
		this.pendingRequests = pendingRequests;
	}




	public boolean isSelected() {
		return selected;
	}




	public void setSelected(boolean selected) {
		this.selected = selected;
	}




	public String getServerDescription() {
		return serverDescription;
	}




	public void setServerDescription(String serverDescription) {
		this.serverDescription = serverDescription;
	}




	public String getServerName() {
		return serverName;
	}




	public void setServerName(String serverName) {
		this.serverName = serverName;
	}




	public String getServerPort() {
		return serverPort;
	}




	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}




	public String getThroughput() {
		return throughput;
	}




	public void setThroughput(String throughput) {
		this.throughput = throughput;
	}




	public boolean isSelectedMonitoring() {
		return selectedMonitoring;
	}




	public void setSelectedMonitoring(boolean selectedMonitoring) {
		this.selectedMonitoring = selectedMonitoring;
	}



}
