/*
 * Connects to one WebLogic server over t3 with the domain's credentials, keeps references to its
 * runtime MBeans in fields, and reads them into a ServerMBeanDataVO on each sample. setContext
 * looks up the MBean homes and the JVM, default execute queue, server, web app, EJB, JMS and JDBC
 * runtime MBeans, and getSample reads only from those cached fields. The bConnectError flag joins
 * the two: it starts true so the first sample connects, and any exception in either method sets it
 * again so the next sample reconnects. oldServicedRequestTotalCount carries over between samples
 * to turn a running total into per-interval figures.
 */
package com.beldatec.WLMonitor.jmx;

import com.beldatec.WLMonitor.log.ConsoleLogger;
import com.beldatec.WLMonitor.log.Logger;
import com.beldatec.WLMonitor.vo.ServerMBeanDataVO;
import com.beldatec.WLMonitor.vo.WeblogicDomainVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import weblogic.management.Helper;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.runtime.EJBCacheRuntimeMBean;
import weblogic.management.runtime.EJBLockingRuntimeMBean;
import weblogic.management.runtime.EJBPoolRuntimeMBean;
import weblogic.management.runtime.EJBTransactionRuntimeMBean;
import weblogic.management.runtime.ExecuteQueueRuntimeMBean;
import weblogic.management.runtime.ExecuteThread;
import weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean;
import weblogic.management.runtime.JMSRuntimeMBean;
import weblogic.management.runtime.JTARuntimeMBean;
import weblogic.management.runtime.JVMRuntimeMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.StatefulEJBRuntimeMBean;
import weblogic.management.runtime.StatelessEJBRuntimeMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;

/**
 * 입력한 WebLogic 서버 설정 정보를 이용하여 서버 연결 및
 * WebLogic JMX 정보 수집 기능을 하는 클래스
 * WebLogic MBean 정보 수집시 JmxContext.getSample()를 사용한다.
 * 
 */
public class JmxContext {

    /**
     * 감시 대상 WebLogic Domain의 정보를 가지고 있는 값 객체 : xWeblogicDomainVO
     */
    WeblogicDomainVO xWeblogicDomainVO = null;

    /**
     * 감시 대상 WebLogic Domain의 서버의 정보를 가지고 있는 값 객체 : xWeblogicServerVO
     */
    WeblogicServerVO xWeblogicServerVO = null;

    /**
     * WebLogic MBeanHome to get MBean
     */
    MBeanHome mbHelperHome = null;

    /**
     * WebLogic MBeanServer
     */
    RemoteMBeanServer mbServer = null;

    /**
     * WebLogic MBeanHome to get MBean
     */
    MBeanHome mbHome = null;

    /**
     * WebLogic MBean RuntimeMBean 
     */
    RuntimeMBean mbRuntime = null;

    /**
     * Starts true so the first getSample call runs setContext. It is cleared only after setContext
     * finishes every lookup, and is set again by any exception in setContext or getSample, which
     * forces a full reconnect on the next sample.
     */
    boolean bConnectError = true;

    /**
     * weblogic.management.runtime.JVMRuntimeMBean.
     * JVMRuntimeMBean
     */
    private JVMRuntimeMBean mbJvmRuntime;

    /**
     * weblogic.management.runtime.ExecuteQueueRuntimeMBean.
     */
    private ExecuteQueueRuntimeMBean mbExecuteQueueRuntime;

    /**
     * weblogic.management.runtime.ServerRuntimeMBean.
     */
    private ServerRuntimeMBean mbServerRuntime;

    /**
     * weblogic.management.runtime.WebAppComponentRuntimeMBean.
     */
    private WebAppComponentRuntimeMBean[] mbWebAppComponentRuntimes;

    /**
     * weblogic.management.runtime.JTARuntimeMBean.
     */
    private JTARuntimeMBean mbJTARuntime;

