/*
 * Holds one sample of server runtime figures: single values for heap, threads, requests and
 * sockets, plus three groups of parallel arrays (per execute thread, per web application, per JDBC
 * data source) filled by position. Each group's count setter (setThreadCnt, setWebAppCnt,
 * setJdbcCnt) allocates fresh arrays of that length. It must run before any positional setter of
 * its group, and calling it again discards what was stored. Several setters also derive a
 * percentage from a value set earlier, so call order matters. Some positional getters return 0 or
 * "" when the position is at or past the count, while others index the arrays directly.
 */
package com.beldatec.WLMonitor.vo;

import java.util.StringTokenizer;

/**
 * Holds WebLogic server runtime data: heap usage, execute thread usage,
 * sessions per web application, JDBC connection usage and open sockets.
 */

public class ServerMBeanDataVO {

	private long time;
	
	private long HeapFreeCurrent;
	private long HeapSizeCurrent;
	/**
	 * Normally derived by setHeapFreeCurrent as size minus free, but setHeapUsedCurrent can
	 * overwrite it directly, and so can setHeapUtilization for the next field.
	 */
	private long HeapUsedCurrent;
	private int HeapUtilization;
	private int PendingRequestCurrentCount;
	private int ServicedRequestTotalCount;
	private int ExecuteThreadCurrentIdleCount;
	private int ExecuteThreadTotalCount;
	private int Requests;
	/**
	 * Recomputed by setExecuteThreadCurrentIdleCount from idle and total counts, unless
	 * setExecuteThreadUtilization overwrites it afterwards.
	 */
	private int ExecuteThreadUtilization;
	private int ThreadIdleThreadCnt;
	private int ThreadExecuteThreadCnt;
	private int ExecuteThreadElapsedLimitSecond;
	private int Throughput;
	private int OpenSocketsCurrentCount;
	
	//ExecuteThreadRuntimeMbean'ame, Thread에 할당된 request의 요청시간, Threada의 재실행 횟수
	private int  threadCnt=0;
	/**
	 * These four arrays share one index per thread and all have length threadCnt after
	 * setThreadCnt; until then they are null.
	 */
	private String ThreadNo[];
	private int ThreadServicedRequestTotalCount[];
	private long ThreadCurrentRequestStartTime[];
	private String ThreadCurrentRequest[];
	
	//web애플리케이션별 세션수
	private int webAppCnt=0;
	/**
	 * Both arrays are indexed by the same application position and sized by setWebAppCnt.
	 */
	private int OpenSessionsCurrentCounts[];
	private String WebAppNames[];
	
	//jdbc 생성 데이터 소스별 최대용량 , 현재 할당된 conncetion수, 사용률
	private int jdbcCnt=0;
	/**
	 * Four arrays share one index per data source and are sized together by setJdbcCnt.
	 */
	private String jdbcName[];
	private int jdbcMaxCapacity[];
	private int jdbcActiveConnectionsCurrentCount[];
	private int jdbcUtilization[];
	
	//getter, setter 선언부 
	public int getJdbcActiveConnectionsCurrentCount(int pos){
		// Unlike getJdbcUtilization this has no range guard, so pos must be below jdbcCnt and
		// setJdbcCnt must have run.
		return jdbcActiveConnectionsCurrentCount[pos];
	}

	public int getJdbcUtilization(int pos) {
		// Returns 0 for an empty list or a position at or past jdbcCnt; a negative pos is not
		// caught and still indexes the array.
		if(jdbcCnt==0 || jdbcCnt <=pos) return 0;
		return jdbcUtilization[pos];
	}

	public void setJdbcUtilization(int[] jdbcUtilization) {
		this.jdbcUtilization = jdbcUtilization;
	}

