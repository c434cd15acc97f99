/*
 * Builds a five-chart summary panel for one WebLogic server. It uses the LineGraphJPanel
 * constructor that also takes DefineCommonVO.TAB_SUMMARY_TYPE, and every chart shares the same
 * server and MBean data-list objects. After construction, callers take the panel from
 * getSummaryTabItem and call repaint on each refresh to recompute and redraw all charts.
 */
package com.beldatec.WLMonitor.UI;

import com.beldatec.WLMonitor.UI.graph.LineGraphJPanel;
import com.beldatec.WLMonitor.log.Logger;
import com.beldatec.WLMonitor.vo.DefineCommonVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataListVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class TabSummary{
    JPanel xSummaryPanel;

    LineGraphJPanel xGraphCanvasHeapUtilization ;
    LineGraphJPanel xGraphCanvasExecuteThreadUtilization ;
    LineGraphJPanel xGraphCanvasExecuteThreadPendingRequest ;
    LineGraphJPanel xGraphCanvasThroughput ;
    LineGraphJPanel xGraphCanvasOpenSockets ;

    Logger logger = Logger.getInstance();
    WeblogicServerVO xWeblogicServerVO = null;
    ServerMBeanDataListVO xServerMBeanDataListVO = null;

    public TabSummary(WeblogicServerVO xWeblogicServerVO,
                               ServerMBeanDataListVO xServerMBeanDataListVO){
        this.xWeblogicServerVO = xWeblogicServerVO;
        this.xServerMBeanDataListVO = xServerMBeanDataListVO;

        xSummaryPanel = new JPanel();
        // With three rows fixed, GridLayout derives the columns as (5 + 3 - 1) / 3 = 2, so the
        // five charts fill a 3x2 grid row by row and the last cell of the bottom row stays empty.
        xSummaryPanel.setLayout(new GridLayout(3,2 ,2 ,2));
        // The fourth argument selects the LineGraphJPanel constructor that takes a tab type; all
        // five charts here pass the same TAB_SUMMARY_TYPE.
        xGraphCanvasHeapUtilization = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_SUMMARY_HEAP_UTILIZATION,xWeblogicServerVO ,xServerMBeanDataListVO, DefineCommonVO.TAB_SUMMARY_TYPE);
        xGraphCanvasHeapUtilization.setGraphValue(0, 100);
        xGraphCanvasExecuteThreadUtilization = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_SUMMARY_THREAD_UTILIZATION,xWeblogicServerVO ,xServerMBeanDataListVO, DefineCommonVO.TAB_SUMMARY_TYPE);
        xGraphCanvasExecuteThreadUtilization.setGraphValue(0, 100);
        xGraphCanvasExecuteThreadPendingRequest = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_SUMMARY_PENDING_REQUEST,xWeblogicServerVO ,xServerMBeanDataListVO, DefineCommonVO.TAB_SUMMARY_TYPE);
        // Pending requests use 20 as the second setGraphValue argument, where the other four
        // charts here use 100.
        xGraphCanvasExecuteThreadPendingRequest.setGraphValue(0, 20);
        xGraphCanvasThroughput = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_SUMMARY_THROUGHPUT,xWeblogicServerVO ,xServerMBeanDataListVO, DefineCommonVO.TAB_SUMMARY_TYPE);
        xGraphCanvasThroughput.setGraphValue(0, 100);
        xGraphCanvasOpenSockets = new LineGraphJPanel(DefineCommonVO.LINE_GRAPH_SUMMARY_OPEN_SOCKETS,xWeblogicServerVO ,xServerMBeanDataListVO, DefineCommonVO.TAB_SUMMARY_TYPE);
        xGraphCanvasOpenSockets.setGraphValue(0, 100);

        xSummaryPanel.add(xGraphCanvasHeapUtilization);
        xSummaryPanel.add(xGraphCanvasExecuteThreadUtilization);
        xSummaryPanel.add(xGraphCanvasExecuteThreadPendingRequest);
        xSummaryPanel.add(xGraphCanvasThroughput);
        xSummaryPanel.add(xGraphCanvasOpenSockets);
    }

    public JPanel getSummaryTabItem(){
        return xSummaryPanel;
    }

    /**
     * This is a plain method, not a Swing override, because this class is not a component. All
     * five calcData calls finish before the first repaint request, and both passes follow the
     * grid's add order.
     */
    public void repaint(){
        xGraphCanvasHeapUtilization.calcData();
        xGraphCanvasExecuteThreadUtilization.calcData();
        xGraphCanvasExecuteThreadPendingRequest.calcData();
        xGraphCanvasThroughput.calcData();
        xGraphCanvasOpenSockets.calcData();

        xGraphCanvasHeapUtilization.repaint();
        xGraphCanvasExecuteThreadUtilization.repaint();
        xGraphCanvasExecuteThreadPendingRequest.repaint();
        xGraphCanvasThroughput.repaint();
        xGraphCanvasOpenSockets.repaint();
    }

}