    /**
     * weblogic.management.runtime.EJBPoolRuntimeMBean.
     */
    private EJBPoolRuntimeMBean[] mbEJBPoolRuntimes;

    /**
     * weblogic.management.runtime.EJBTransactionRuntimeMBean.
     */
    private EJBTransactionRuntimeMBean[] mbEJBTransactionRuntimes;

    /**
     * weblogic.management.runtime.EJBCacheRuntimeMBean.
     */
    private EJBCacheRuntimeMBean[] mbSFSB_EJBCacheRuntimes;

    /**
     * weblogic.management.runtime.EJBLockingRuntimeMBean.
     */
    private EJBLockingRuntimeMBean[] mbSFSB_EJBLockingRuntimes;

    /**
     * weblogic.management.runtime.EJBTransactionRuntimeMBean.
     */
    private EJBTransactionRuntimeMBean[] mbSFSB_EJBTransactionRuntimes;

    /**
     * weblogic.management.runtime.JMSRuntimeMBean.
     */
    private JMSRuntimeMBean[] mbJMSRuntimes;

    /**
     * weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean.
     */
    private JDBCConnectionPoolRuntimeMBean[] mbJDBCConnectionPoolRuntimes;

    /**
     * Serviced request total seen at the previous sample, with 0 meaning there is none yet.
     * Example: a previous total of 1000, a current total of 1300 and an interval of "60" give 300
     * requests and a throughput of 300 / 60 = 5.
     */
    private int oldServicedRequestTotalCount = 0;

    /**
     * Connect and sample messages go through this logger, tagged with the server name whenever
     * xWeblogicServerVO is set.
     */
    Logger logger = Logger.getInstance();

    /**
     * Default 생성자
     */
    public JmxContext() {
        // Leaves both VOs null, so they must be supplied through the setters before sampling.
        // Otherwise setContext fails inside its try block, logs the error and returns false.
        super();
    }

    /**
     * 감시 대상 WebLogic Domain와 서버 정보를 가지고 있는 값 객체를 인자로 받는 생성자.
     * 이 생성자를 이용하여 감시 대상 WebLogic Domain 과 서버의 정보를 생성성한다.
     * 
     * @param xWeblogicDomainVO
     *            감시 대상 WebLogic 도메인 정보 값 객체.
     * @param xWeblogicServerVO
     *            감시 대상 WebLogic Server 정보 값 객체.
     */
    public JmxContext(WeblogicDomainVO xWeblogicDomainVO, WeblogicServerVO xWeblogicServerVO) {
        super();
        // setContext reads host IP, port, server name, domain name and credentials from these
        // objects on every reconnect, and getSample reads the sampling interval from the domain
        // VO.
        this.xWeblogicDomainVO = xWeblogicDomainVO;
        this.xWeblogicServerVO = xWeblogicServerVO;
    }