	public void setJdbcActiveConnectionsCurrentCount(int pos,int jdbcActiveConnectionsCurrentCount) {
		this.jdbcActiveConnectionsCurrentCount[pos] = jdbcActiveConnectionsCurrentCount;
		// Utilization is active over max capacity, truncated: 15 of 20 gives 0.75 and then 75,
		// while 2 of 3 gives 66.66 and then 66. The slot's max capacity must already be set; with
		// a capacity of 0 the float division yields Infinity, which the int cast turns into
		// Integer.MAX_VALUE (or 0 when active is also 0).
		this.jdbcUtilization[pos] = (int)(((float)this.jdbcActiveConnectionsCurrentCount[pos]/this.jdbcMaxCapacity[pos])*100.0f);
	}


	public int getJdbcCnt() {
		return jdbcCnt;
	}

	public void setJdbcCnt(int jdbcCnt) {
		this.jdbcCnt = jdbcCnt;
		
		// Replacing all four arrays here keeps their lengths equal to jdbcCnt; a negative count
		// throws NegativeArraySizeException.
		this.jdbcName  = new String[jdbcCnt];
		this.jdbcMaxCapacity = new int[jdbcCnt];
		this.jdbcActiveConnectionsCurrentCount = new int[jdbcCnt];
		//% 게이지를 위한 변수
		this.jdbcUtilization = new int[jdbcCnt];	
	}
	
	public int getJdbcMaxCapacity(int pos){ return jdbcMaxCapacity[pos];}


	/**
	 * The parameter value is stored as the maximum capacity, which
	 * setJdbcActiveConnectionsCurrentCount later divides by.
	 */
	public void setJdbcMaxCapacity(int pos,int jdbcCurrCapacity) {
		this.jdbcMaxCapacity[pos] = jdbcCurrCapacity;
	}
	public String getJdbcName(int pos){ return jdbcName[pos];}

	public void setJdbcName(int pos,String jdbcName) {
		this.jdbcName[pos] = jdbcName;
	}

	public int getOpenSessionsCurrentCounts(int pos) {
		
		// 0 개인 application 빈것 , 요청한 pos값이 존재하지만 값이 없는 경우 0을 리턴
		//할당된 pos 값이 배열숫자를 초과할 경우
		
		if(webAppCnt==0 || webAppCnt <=pos)  
				return 0;  
		
		return OpenSessionsCurrentCounts[pos];
	}

	public void setOpenSessionsCurrentCounts(int pos, int openSessionsCurrentCount) {
		OpenSessionsCurrentCounts[pos] = openSessionsCurrentCount; 
		
	}

	public int getWebAppCnt() {
		return webAppCnt;
	}

	public void setWebAppCnt(int webAppCnt) {
		this.webAppCnt = webAppCnt;
		// Fresh arrays start with session counts of 0 and names of null until the positional
		// setters fill them.
		this.OpenSessionsCurrentCounts = new int[webAppCnt];
		this.WebAppNames = new String[webAppCnt];
	}
	public String getWebAppName(int pos) {
		return WebAppNames[pos];
	}

	public void setWebAppName(int pos, String webAppName) {
		// Keeps only the text after the last underscore, so "x_y_z" stores "z"; with no underscore
		// lastIndexOf gives -1 and substring(0) keeps the whole name.
		int stringPos = webAppName.lastIndexOf("_");
		this.WebAppNames[pos] = webAppName.substring(stringPos+1);
	}

	public int getOpenSocketsCurrentCount() {
		return OpenSocketsCurrentCount;
	}

	public void setOpenSocketsCurrentCount(int openSocketsCurrentCount) {
		OpenSocketsCurrentCount = openSocketsCurrentCount;
	}


	public long getHeapFreeCurrent() {
		return HeapFreeCurrent;
	}

	public void setHeapFreeCurrent(long heapFreeCurrent) {
		
		this.HeapFreeCurrent = heapFreeCurrent;
		//used와 %사용률을 구한다.
		this.HeapUsedCurrent = (HeapSizeCurrent - heapFreeCurrent);
		this.HeapUtilization = (int)(((float)HeapUsedCurrent/HeapSizeCurrent)*100);
			
	}

