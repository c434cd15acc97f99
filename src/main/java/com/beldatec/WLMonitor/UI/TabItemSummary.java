/*
 * Builds a six-chart summary panel for one WebLogic server. Each LineGraphJPanel gets a title
 * constant and the same server and MBean data-list objects, so every chart reads from shared
 * state. After construction, callers place the panel returned by getSummaryTabItem and call
 * repaint on each refresh, which recomputes every chart and then asks Swing to redraw them.
 */
package com.beldatec.WLMonitor.UI;

import com.beldatec.WLMonitor.UI.graph.LineGraphJPanel;
import com.beldatec.WLMonitor.log.Logger;
import com.beldatec.WLMonitor.vo.DefineCommonVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataListVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class TabItemSummary{
    JPanel xSummaryPanel;

    LineGraphJPanel xGraphCanvasHeapUsed ;
    LineGraphJPanel xGraphCanvasExecuteThreads ;
    LineGraphJPanel xGraphOpenSockets ;
    LineGraphJPanel xGraphOpenSessions ;
    LineGraphJPanel xGraphCanvasJDBC;
    LineGraphJPanel xGraphCanvasThroughput ;

    Logger logger = Logger.getInstance();
    WeblogicServerVO xWeblogicServerVO = null;
    ServerMBeanDataListVO xServerMBeanDataListVO = null;

    public TabItemSummary(WeblogicServerVO xWeblogicServerVO,
        ServerMBeanDataListVO xServerMBeanDataListVO){

        this.xWeblogicServerVO = xWeblogicServerVO;
        this.xServerMBeanDataListVO = xServerMBeanDataListVO;

        xSummaryPanel = new JPanel();
        // Three rows by two columns with 2-pixel gaps; the six charts added below fill it row by
        // row, so heap and threads share the top row, JDBC and throughput the middle one, and
        // sockets and sessions the bottom one.
        xSummaryPanel.setLayout(new GridLayout(3,2 ,2 ,2));
        xGraphCanvasHeapUsed = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_UTILIZATION_TITLE,xWeblogicServerVO ,xServerMBeanDataListVO);
        xGraphCanvasHeapUsed.setGraphValue(0, 100);
        xGraphCanvasExecuteThreads = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_EXECUTE_THREADS_TITLE,xWeblogicServerVO ,xServerMBeanDataListVO);
        xGraphCanvasExecuteThreads.setGraphValue(0, 20);
        // The open-sockets chart gets no setGraphValue call, so it keeps whatever
        // LineGraphJPanel's constructor sets.
        xGraphOpenSockets = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_OPEN_SOCKETS_TITLE,xWeblogicServerVO ,xServerMBeanDataListVO);
        xGraphOpenSessions = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_OPEN_SESSIONS_TITLE,xWeblogicServerVO ,xServerMBeanDataListVO);
        xGraphOpenSessions.setGraphValue(0, 2000);
        xGraphCanvasThroughput = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_THROUGHPUT_TITLE,xWeblogicServerVO ,xServerMBeanDataListVO);
        xGraphCanvasThroughput.setGraphValue(0, 100);
        xGraphCanvasJDBC = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_JDBC_TITLE,xWeblogicServerVO ,xServerMBeanDataListVO);
        xGraphCanvasJDBC.setGraphValue(0, 100);

        // Grid position follows this add order, not the order the fields are declared in.
        xSummaryPanel.add(xGraphCanvasHeapUsed);
        xSummaryPanel.add(xGraphCanvasExecuteThreads);
        xSummaryPanel.add(xGraphCanvasJDBC);
        xSummaryPanel.add(xGraphCanvasThroughput);
        xSummaryPanel.add(xGraphOpenSockets);
        xSummaryPanel.add(xGraphOpenSessions);

    }

    public JPanel getSummaryTabItem(){
        return xSummaryPanel;
    }

    /**
     * This is a plain method, not a Swing override, because this class is not a component, so
     * callers must invoke it themselves. All six calcData calls finish before the first repaint
     * request is made.
     */
    public void repaint(){
        xGraphCanvasHeapUsed.calcData();
        xGraphCanvasExecuteThreads.calcData();
        xGraphCanvasJDBC.calcData();
        xGraphCanvasThroughput.calcData();
        xGraphOpenSockets.calcData();
        xGraphOpenSessions.calcData();

        xGraphCanvasHeapUsed.repaint();
        xGraphCanvasExecuteThreads.repaint();
        xGraphCanvasJDBC.repaint();
        xGraphCanvasThroughput.repaint();
        xGraphOpenSockets.repaint();
        xGraphOpenSessions.repaint();
    }

}