    /**
     * WebLogic Server로 접속하여 <code>setContext()</code> 메소드를 이용하여
     * MBeanHome를 가져 오고 그것으로 정보를 수집
     * 
     * @return WebLogic Mbean 정보를 수집하여 ServerMBeanDataVO 형태로 리턴한다
     */
    public ServerMBeanDataVO getSample() {
        boolean result = true;
        // The timestamp is set before any connect attempt, so even a failed sample returns a VO
        // that carries its time and default values for everything else.
        ServerMBeanDataVO xServerMBeanDataVO = new ServerMBeanDataVO();
        xServerMBeanDataVO.setTime(System.currentTimeMillis());
        if (bConnectError) {
            result = setContext();
            if (!result) {
                // Connection failed: the caller gets a VO holding only the time, and bConnectError
                // stays true so the next call tries again.
                return xServerMBeanDataVO;
            }
        }

        try {
            // JVMRuntime Info
            xServerMBeanDataVO.setHeapSizeCurrent(mbJvmRuntime.getHeapSizeCurrent());
            xServerMBeanDataVO.setHeapFreeCurrent(mbJvmRuntime.getHeapFreeCurrent());

            // ExecuteQueueRuntime Info
            if (mbExecuteQueueRuntime.getExecuteThreadTotalCount() > 0) {
                xServerMBeanDataVO.setExecuteThreadTotalCount(mbExecuteQueueRuntime.getExecuteThreadTotalCount());
                xServerMBeanDataVO.setPendingRequestCurrentCount(mbExecuteQueueRuntime.getPendingRequestCurrentCount());
                xServerMBeanDataVO.setServicedRequestTotalCount(mbExecuteQueueRuntime.getServicedRequestTotalCount());
                xServerMBeanDataVO
                        .setExecuteThreadCurrentIdleCount(mbExecuteQueueRuntime.getExecuteThreadCurrentIdleCount());

                ExecuteThread[] executeThreads = mbExecuteQueueRuntime.getExecuteThreads();
                xServerMBeanDataVO.setThreadCnt(mbExecuteQueueRuntime.getExecuteThreadTotalCount());
                // The loop index doubles as the slot number in the VO. Threads named "Read
                // Multicast Msg Fragment" are skipped, so their slot keeps its default and the
                // other threads stay at the same positions as in the queue's thread array.
                for (int yy = 0; yy < mbExecuteQueueRuntime.getExecuteThreadTotalCount(); yy++) {
                    if (!executeThreads[yy].getName().equals("Read Multicast Msg Fragment")) {
                        xServerMBeanDataVO.setThreadNo(yy, executeThreads[yy].getName());
                        xServerMBeanDataVO.setThreadServicedRequestTotalCount(yy, executeThreads[yy]
                                .getServicedRequestTotalCount());
                        xServerMBeanDataVO.setThreadCurrentRequest(yy, executeThreads[yy].getCurrentRequest());
                        xServerMBeanDataVO.setThreadCurrentRequestStartTime(yy, executeThreads[yy]
                                .getCurrentRequestStartTime());
                    }
                }
            }

            // Skipped on the first sample after construction, because there is no earlier total to
            // subtract. intervalSec must parse as a non-zero integer, or the parse or the division
            // throws into the catch below.
            if (this.oldServicedRequestTotalCount > 0) {
                xServerMBeanDataVO.setRequests(mbExecuteQueueRuntime.getServicedRequestTotalCount()
                        - this.oldServicedRequestTotalCount);
                xServerMBeanDataVO.setThroughput(xServerMBeanDataVO.getRequests()
                        / Integer.parseInt(this.xWeblogicDomainVO.getIntervalSec()));
            }
            // Saved after every sample that gets this far, so the next sample's delta covers one
            // interval.
            this.oldServicedRequestTotalCount = mbExecuteQueueRuntime.getServicedRequestTotalCount();

            // WebAppComponentRuntime Info
            if (mbWebAppComponentRuntimes.length > 0) {
                xServerMBeanDataVO.setWebAppCnt(mbWebAppComponentRuntimes.length);
                for (int i = 0; i < mbWebAppComponentRuntimes.length; i++) {
                    if (mbWebAppComponentRuntimes[i] != null) {
                        xServerMBeanDataVO.setWebAppName(i, mbWebAppComponentRuntimes[i].getName());
                        xServerMBeanDataVO.setOpenSessionsCurrentCounts(i, mbWebAppComponentRuntimes[i]
                                .getOpenSessionsCurrentCount());
                    }
                }
            }

            xServerMBeanDataVO.setOpenSocketsCurrentCount(mbServerRuntime.getOpenSocketsCurrentCount());

            // JDBCConnectionPoolRuntime Info
            if (mbJDBCConnectionPoolRuntimes.length > 0) {
                xServerMBeanDataVO.setJdbcCnt(mbJDBCConnectionPoolRuntimes.length);
                for (int i = 0; i < mbJDBCConnectionPoolRuntimes.length; i++) {
                    xServerMBeanDataVO.setJdbcName(i, mbJDBCConnectionPoolRuntimes[i].getName());
                    xServerMBeanDataVO.setJdbcMaxCapacity(i, mbJDBCConnectionPoolRuntimes[i].getMaxCapacity());
                    xServerMBeanDataVO.setJdbcActiveConnectionsCurrentCount(i, mbJDBCConnectionPoolRuntimes[i]
                            .getActiveConnectionsCurrentCount());
                }
            }

        } catch (Exception e) {
            // Any failure throws away the partly filled VO and returns a fresh one holding only
            // the time. It also marks the context for reconnection, because the cached MBean
            // references may be stale.
            bConnectError = true;
            xServerMBeanDataVO = new ServerMBeanDataVO();
            xServerMBeanDataVO.setTime(System.currentTimeMillis());
            if (this.xWeblogicServerVO == null)
                logger.printErr("Weblogic Server JMX MBean get error!! : " + e.toString());
            else
                logger.printErr(xWeblogicServerVO.getServerName(), "Weblogic Server JMX MBean get error!! : "
                        + e.toString());

        }

        return xServerMBeanDataVO;
    }

