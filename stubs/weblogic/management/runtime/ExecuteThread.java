// WebLogic 8.1 management API 의 대역(stand-in): WLMonitor 가 호출하는 멤버만 가진다. (stubs/)
package weblogic.management.runtime;

/**
 * 실행 큐의 스레드 하나의 상태. 접속기를 통해 값(CompositeData)으로 넘어간다.
 */
public interface ExecuteThread {
	String getName();

	int getServicedRequestTotalCount();

	/** 처리 중인 요청, 쉬는 중이면 "null" */
	String getCurrentRequest();

	long getCurrentRequestStartTime();
}
