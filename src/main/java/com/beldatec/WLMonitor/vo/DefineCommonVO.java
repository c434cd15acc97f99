/*
 * Collects application-wide constants: title and version strings, the fixed number of server tabs
 * and per-server item tabs, tab positions, alarm type codes, line graph titles and the mute
 * recovery time. MAX_SERVER_TAB and MAX_SERVER_ITEM_TAB size the static arrays in MainVO, so they
 * bound every server index and item index used there. The few static getters just return
 * constants.
 */
package com.beldatec.WLMonitor.vo;

public class DefineCommonVO {

	public static final String WLMONITOR_VERSION = "2.5b2";
	/**
	 * Built from the version constant when the class initializes, so the title follows any change
	 * to the version.
	 */
	public static final String WLMONITOR_TITLE = "WLMonitor " + DefineCommonVO.WLMONITOR_VERSION;
	public static final String WLMONITOR_BUILD_DATE = "2005.08.23";
	public static final String WLMONITOR_HOMEPAGE = "www.vendor-homepage.example";

	// 기본 세팅값 및 Graph Title 설정

	public static final int MAX_SERVER_TAB = 20;
	public static final int MAX_SERVER_ITEM_TAB = 20;
	/**
	 * Item tab positions index the second dimension of MainVO's error array, so they must stay
	 * below MAX_SERVER_ITEM_TAB.
	 */
	public static final int SUMMARY_ITEM_TAB_POS = 0; // Summary Tab 의 위치
	public static final int EXECUTE_THREAD_TAB_POS = 1; // Execute Thread Tab
														// 의 위치

	public static final int TAB_SUMMARY_TYPE = 1; // Summary Tab 발생시 알람 값
	public static final int TAB_SERVER_TYPE = 2; // Server Tab 발생시 알람 값

	public static final String LINE_GRAPH_UTILIZATION_TITLE = "JVM Utilization(%)";
	public static final String LINE_GRAPH_EXECUTE_THREADS_TITLE = "ExecuteThreads";
	public static final String LINE_GRAPH_OPEN_SOCKETS_TITLE = "OpenSockets";
	public static final String LINE_GRAPH_OPEN_SESSIONS_TITLE = "OpenSessions";
	public static final String LINE_GRAPH_JDBC_TITLE = "JDBC Utilization(%)";
	public static final String LINE_GRAPH_JTA_TITLE = "JTA";
	public static final String LINE_GRAPH_THROUGHPUT_TITLE = "Throughput";

	public static final String LINE_GRAPH_SUMMARY_HEAP_UTILIZATION = "Heap Memory Utilization(%)";
	public static final String LINE_GRAPH_SUMMARY_THREAD_UTILIZATION = "Execute Thread Utilization(%)";
	public static final String LINE_GRAPH_SUMMARY_PENDING_REQUEST = "Pendig Requests";
	public static final String LINE_GRAPH_SUMMARY_THROUGHPUT = "Throughputs";
	public static final String LINE_GRAPH_SUMMARY_OPEN_SOCKETS = "Open Sockets";

	public static final int MUTE_RECOVARY_SEC = 600; // 뮤트 해제 10분

	public static int getMAX_SERVER_TAB() {
		return MAX_SERVER_TAB;
	}
	public static String getWLMONITOR_TITLE() {
		return WLMONITOR_TITLE;
	}
	public static int getTAB_SERVER_TYPE() {
		return TAB_SERVER_TYPE;
	}

}