    /**
     * WebLogic MBeanHome 으로 부터, 그 도메인에 속한 서버 이름을 가져오는 메소드.
     * 이 메소드를 사용하기 위해서는 먼저 WebLogic Server에 접속가 이루어 되어 있어야 한다.
     * setContext() 메소드를 사용하여 WebLogic Server에 
     * 성공적으로 연결된 후, 이 메소드를 호출하면 현재 MBeanHome에 등록되어 있는 
     * 서버의 정보를 리턴한다.
     * 
     * @return MBeanHome이 가지고 있는 도메인의 서버 정보.
     */
    public Set getAllServer() {
        // Queries by the "Server" type through mbHelperHome. That field is null until setContext
        // has run once, and it is replaced on each reconnect.
        return mbHelperHome.getMBeansByType("Server");
    }

    /**
     * WebLogic URL을 이용하여  연결하고 그 정보를 이용해 MBeanHome 정보를 얻어오는 메소드.
     * WebLogic Server의 User와 Password 로 연결하고, 정상적으로 연결이 이루어
     * 졌거나, 에러가 났을시의 결과를 로그로 남긴다.
     * 
     * @return 연결 및 MBean 수집 성공 여부.
     */
    public boolean setContext() {
        // Set first, so a failure at any step below leaves a reconnect pending, even if an earlier
        // connection had succeeded.
        bConnectError = true;
        try {

            ConsoleLogger.printInfo("Connecting to t3://" + xWeblogicServerVO.getHostIP() + ":"
                    + xWeblogicServerVO.getServerPort() + "  at " + xWeblogicServerVO.getServerName() + "  in "
                    + xWeblogicDomainVO.getDomainName());

            mbHelperHome = Helper.getMBeanHome(xWeblogicDomainVO.getUserName(),
                    xWeblogicDomainVO.getUserPassword(), "t3://" + xWeblogicServerVO.getHostIP() + ":"
                            + xWeblogicServerVO.getServerPort(), xWeblogicServerVO.getServerName());

            mbServer = mbHelperHome.getMBeanServer();
            // mbHome is taken from the remote MBean server. Most of the name-based lookups below
            // go through it.
            mbHome = mbServer.getMBeanHome();

            ConsoleLogger.printInfo("Connected from t3://" + xWeblogicServerVO.getHostIP() + ":"
                    + xWeblogicServerVO.getServerPort() + "  at " + xWeblogicServerVO.getServerName() + "  in "
                    + xWeblogicDomainVO.getDomainName());

            // JVMRuntime
            mbJvmRuntime = (JVMRuntimeMBean) mbHome.getRuntimeMBean(xWeblogicServerVO.getServerName(),
                    "JVMRuntime");

            // ExecuteQueueRuntime(s)
            Set setExecuteQueue = mbHelperHome.getMBeansByType("ExecuteQueueRuntime");
            // Every execute queue whose name contains "Default" is looked up, and the last one the
            // iterator returns is kept. If none matches, the field keeps its earlier value, which
            // is null on the first connect, and getSample then fails into its catch.
            int i = 0;
            Iterator it = setExecuteQueue.iterator();
            while (it.hasNext()) {
                // The shared mbRuntime field is overwritten by these loops, so getMbRuntime
                // returns whichever MBean was iterated last.
                mbRuntime = (RuntimeMBean) it.next();
                if (mbRuntime.getName().indexOf("Default") > -1) {
                    mbExecuteQueueRuntime = (ExecuteQueueRuntimeMBean) mbHome.getRuntimeMBean(mbRuntime.getName(),
                            "ExecuteQueueRuntime");
                    i++;
                }
            }

            // ServerRuntime
            mbServerRuntime = (ServerRuntimeMBean) mbHelperHome.getRuntimeMBean(xWeblogicServerVO.getServerName(),
                    "ServerRuntime");

            // WebAppComponentRuntime(s)
            Set setWebAppComponentRuntime = mbHelperHome.getMBeansByType("WebAppComponentRuntime");
            // The size comes from getWebAppComponetRuntimeTokenSize, which applies the same four
            // name exclusions as the match test below. The count and the fill loop therefore
            // agree, and i stays in bounds.
            mbWebAppComponentRuntimes = new WebAppComponentRuntimeMBean[getWebAppComponetRuntimeTokenSize(setWebAppComponentRuntime)];
            i = 0;
            Iterator it1 = setWebAppComponentRuntime.iterator();
            while (it1.hasNext()) {
                mbRuntime = (WebAppComponentRuntimeMBean) it1.next();
                if (getWebAppComponetRuntimeTypeMatch(mbRuntime.getName())) {
                    mbWebAppComponentRuntimes[i] = (WebAppComponentRuntimeMBean) mbRuntime;
                    i++;
                }
            }

            // JTARuntime
            mbJTARuntime = mbServerRuntime.getJTARuntime();

            // EJBPoolRuntime(s)
            // EJBTransactionRuntime(s)
            Set setStatelessEJBRuntime = mbHelperHome.getMBeansByType("StatelessEJBRuntime");
            // The pool and transaction arrays run in parallel: index i in both belongs to the same
            // stateless EJB runtime.
            mbEJBPoolRuntimes = new EJBPoolRuntimeMBean[setStatelessEJBRuntime.size()];
            mbEJBTransactionRuntimes = new EJBTransactionRuntimeMBean[setStatelessEJBRuntime.size()];
            i = 0;
            for (Iterator it2 = setStatelessEJBRuntime.iterator(); it2.hasNext();) {
                StatelessEJBRuntimeMBean rt = (StatelessEJBRuntimeMBean) it2.next();
                mbEJBPoolRuntimes[i] = rt.getPoolRuntime();
                mbEJBTransactionRuntimes[i] = rt.getTransactionRuntime();
                i++;
            }

            // EJBCacheRuntime(s) - Stateful
            // EJBLockingRuntime(s) - Stateful
            // EJBTransactionRuntime(s) - Stateful
            Set setStatefulEJBRuntime = mbHelperHome.getMBeansByType("StatefulEJBRuntime");
            // The cache, locking and transaction arrays run in parallel per stateful EJB runtime,
            // in the set's iteration order.
            mbSFSB_EJBCacheRuntimes = new EJBCacheRuntimeMBean[setStatefulEJBRuntime.size()];
            mbSFSB_EJBLockingRuntimes = new EJBLockingRuntimeMBean[setStatefulEJBRuntime.size()];
            mbSFSB_EJBTransactionRuntimes = new EJBTransactionRuntimeMBean[setStatefulEJBRuntime.size()];
            i = 0;
            for (Iterator it3 = setStatefulEJBRuntime.iterator(); it3.hasNext();) {
                StatefulEJBRuntimeMBean rt = (StatefulEJBRuntimeMBean) it3.next();
                mbSFSB_EJBCacheRuntimes[i] = rt.getCacheRuntime();
                mbSFSB_EJBLockingRuntimes[i] = rt.getLockingRuntime();
                mbSFSB_EJBTransactionRuntimes[i] = rt.getTransactionRuntime();

                i++;
            }

            // JMSRuntime
            Set setJMSRuntime = mbHelperHome.getMBeansByType("JMSRuntime");
            mbJMSRuntimes = new JMSRuntimeMBean[setJMSRuntime.size()];
            i = 0;
            for (Iterator it4 = setJMSRuntime.iterator(); it4.hasNext();) {
                mbRuntime = (RuntimeMBean) it4.next();
                // Each JMS runtime found by type is fetched again through mbHome by its name.
                mbJMSRuntimes[i] = (JMSRuntimeMBean) mbHome.getRuntimeMBean(mbRuntime.getName(), "JMSRuntime");
                i++;
            }

            // JDBCConnectionPoolRuntime(s)
            Set setJDBCConnectionPoolRuntime = mbHelperHome.getMBeansByType("JDBCConnectionPoolRuntime");
            mbJDBCConnectionPoolRuntimes = new JDBCConnectionPoolRuntimeMBean[setJDBCConnectionPoolRuntime.size()];
            i = 0;
            for (Iterator it5 = setJDBCConnectionPoolRuntime.iterator(); it5.hasNext();) {
                mbRuntime = (RuntimeMBean) it5.next();
                // The same pattern as JMS: each pool found by type is fetched by name through
                // mbHome. Its order sets the JDBC indexes that getSample writes.
                mbJDBCConnectionPoolRuntimes[i] = (JDBCConnectionPoolRuntimeMBean) mbHome.getRuntimeMBean(
                        mbRuntime.getName(), "JDBCConnectionPoolRuntime");
                i++;
            }

            // weblogic connect...
            bConnectError = false;

            if (this.xWeblogicServerVO == null)
                logger.printInfo("Weblogic Server Connected!!");
            else
                logger.printInfo(xWeblogicServerVO.getServerName(), "Weblogic Server Connected!!");

            // Reached only when every lookup above succeeded and bConnectError was cleared, so
            // getSample can use all the cached references.
            return true;

        } catch (Exception e) {
            // The failure is logged with the exception text. bConnectError stays true, so the next
            // getSample retries the whole connection.
            if (this.xWeblogicServerVO == null)
                logger.printErr("Weblogic Server Connect fail!! : " + e.toString());
            else
                logger.printErr(xWeblogicServerVO.getServerName(), "Weblogic Server Connect fail!! : " + e.toString());

            bConnectError = true;
            return false;
        }
    }

