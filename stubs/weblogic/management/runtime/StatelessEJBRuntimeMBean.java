// WebLogic 8.1 management API 의 대역(stand-in): WLMonitor 가 호출하는 멤버만 가진다. (stubs/)
package weblogic.management.runtime;

import javax.management.MXBean;

@MXBean
public interface StatelessEJBRuntimeMBean extends RuntimeMBean {
	EJBPoolRuntimeMBean getPoolRuntime();

	EJBTransactionRuntimeMBean getTransactionRuntime();
}