	public long getHeapSizeCurrent() {
		return HeapSizeCurrent;
	}

	public void setHeapSizeCurrent(long heapSizeCurrent) {
		HeapSizeCurrent = heapSizeCurrent;
	}

	public long getHeapUsedCurrent() {
		return HeapUsedCurrent;
	}

	public void setHeapUsedCurrent(long heapUsedCurrent) {
		HeapUsedCurrent = heapUsedCurrent;
	}

	public int getHeapUtilization() {
		return HeapUtilization;
	}

	public void setHeapUtilization(int heapUtilization) {
		HeapUtilization = heapUtilization;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getExecuteThreadCurrentIdleCount() {
		return ExecuteThreadCurrentIdleCount;
	}

	public void setExecuteThreadCurrentIdleCount(int executeThreadCurrentIdleCount) {
		ExecuteThreadCurrentIdleCount = executeThreadCurrentIdleCount;
		// setExecuteThreadTotalCount must run first. With 20 threads and 5 idle, idle is 25% and
		// utilization is 100-25, which is 75; fractions are truncated by the int cast.
		this.ExecuteThreadUtilization =(int)(100.0 - (((float)ExecuteThreadCurrentIdleCount/ExecuteThreadTotalCount)*100.0)); 
	}

	public int getExecuteThreadElapsedLimitSecond() {
		return ExecuteThreadElapsedLimitSecond;
	}

	public void setExecuteThreadElapsedLimitSecond(int executeThreadElapsedLimitSecond) {
		ExecuteThreadElapsedLimitSecond = executeThreadElapsedLimitSecond;
	}

	public int getExecuteThreadTotalCount() {
		return ExecuteThreadTotalCount;
	}

	public void setExecuteThreadTotalCount(int executeThreadTotalCount) {
		ExecuteThreadTotalCount = executeThreadTotalCount;
	}	
	public int getExecuteThreadActivelCount() {
		// Active count is total minus idle, computed on each call rather than stored, with no
		// lower bound if idle exceeds total.
		return ExecuteThreadTotalCount - ExecuteThreadCurrentIdleCount;
	}

	public void setExecuteThreadUtilization(int executeThreadUtilization) {
		ExecuteThreadUtilization = executeThreadUtilization;
	}

	/**
	 * Returns the live array, so a caller's writes change this object.
	 */
	public int[] getOpenSessionsCurrentCounts() {
		return OpenSessionsCurrentCounts;
	}

	/**
	 * Replacing the array does not update webAppCnt, and the positional getter still bounds its
	 * checks by webAppCnt.
	 */
	public void setOpenSessionsCurrentCounts(int[] openSessionsCurrentCounts) {
		OpenSessionsCurrentCounts = openSessionsCurrentCounts;
	}

	public String[] getWebAppNames() {
		return WebAppNames;
	}

	public void setWebAppNames(String[] webAppNames) {
		WebAppNames = webAppNames;
	}

	public int getExecuteThreadUtilization() {
		return ExecuteThreadUtilization;
	}

	public int getPendingRequestCurrentCount() {
		return PendingRequestCurrentCount;
	}

	public void setPendingRequestCurrentCount(int pendingRequestCurrentCount) {
		PendingRequestCurrentCount = pendingRequestCurrentCount;
	}

	public int getRequests() {
		return Requests;
	}

	public void setRequests(int requests) {
		Requests = requests;
	}

	public int getServicedRequestTotalCount() {
		return ServicedRequestTotalCount;
	}

	public void setServicedRequestTotalCount(int servicedRequestTotalCount) {
		ServicedRequestTotalCount = servicedRequestTotalCount;
	}

	public String getThreadCurrentRequest(int pos) {
		// An empty string, not null, marks a missing thread position.
		if(threadCnt==0 || threadCnt <=pos)  
			return "";  
		
		return ThreadCurrentRequest[pos];
	}

	public void setThreadCurrentRequest(int pos,String threadCurrentRequest) {
		//입력하는 자appl이 null일 경우 Idle이라 입력
		if(threadCurrentRequest.equals("null")){
			this.ThreadCurrentRequest[pos] = "Idle";
		}
		else{
			this.ThreadCurrentRequest[pos] = threadCurrentRequest;
		}
		
	}

	public long getThreadCurrentRequestStartTime(int pos) {
		//생성한 thread 수가 작거나 우리가 요청한 데이터가 없는 경우
		if(threadCnt==0 || threadCnt <=pos)  
			return 0;  
		
		return ThreadCurrentRequestStartTime[pos];
	}

	public void setThreadCurrentRequestStartTime(int pos,long threadCurrentRequestStartTime) {
		
		// No range guard here: pos must be below threadCnt.
		ThreadCurrentRequestStartTime[pos] = threadCurrentRequestStartTime;
		
	}

	public int getThreadExecuteThreadCnt() {
		return ThreadExecuteThreadCnt;
	}

	public void setThreadExecuteThreadCnt(int threadExecuteThreadCnt) {
		ThreadExecuteThreadCnt = threadExecuteThreadCnt; 
	}

	public int getThreadIdleThreadCnt() {
		return ThreadIdleThreadCnt;
	}

	public void setThreadIdleThreadCnt(int threadIdleThreadCnt) {
		ThreadIdleThreadCnt = threadIdleThreadCnt;
	}

	public String getThreadNo(int pos) {
		return ThreadNo[pos];
	}

	public void setThreadNo(int pos,String threadNo) {
		// 작은따옴표로 둘러싸인 부분을 thread 번호로 사용
		StringTokenizer st =new StringTokenizer(threadNo, "'");
		st.nextToken();
		
		this.ThreadNo[pos] = st.nextToken();
	}
	public int getThreadServicedRequestTotalCount(int pos) {
		if(threadCnt==0 || threadCnt <=pos) return 0; 
		
		return ThreadServicedRequestTotalCount[pos];
	}

	public void setThreadServicedRequestTotalCount(int pos,int threadServicedRequestTotalCount) {
		ThreadServicedRequestTotalCount[pos] = threadServicedRequestTotalCount;
	}


	public int getThroughput() {
		return Throughput;
	}

	public void setThroughput(int throughput) {
		Throughput = throughput;
	}

	public int[] getJdbcActiveConnectionsCurrentCount() {
		return jdbcActiveConnectionsCurrentCount;
	}

	/**
	 * This and the other whole-array setters below replace the array without changing jdbcCnt, so
	 * the guarded getters keep using the old count.
	 */
	public void setJdbcActiveConnectionsCurrentCount(int[] jdbcActiveConnectionsCurrentCount) {
		this.jdbcActiveConnectionsCurrentCount = jdbcActiveConnectionsCurrentCount;
	}

	public int[] getJdbcMaxCapacity() {
		return jdbcMaxCapacity;
	}

	public void setJdbcMaxCapacity(int[] jdbcMaxCapacity) {
		this.jdbcMaxCapacity = jdbcMaxCapacity;
	}

	

	public String[] getJdbcName() {
		return jdbcName;
	}

	public void setJdbcName(String[] jdbcName) {
		this.jdbcName = jdbcName;
	}

	public int getThreadCnt() {
		return threadCnt;
	}

	public void setThreadCnt(int threadCnt) {
		// Reallocating all four thread arrays resets any stored thread data, so per-thread values
		// must be set after this call.
		this.threadCnt = threadCnt;
		this.ThreadNo = new String[threadCnt];
		this.ThreadServicedRequestTotalCount = new int[threadCnt];
		this.ThreadCurrentRequestStartTime = new long[threadCnt];
		this.ThreadCurrentRequest = new String[threadCnt];
		
	}

	/**
	 * Returns the live array that setJdbcActiveConnectionsCurrentCount writes into.
	 */
	public int[] getJdbcUtilization() {
		return jdbcUtilization;
	}
	
	
	
}