    /**
     * MBean의 type 이 WebAppComponetRuntime 인 것의 개수를 리턴한다.
     * 
     * @param mbTypeSet
     *            MBean type 이  WebAppComponetRuntime 인 것의 목록.
     * @return mbTypeSet의  집합중, 시스템에서 자동 생성되는 console_console,
     *             uddiexplorer등 뺀 나머지 WebServer의 개수
     */
    private int getWebAppComponetRuntimeTokenSize(Set mbTypeSet) {
        // Counts the names that contain none of console_console, uddiexplorer, wl_management and
        // uddi_uddi. For example, "shop_shop_app" is counted and "console_console_x" is not. This
        // list must stay identical to the one in getWebAppComponetRuntimeTypeMatch, because the
        // count sizes the array that method fills.
        RuntimeMBean mbRuntime = null;
        int count = 0;
        for (Iterator it = mbTypeSet.iterator(); it.hasNext();) {
            mbRuntime = (RuntimeMBean) it.next();
            String Name = mbRuntime.getName();
            if (Name.indexOf("console_console") == -1) {
                if (Name.indexOf("uddiexplorer") == -1) {
                    if (Name.indexOf("wl_management") == -1) {
                        if (Name.indexOf("uddi_uddi") == -1) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * With a null string it returns the set's size; otherwise it returns the number of
     * comma-separated tokens. For example, "a,b,c" gives 3, and "a,,b" gives 2 because
     * StringTokenizer skips empty tokens.
     */
    private int getStringTokenSize(Set mbTypeSet, String str) {
        if (str == null) {
            return mbTypeSet.size();
        }
        StringTokenizer st = new StringTokenizer(str, ",");
        return st.countTokens();
    }

    /**
     * Returns true only when the name contains none of the four excluded substrings. These are the
     * same ones getWebAppComponetRuntimeTokenSize checks.
     */
    private boolean getWebAppComponetRuntimeTypeMatch(String Str) {
        boolean rtn = false;
        if (Str.indexOf("console_console") == -1) {
            if (Str.indexOf("uddiexplorer") == -1) {
                if (Str.indexOf("wl_management") == -1) {
                    if (Str.indexOf("uddi_uddi") == -1) {
                        rtn = true;
                    }
                }
            }
        }
        return rtn;
    }

    /**
     * 콤마로 구분된 tokenStr 의 토큰 중 하나라도 findStr 에 포함되어 있는지 체크한다
     * 
     * @param tokenStr
     *            콤마로 구분된 토큰 목록. null 이면 항상 일치로 본다.
     * @param findStr
     *            토큰을 찾을 대상 문자열.
     * @return 일치하는 토큰이 있거나 tokenStr 이 null 이면 true
     */
    private boolean getTypeMatch(String tokenStr, String findStr) {
        // Each token is tested as a substring of findStr, and the first hit returns true. For
        // example, tokens "Default,weblogic" against "weblogic.kernel.Default" match on "Default".
        // A non-null string with no tokens, such as "", returns false.
        if (tokenStr != null) {
            StringTokenizer st = new StringTokenizer(tokenStr, ",");
            String str;
            while (st.hasMoreElements()) {
                str = st.nextToken();
                if (findStr.indexOf(str) > -1) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    public MBeanHome getMbHelperHome() {
        return mbHelperHome;
    }

    /**
     * Replacing the home here does not clear bConnectError. While the flag is true, the next
     * getSample still runs setContext, which overwrites this value.
     */
    public void setMbHelperHome(MBeanHome mbHelperHome) {
        this.mbHelperHome = mbHelperHome;
    }

    public MBeanHome getMbHome() {
        return mbHome;
    }

    /**
     * The cached runtime MBean fields were looked up through the previous home, so setting a new
     * one does not refresh them. Only setContext does.
     */
    public void setMbHome(MBeanHome mbHome) {
        this.mbHome = mbHome;
    }

    public RuntimeMBean getMbRuntime() {
        return mbRuntime;
    }

    /**
     * The next setContext overwrites this value while it iterates the runtime MBean sets.
     */
    public void setMbRuntime(RuntimeMBean mbRuntime) {
        this.mbRuntime = mbRuntime;
    }

    public RemoteMBeanServer getMbServer() {
        return mbServer;
    }

    public void setMbServer(RemoteMBeanServer mbServer) {
        this.mbServer = mbServer;
    }

    public WeblogicDomainVO getXWeblogicDomainVO() {
        return this.xWeblogicDomainVO;
    }

    /**
     * The new domain's interval is used at the next sample. Its credentials and domain name are
     * used only at the next reconnect.
     */
    public void setXWeblogicDomainVO(WeblogicDomainVO weblogicDomainVO) {
        this.xWeblogicDomainVO = weblogicDomainVO;
    }

    public WeblogicServerVO getXWeblogicServerVO() {
        return this.xWeblogicServerVO;
    }

    /**
     * The server name set here is used in log tags right away. Host, port and the MBean lookups
     * change only when setContext runs again.
     */
    public void setXWeblogicServerVO(WeblogicServerVO weblogicServerVO) {
        this.xWeblogicServerVO = weblogicServerVO;
    }
}
