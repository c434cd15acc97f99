/*
 * Draws a time-series line chart inside a Swing panel, either for one metric group of one
 * monitored server or for one metric across all servers on a summary tab. paint lays out the plot
 * area from the panel size, draws the axes, grid, time labels and legend, builds the series list
 * on first use through setGraphItem, and then calls drawGraph to plot every stored sample. Each
 * series is a LineGraphVO naming a getter on ServerMBeanDataVO; values are read by reflection,
 * mapped to pixels by convertTimeToXPixel and convertValueToYPixel, and compared against a
 * per-series limit. calcData runs the same limit check on only the newest sample, logs breaches
 * and flags the server in MainVO. The static dayMode flag is shared by every panel and switches
 * all of them between a one-hour and a twelve-hour window.
 */
package com.beldatec.WLMonitor.UI.graph;

import com.beldatec.WLMonitor.UI.ServerTabItem;
import com.beldatec.WLMonitor.UI.ServerTabPanelThread;
import com.beldatec.WLMonitor.log.Logger;
import com.beldatec.WLMonitor.vo.DefineCommonVO;
import com.beldatec.WLMonitor.vo.LineGraphVO;
import com.beldatec.WLMonitor.vo.MainVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataListVO;
import com.beldatec.WLMonitor.vo.ServerMBeanDataVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.LinkedList;

import javax.swing.JPanel;

public class LineGraphJPanel extends JPanel {
	/**
	 * Ids stored on the series built in setGraphItem; OpenSessionsId also serves as the panel
	 * title that selects the per-web-app session graph and its indexed getter call.
	 */
	final static String HeapUtilizationId        = "HeapUtilization";
	final static String ExecuteThreadUtilizationId = "ExecuteThreadUtilization";	
	final static String ExecuteThreadTotalId     = "ExecuteThreadTotal";	
	final static String ExecuteThreadActiveId    = "ExecuteThreadActive";
	final static String ExecuteThreadPendingId   = "ExecuteThreadPending";	
	final static String OpenSessionsId           = "OpenSessions";
	final static String OpenSocketsId            = "OpenSockets";
	
	/**
	 * Pixel margins around the plot rectangle: 40 on the left for Y labels, 30 on the right, and
	 * 50 below, which holds the time labels 20 px under the axis and the legend 40 px under it.
	 * The top margin is zero because paint adds the title font height instead.
	 */
	final int GRAPH_SX_MARGIN       = 40;
	final int GRAPH_SY_MARGIN       = 0;	
	final int GRAPH_EX_MARGIN       = 30;
	final int GRAPH_EY_MARGIN       = 50;
	
	/**
	 * Window lengths in milliseconds. DAY_LONG_VALUE is twelve hours (12 × 3,600,000 = 43,200,000
	 * ms) split into twelve one-hour ticks; the hour window is split into six ten-minute ticks.
	 */
	final long HOUR_LONG_VALUE            = (60*60*1000);
	final long DAY_LONG_VALUE             = (HOUR_LONG_VALUE*12);
	final long TEN_MINUTE_LONG_VALUE      = (1000*60*10);
	final int GRAPH_DIVIDE_HOUR_CNT   = 6;
	final int GRAPH_DIVIDE_DAY_CNT  = 12;
	/**
	 * paint overwrites the X tick count and both window lengths from dayMode on every call, so
	 * setting them from outside lasts only until the next paint.
	 */
	int graphXDivideCnt      = GRAPH_DIVIDE_HOUR_CNT;
	int graphYDivideCnt      = 5;
	long graphXLongTotalValue;	
	long graphXLongDivideValue;	

	// hour graph를 draw할것인지, day graph를 draw할것인지.
	static boolean dayMode        = false;	
	/**
	 * Field initializers run once per panel, so the data-list array is captured from the
	 * ServerTabPanelThread singleton at construction. Position 1 of that array is the reference
	 * sample list for non-server tabs and the null guard in drawGraph and setGraphItem.
	 */
	ServerTabPanelThread xServerTabPanelThread = ServerTabPanelThread.getInstance();	
	ServerMBeanDataListVO[] xServerMBeanDataListVOArray = xServerTabPanelThread.getXServerMBeanDataListVO();
	ServerTabItem[] xServerTabItemArray = null;	
	/**
	 * Y range of the plot. Within the drawing code maxValueY only grows: setGraphItem raises it to
	 * a limit and calcData/drawGraph raise it to any larger sample, so later paints keep the lines
	 * inside the frame; setMaxValueY and setGraphValue set it directly.
	 */
	int maxValueY            = 100;
	int minValueY            = 0;
	/**
	 * Pixels left over when graphHeight is not a multiple of the Y tick spacing; paint stores it
	 * and convertValueToYPixel shrinks the value scale by it so the maximum lands on the topmost
	 * grid tick.
	 */
	int yRem				 = 0;
	long minValueX           = 0;
	long maxValueX           = 0;	
	long startValueX         = 0;
	int prevLinePX;
	int prevLinePY;	
	int linePX;
	int linePY;	
	String title = "";
	Font titleFont;
	Font defaultFont;	
	FontMetrics defaultFontMetrics;
	/**
	 * Series to plot, one LineGraphVO each, in legend and color order. It stays empty until paint
	 * calls setGraphItem, so calcData checks no series before then.
	 */
	LinkedList graphItem = new LinkedList();

	WeblogicServerVO xWeblogicServerVO       = null;
	ServerMBeanDataListVO xServerMBeanDataListVO = null;
	LinkedList xLinkedList;	
	LineGraphVO tmpLineGraphVO;
	Logger logger                = Logger.getInstance();
	
	// 2 : 서버 탭
	int tabType									= DefineCommonVO.TAB_SERVER_TYPE;
	int canvasX;
	int canvasY;
	int graphPX;
	int graphPY;	
	int graphWidth;
	int graphHeight;
	long currentTime;
	int currentHour;
	Date currentDate;
	Thread t;
	
	/**
	 * Without data VOs, calcData and drawGraph return at their null checks and only the frame,
	 * axes and time labels are drawn; setGraphItem still runs on paint and reads the VOs for any
	 * title it recognizes.
	 */
	public LineGraphJPanel() {
		super();		
		this.title = "noname";
	}
	
	public LineGraphJPanel(String title) {
		super();
		this.title = title;
	}	

	/**
	 * Only this constructor sets tabType; the others keep the server-tab default, which makes
	 * calcData and drawGraph read this panel's own sample list.
	 */
	public LineGraphJPanel(String title, WeblogicServerVO xWeblogicServerVO, ServerMBeanDataListVO xServerMBeanDataListVO, int tabType) {
		super();
		this.tabType = tabType;
		this.title = title;
		this.xWeblogicServerVO = xWeblogicServerVO;
		this.xServerMBeanDataListVO = xServerMBeanDataListVO;
	}
	
	public LineGraphJPanel(String title, WeblogicServerVO xWeblogicServerVO, ServerMBeanDataListVO xServerMBeanDataListVO) {
		super();
		this.title = title;
		this.xWeblogicServerVO = xWeblogicServerVO;
		this.xServerMBeanDataListVO = xServerMBeanDataListVO;
	}
		
	/**
	 * Overload taking a Graphics, not Component.repaint(); it paints synchronously into the given
	 * context instead of scheduling a repaint.
	 */
	public void repaint(Graphics g) {
		paint(g);
	}

	/**
	 * Overrides paint without calling super.paint, so the panel fills its own background and no
	 * border or child components are painted. Layout is recomputed from the current size each
	 * call, and drawGraph at the end depends on graphPX, graphPY, graphWidth, graphHeight, yRem
	 * and the X window set here.
	 */
	public void paint(Graphics g) {		
		this.canvasX = this.getWidth();
		this.canvasY = this.getHeight();		
		defaultFont = g.getFont();
		titleFont = new Font(defaultFont.getFontName(), Font.BOLD, 12);
		
		g.setFont(titleFont);
		g.setColor(Color.WHITE);
		g.fillRect(0,0,canvasX -1, canvasY -1);		
		
		// Plot rectangle example: a 500×300 panel with a 15 px title font gives origin (40,15),
		// width 500-(40+30) = 430 and height 300-(15+50) = 235.
		graphPX = GRAPH_SX_MARGIN;
		graphPY = GRAPH_SY_MARGIN + this.getFontMetrics(titleFont).getHeight();	
		graphWidth = canvasX - (graphPX + GRAPH_EX_MARGIN);
		graphHeight = canvasY - (graphPY + GRAPH_EY_MARGIN);
		
		g.setColor(Color.BLACK);
		// Centered over the plot area rather than the whole panel; the baseline at y=12 fits the
		// 12-point bold title font.
		int titleX = ((graphWidth - this.getFontMetrics(titleFont).stringWidth(title)) / 2) + graphPX;		
		g.drawString(title, titleX, 12);
		// Draw Graph const
		if(dayMode == true) {
			// Day mode uses 12 ticks one hour apart over twelve hours; otherwise 6 ticks ten
			// minutes apart over one hour.
			graphXDivideCnt = GRAPH_DIVIDE_DAY_CNT;
			graphXLongTotalValue =  DAY_LONG_VALUE;
			graphXLongDivideValue = HOUR_LONG_VALUE;
		} else{
			graphXDivideCnt = GRAPH_DIVIDE_HOUR_CNT;
			graphXLongTotalValue =HOUR_LONG_VALUE;
			graphXLongDivideValue = TEN_MINUTE_LONG_VALUE;
		}

		// Draw Graph ground
		g.setColor(Color.BLACK);
	    // Plot frame; the two lines after it run one pixel outside the left and bottom edges to
	    // thicken the axes.
	    g.drawRect(graphPX,graphPY,graphWidth,graphHeight);	   
	   // bold Line
	    g.drawLine(graphPX -1,graphPY,graphPX -1,graphHeight + graphPY + 1);
	    g.drawLine(graphPX -1,graphPY + graphHeight + 1,graphPX + graphWidth,graphPY + graphHeight + 1);
		
		g.setColor(Color.RED);
		g.setFont(defaultFont);
		defaultFontMetrics = this.getFontMetrics(defaultFont);		
		// Tick spacing is at least 1 px so the loop below always advances. With graphHeight 203 it
		// is 40, giving ticks 203, 163, 123, 83, 43 and 3 px below graphPY, labelled 0, 20, 40,
		// 60, 80 and 100 for the range 0..100; stepY is integer division, so a range not divisible
		// by 5 truncates the labels.
		int yDivideHeight = Math.max(1, graphHeight/graphYDivideCnt);
		int value = minValueY;
		// draw Graph Y points		        
		int stepY = (maxValueY - minValueY)/graphYDivideCnt;
		// Walks up from the bottom edge; the label count is graphHeight / yDivideHeight + 1,
		// normally six, and the top tick sits yRem px below graphPY.
		for (int y = graphPY + graphHeight; y >= graphPY; y -= yDivideHeight) {
	         g.setColor(Color.BLACK);
	         g.drawLine(graphPX-5, y, graphPX-1, y);
	         int valueX = defaultFontMetrics.stringWidth(Integer.toString(value));
	         g.drawString(Integer.toString(value), graphPX-5 - valueX, y + 5);
	         value += stepY;
	         // Grid lines only for interior ticks; the bottom tick coincides with the frame edge,
	         // as does a tick exactly at graphPY.
	         if(y > graphPY && y < graphPY + graphHeight) {
		         g.setColor(Color.LIGHT_GRAY);
		         g.drawLine(graphPX + 1, y, graphPX+graphWidth, y);	        	 
	         }	         
		}
		// 나머지영역을 구해서, rem을 더해주기 위해
		yRem = graphHeight % yDivideHeight;
		
        // draw Graph X points //
        // 현재시간을 구한다.
		currentTime = System.currentTimeMillis();
		// The window always ends at the current wall-clock time, so the graph scrolls left as time
		// passes; convertTimeToXPixel relies on minValueX and maxValueX set here.
		maxValueX = currentTime;
		minValueX = maxValueX - graphXLongTotalValue;
		startValueX = minValueX;
		Date tmpDate = new Date(startValueX);				
		// Integer division: with graphWidth 430 and 6 ticks the spacing is 71 px, so the last tick
		// label sits at graphPX+426 while the window end maps to graphPX+430.
		int xDivideWidth = graphWidth/graphXDivideCnt;
		
		// startValue의 위치를 구해서, 해당 위치에 값을 적는다.
		int valueX = graphPX + (int)((startValueX - minValueX) / graphXLongDivideValue) * xDivideWidth;
		// Inclusive of maxValueX, so hour mode labels 7 ticks (3,600,000 / 600,000 + 1) and day
		// mode 13. The first tick is at graphPX because startValueX equals minValueX.
		for(long x = startValueX ; x <= maxValueX; x+=graphXLongDivideValue){
			tmpDate = new Date(x);
			StringBuffer timeString = new StringBuffer();
			// Day mode shows the hour only; hour mode shows H:MM with the minute zero-padded, e.g.
			// 9:05, both from the default time zone through Date.getHours/getMinutes.
			if(dayMode == true) {
				timeString.append(Integer.toString(tmpDate.getHours()));
			} else{
				timeString.append(Integer.toString(tmpDate.getHours()));
				timeString.append(":");
				if(tmpDate.getMinutes() < 10)
					timeString.append("0");
				timeString.append(Integer.toString(tmpDate.getMinutes()));								
			}

			g.setColor(Color.BLACK);
			// Tick mark 5 px below the axis, with its label centered on it 20 px below.
			g.drawLine(valueX,graphPY + graphHeight,valueX,graphPY + graphHeight +5);
			g.drawString(timeString.toString(),valueX -defaultFontMetrics.stringWidth(timeString.toString()) /2 , graphPY + graphHeight + 20);			
			valueX += xDivideWidth;			
		}
		// draw graphInfo
		// Graph 내의 항목에 대해서 loop를 돌려서 그 항목이 보여진다는 전제하에
		// 아래쪽에 출력하여 준다. 
		// init Graphitem
		if(graphItem.size() == 0){			
			// When series were created, another repaint is scheduled, and the legend and drawGraph
			// below already use them in this pass. For titles whose series come from sample data,
			// an empty result means this runs again on every paint until data arrives.
			setGraphItem();
			if(graphItem.size() > 0 )
				this.repaint();
		}
		// graphItem이 구해져 있다면.
		if(graphItem.size() > 0 ){
			LineGraphVO xLineGraphVO;
			// 항목들의 전체사이즈를 구한다.
			StringBuffer gTitleAll = new StringBuffer();
			// Legend width is the combined width of all titles plus 20 px per series, matching the
			// 10 px swatch-to-text and 10 px text-to-next-swatch steps in the drawing loop below.
			for(int i=0 ; i< graphItem.size(); i++){
				xLineGraphVO = (LineGraphVO) graphItem.get(i);					
				gTitleAll.append(xLineGraphVO.getTitle());
			}
			// 해당 항목이 그려진 box의 전체 가로, 세로 사이즈구하자.
			int titleWidth = defaultFontMetrics.stringWidth(gTitleAll.toString());
			// 항목갯수만큼 줄간격의 길이를 더해준다.
			titleWidth = titleWidth + ( graphItem.size() * 20 );					
			int titleHeight = defaultFontMetrics.getHeight();
						
			// draw graph info box
			int titlePx = (graphWidth - titleWidth) / 2 + graphPX;			
			// Legend baseline 40 px below the plot, inside the 50 px bottom margin; the box starts
			// 5 px left of and 14 px above it to frame the swatches and text.
			int titlePy = graphPY + graphHeight + 40;
			g.setColor(Color.LIGHT_GRAY);
			g.drawRect(titlePx -5, titlePy -14, titleWidth, titleHeight);
			
			// Each entry is a 5×5 color swatch, the title 10 px to its right, then a 10 px gap
			// before the next swatch.
			for(int i=0; i< graphItem.size(); i++){
				xLineGraphVO = (LineGraphVO) graphItem.get(i);
				g.setColor(xLineGraphVO.getGraphColor());
				// info line color box				
				g.fillRect(titlePx, titlePy -7, 5, 5);				
				titlePx += 10;
				g.setColor(Color.BLACK);
				// info title
				g.drawString(xLineGraphVO.getTitle(), titlePx, titlePy);
				titlePx = titlePx + 10 + defaultFontMetrics.stringWidth(xLineGraphVO.getTitle());
			}
		}		
		// Series lines are drawn last so they lie over the grid.
		drawGraph(g);		
	}
    
	/**
	 * Checks only the newest sample of each series against its limit, logging breaches through
	 * Logger and flagging the server via MainVO.setError; it draws nothing. It needs graphItem
	 * filled by a prior paint, and it also raises maxValueY for the next paint. The sample list
	 * must be non-empty, since LinkedList.getLast throws NoSuchElementException otherwise.
	 */
	public void calcData(){
		boolean limitOverItem = false;
		int valueY=0;
		int limitOverItemCnt=0;
		if(xServerMBeanDataListVO == null) return;		
				
		// tab에 따라서 serverTab처럼 현재시간과 데이터를 별도로 가지고 있는건
		// linkedlist에서 한다.
		if(tabType == DefineCommonVO.TAB_SERVER_TYPE)
			xLinkedList = xServerMBeanDataListVO.getXLinkedList();
		else{
			// Non-server tabs start from the list at array position 1; below, each series then
			// switches to its own server's list through getServerPos.
			xLinkedList = xServerMBeanDataListVOArray[1].getXLinkedList();				
		}
		ServerMBeanDataVO tmpServerMBeanDataVO = (ServerMBeanDataVO) xLinkedList.getLast();		
		for(int j=0 ; j< graphItem.size(); j++){
			tmpLineGraphVO = (LineGraphVO) graphItem.get(j);
			try{
				if(title.equals(OpenSessionsId) || title.equals(DefineCommonVO.LINE_GRAPH_JDBC_TITLE)){		
					// Session and JDBC graphs call a getter taking an int and pass the series
					// index j, so the j-th series reads the j-th web app or data source in the
					// order setGraphItem created them. A missing method or a non-Integer result is
					// caught below and read as 0.
					Method xValueGetMethod = tmpServerMBeanDataVO.getClass().getDeclaredMethod(tmpLineGraphVO.getValueGetMethod(), new Class[] { Integer.TYPE });
					Object obj = xValueGetMethod.invoke(tmpServerMBeanDataVO,new Object[]{new Integer(j)} );
					valueY = ((Integer) obj).intValue();	
				}else{
					if(tabType == DefineCommonVO.TAB_SERVER_TYPE){									
						Method xValueGetMethod = tmpServerMBeanDataVO.getClass().getDeclaredMethod(tmpLineGraphVO.getValueGetMethod(), new Class[] {} );
						Object obj = xValueGetMethod.invoke(tmpServerMBeanDataVO,new Object[]{} );
						valueY = ((Integer) obj).intValue();
					}else{		
						if(dayMode == true)
							tmpServerMBeanDataVO = (ServerMBeanDataVO) xServerMBeanDataListVOArray[tmpLineGraphVO.getServerPos()].getXLinkedList().getLast();
						else
							tmpServerMBeanDataVO = (ServerMBeanDataVO) xServerMBeanDataListVOArray[tmpLineGraphVO.getServerPos()].getXLinkedListHour().getLast();
							// Runs after either branch above: in day mode the newest sample comes
							// from the server's full list, otherwise from its hour list.
							Method xValueGetMethod = tmpServerMBeanDataVO.getClass().getDeclaredMethod(tmpLineGraphVO.getValueGetMethod(), new Class[] {} );
							Object obj = xValueGetMethod.invoke(tmpServerMBeanDataVO,new Object[]{} );
							valueY = ((Integer) obj).intValue();
					}
				}
			}catch(Exception e){e.printStackTrace(); valueY = 0;}
			// Reached with 0 when the lookup or invoke threw, since the catch prints the trace and
			// resets valueY.
			if(valueY > maxValueY) maxValueY = valueY;
			
			limitOverItem=false;
			// The limit's sign selects the direction: a positive limit is breached when the value
			// reaches it, a negative one when the value falls to it or below, and 0 disables the
			// check. E.g. limit 80 and value 85 logs "HeapUtilization [ 85 <= 80 ]", the getter
			// name minus its leading get; the server named Summary is not logged.
			if(tmpLineGraphVO.getLimitValueY() != 0){
				if(tmpLineGraphVO.getLimitValueY() > 0 && tmpLineGraphVO.getLimitValueY() <= valueY){
					limitOverItem = true;					
					if(!xWeblogicServerVO.getServerName().equals("Summary"))
						logger.printErr(xWeblogicServerVO.getServerName(), tmpLineGraphVO.getValueGetMethod().replaceFirst("get","") + " [ " + valueY + " <= " + tmpLineGraphVO.getLimitValueY() + " ]");
				}
				else if(tmpLineGraphVO.getLimitValueY() < 0 && tmpLineGraphVO.getLimitValueY() >= valueY){
					limitOverItem = true;
					if(!xWeblogicServerVO.getServerName().equals("Summary"))
						logger.printErr(xWeblogicServerVO.getServerName(), tmpLineGraphVO.getValueGetMethod().replaceFirst("get","") + " [ " + valueY + " >= " + tmpLineGraphVO.getLimitValueY() + " ]");
				}
			}
			// A heap reading of exactly 0, including a failed read, counts as a breach whatever
			// the configured limit.
			if( valueY == 0 && tmpLineGraphVO.getValueGetMethod().equals("getHeapUtilization"))
				limitOverItem = true;
			
			if(limitOverItem) {
				tmpLineGraphVO.setLimitOver(true);
				limitOverItemCnt++;
			}
		}				
				
		// setErr
		if(limitOverItemCnt > 0){			
			// One flag per server however many series breached; this class only ever sets
			// LineGraphVO.limitOver to true, never back to false.
			MainVO.setError(xWeblogicServerVO.getServerName(),DefineCommonVO.SUMMARY_ITEM_TAB_POS,true);			
		}
	}
	
	/**
	 * Plots every stored sample as connected segments, one polyline per series, then marks
	 * breaches of the newest values with colored bars through drawOverBox. It uses the layout and
	 * time window computed earlier in the same paint.
	 */
	public void drawGraph(Graphics g) {
		boolean limitOverItem = false;
		int valueY=0;
		int limitOverItemCnt=0;
		if(xServerMBeanDataListVO == null) return;
		// Non-server tabs need the reference list at position 1; both guards skip plotting
		// entirely.
		if(xServerMBeanDataListVOArray[1] == null) return;
		// selectedGraphMode
		if(dayMode == true) {
			// Day mode plots the full sample list and hour mode the hour list, matching the window
			// set in paint.
			if(tabType == DefineCommonVO.TAB_SERVER_TYPE)
				xLinkedList = xServerMBeanDataListVO.getXLinkedList();
			else{
				xLinkedList = xServerMBeanDataListVOArray[1].getXLinkedList();
			}
		}
		else{
			if(tabType == DefineCommonVO.TAB_SERVER_TYPE)
				xLinkedList = xServerMBeanDataListVO.getXLinkedListHour();
			else{
				xLinkedList = xServerMBeanDataListVOArray[1].getXLinkedListHour();				
			}
		}	
		
		// draw value limit line
		if(xWeblogicServerVO != null){
			// Dotted threshold lines are drawn in the series color only for positive limits; zero
			// and negative limits get no line.
			for(int i=0; i< graphItem.size(); i++){
				tmpLineGraphVO = (LineGraphVO) graphItem.get(i);
				g.setColor(tmpLineGraphVO.getGraphColor());
				int limitValue = tmpLineGraphVO.getLimitValueY();
				// 한계값이 설정된 항목은 해당 위치에 점선을 그린다.
				if(limitValue > 0) printXDotLine(g,graphPX, convertValueToYPixel(limitValue),graphWidth -4, 5);
			}
		}
		// clear linePosition
		linePX = 0;
		linePY = 0;
		
		ServerMBeanDataVO tmpServerMBeanDataVO = null;
		// The X position comes from the reference list's i-th sample; on summary tabs each series
		// then reads its own server's i-th sample, so a shorter server list makes get(i) throw
		// IndexOutOfBoundsException, which the catch turns into 0.
		for(int i=0 ; i< xLinkedList.size(); i++){
			tmpServerMBeanDataVO = (ServerMBeanDataVO) xLinkedList.get(i);
			linePX = convertTimeToXPixel(tmpServerMBeanDataVO.getTime());
			
			for(int j=0 ; j< graphItem.size(); j++){
				tmpLineGraphVO = (LineGraphVO) graphItem.get(j);
				try{
					if(title.equals(OpenSessionsId) || title.equals(DefineCommonVO.LINE_GRAPH_JDBC_TITLE)){		
						Method xValueGetMethod = tmpServerMBeanDataVO.getClass().getDeclaredMethod(tmpLineGraphVO.getValueGetMethod(), new Class[] { Integer.TYPE });
						Object obj = xValueGetMethod.invoke(tmpServerMBeanDataVO,new Object[]{new Integer(j)} );
						valueY = ((Integer) obj).intValue();	
					}else{
						if(tabType == DefineCommonVO.TAB_SERVER_TYPE){									
							Method xValueGetMethod = tmpServerMBeanDataVO.getClass().getDeclaredMethod(tmpLineGraphVO.getValueGetMethod(), new Class[] {} );
							Object obj = xValueGetMethod.invoke(tmpServerMBeanDataVO,new Object[]{} );
							valueY = ((Integer) obj).intValue();								
						}else{		
							if(dayMode == true)
								tmpServerMBeanDataVO = (ServerMBeanDataVO) xServerMBeanDataListVOArray[tmpLineGraphVO.getServerPos()].getXLinkedList().get(i);
							else
								tmpServerMBeanDataVO = (ServerMBeanDataVO) xServerMBeanDataListVOArray[tmpLineGraphVO.getServerPos()].getXLinkedListHour().get(i);
							Method xValueGetMethod = tmpServerMBeanDataVO.getClass().getDeclaredMethod(tmpLineGraphVO.getValueGetMethod(), new Class[] {} );
							Object obj = xValueGetMethod.invoke(tmpServerMBeanDataVO,new Object[]{} );
							valueY = ((Integer) obj).intValue();
						}
					}
				}catch(Exception e){e.printStackTrace(); valueY = 0;}
				// Failed reads plot on the bottom edge, since convertValueToYPixel maps 0 to
				// graphPY + graphHeight.
				linePY = convertValueToYPixel(valueY);
				
				// Previous points live on each LineGraphVO, so every series joins only its own
				// points. The first sample seeds that point and draws a zero-length segment; later
				// samples on the same X pixel as the last drawn point are skipped to thin dense
				// data, except the final sample, so the line always reaches the newest value.
				if(i == 0) {
					tmpLineGraphVO.setPrevLinePX(linePX);
					tmpLineGraphVO.setPrevLinePY(linePY);					
				} else if(linePX == tmpLineGraphVO.getPrevLinePX()) {
					// 만약 prev X 값과 value x의 값의 위치가 같은 픽셀상에 존재 한다면, rollthrough한다.
					// 단 마지막 값은 위치가 같더라도 찍어줘야 하므로...
					if(i != xLinkedList.size() -1)
						continue;								
				}
				// Segment from this series' last drawn point to the current one, which then
				// becomes the next start.
				g.setColor(tmpLineGraphVO.getGraphColor());				
				g.drawLine(tmpLineGraphVO.getPrevLinePX(), tmpLineGraphVO.getPrevLinePY(), linePX, linePY);
				// set the prevLine values
				tmpLineGraphVO.setPrevLinePX(linePX);
				tmpLineGraphVO.setPrevLinePY(linePY);
				// Newest sample only: an optional value label at the line end, growth of maxValueY
				// for the next paint, and the same limit rules as calcData without logging or
				// MainVO.
				if(i == xLinkedList.size() -1) {
					if(tmpLineGraphVO.isViewLastValue())
						g.drawString(Integer.toString(valueY), linePX+2, linePY);				
					if(valueY > maxValueY) maxValueY = valueY;
					limitOverItem=false;
					if(tmpLineGraphVO.getLimitValueY() != 0){
						if(tmpLineGraphVO.getLimitValueY() > 0 && tmpLineGraphVO.getLimitValueY() <= valueY)
							limitOverItem = true;
						else if(tmpLineGraphVO.getLimitValueY() < 0 && tmpLineGraphVO.getLimitValueY() >= valueY)
							limitOverItem = true;
					}
					if(valueY == 0 && tmpLineGraphVO.getValueGetMethod().equals("getHeapUtilization") )
						limitOverItem = true;
					
					if(limitOverItem) {
						tmpLineGraphVO.setLimitOver(true);
						limitOverItemCnt++;
					}
				}
			}
		}
		// limitOverItemCnt counts the breaches found in this pass and sets each bar's height.
		if(limitOverItemCnt > 0){			
			drawOverBox(g,limitOverItemCnt);
		}
	}
	
	/**
	 * Stacks one 7 px wide bar per flagged series down the left edge, in series order and color.
	 * Height is (canvasY-4)/cnt, e.g. a 300 px panel with 2 breaches gives two 148 px bars
	 * starting at y=0 and y=148.
	 */
	synchronized void drawOverBox(Graphics g, int cnt){
		int px=2;int py=0;int width=7;int height=(canvasY - 4) / cnt;
		for(int i=0 ; i< graphItem.size(); i++){
			LineGraphVO tmpLineGraphVO = (LineGraphVO) graphItem.get(i);
			if(tmpLineGraphVO.isLimitOver()){
				g.setColor(tmpLineGraphVO.getGraphColor());				
				g.fillRect(px, py, width, height);
				py = py + height;				
			}
		}
	}

	/**
	 * Builds graphItem from the panel title: each recognized title yields a fixed set of series,
	 * or one per web app, data source or server found in the data. Limits come from configuration
	 * strings via Integer.parseInt, so non-numeric text throws NumberFormatException out through
	 * paint. An unrecognized title adds nothing.
	 */
	void setGraphItem(){
		int colorPos=0;
		int limitValueY=0;
		LineGraphVO xLineGraphVO;
		// Utilization graph: heap and execute-thread utilization series, each with its own
		// configured limit.
		if(title.equals(DefineCommonVO.LINE_GRAPH_UTILIZATION_TITLE)){			
			xLineGraphVO = new LineGraphVO();
			xLineGraphVO.setId(HeapUtilizationId);
			xLineGraphVO.setTitle("HeapUtil");
			xLineGraphVO.setGraphColor(getColorTable(colorPos++));
			xLineGraphVO.setValueGetMethod("getHeapUtilization");
			limitValueY = Integer.parseInt(xWeblogicServerVO.getHeapUtilization());
			xLineGraphVO.setLimitValueY(limitValueY);
			graphItem.add(xLineGraphVO);
			// execute Thread Conf
			xLineGraphVO = new LineGraphVO();
			xLineGraphVO.setId(ExecuteThreadUtilizationId);			
			xLineGraphVO.setTitle("ExecuteThreadUtil");
			xLineGraphVO.setGraphColor(getColorTable(colorPos++));
			xLineGraphVO.setValueGetMethod("getExecuteThreadUtilization");
			limitValueY = Integer.parseInt(xWeblogicServerVO.getExecuteThreadUtilization());
			xLineGraphVO.setLimitValueY(limitValueY);
			graphItem.add(xLineGraphVO);			
		}else if(title.equals(DefineCommonVO.LINE_GRAPH_EXECUTE_THREADS_TITLE)){			
			// Execute thread graph: total, active and pending counts; only pending gets a
			// setLimitValueY call.
			xLineGraphVO = new LineGraphVO();			
			xLineGraphVO.setTitle("Total");
			xLineGraphVO.setId(ExecuteThreadTotalId);						
			xLineGraphVO.setGraphColor(getColorTable(colorPos++));
			xLineGraphVO.setValueGetMethod("getExecuteThreadTotalCount");
			graphItem.add(xLineGraphVO);
			xLineGraphVO = new LineGraphVO();
			xLineGraphVO.setTitle("Active");
			xLineGraphVO.setId(ExecuteThreadActiveId);			
			xLineGraphVO.setGraphColor(getColorTable(colorPos++));
			xLineGraphVO.setValueGetMethod("getExecuteThreadActivelCount");
			graphItem.add(xLineGraphVO);
			xLineGraphVO = new LineGraphVO();
			xLineGraphVO.setTitle("Pending");
			xLineGraphVO.setId(ExecuteThreadPendingId);						
			xLineGraphVO.setGraphColor(getColorTable(colorPos++));
			xLineGraphVO.setValueGetMethod("getPendingRequestCurrentCount");
			limitValueY = Integer.parseInt(xWeblogicServerVO.getPendingRequests());
			xLineGraphVO.setLimitValueY(limitValueY);						
			graphItem.add(xLineGraphVO);
		}else if(title.equals(DefineCommonVO.LINE_GRAPH_OPEN_SOCKETS_TITLE)){
			xLineGraphVO = new LineGraphVO();
			xLineGraphVO.setGraphColor(getColorTable(colorPos++));
			xLineGraphVO.setId(OpenSocketsId);
			xLineGraphVO.setValueGetMethod("getOpenSocketsCurrentCount");
			xLineGraphVO.setTitle("OpenSockets");
			limitValueY = Integer.parseInt(xWeblogicServerVO.getOpenSocketsCurrentCount());
			xLineGraphVO.setLimitValueY(limitValueY);
			graphItem.add(xLineGraphVO);
		}else if(title.equals(OpenSessionsId)){
			// One series per web app in the newest sample, all using the indexed getter; limit 0
			// disables checks and the last-value label is off. No sample or no web apps leaves
			// graphItem empty.
			LinkedList tmpLinkedList = xServerMBeanDataListVO.getXLinkedList();
			if(tmpLinkedList.size() > 0){
				ServerMBeanDataVO tmpWeblogicMBeanDataVO = (ServerMBeanDataVO) tmpLinkedList.getLast();				
				if(tmpWeblogicMBeanDataVO.getWebAppCnt() > 0){
					for(int i=0; i< tmpWeblogicMBeanDataVO.getWebAppCnt(); i++){
						xLineGraphVO = new LineGraphVO();					
						// Colored by web app index, so past ten entries getColorTable returns
						// black.
						xLineGraphVO.setGraphColor(getColorTable(i));
						xLineGraphVO.setId(tmpWeblogicMBeanDataVO.getWebAppName(i));
						xLineGraphVO.setTitle(tmpWeblogicMBeanDataVO.getWebAppName(i));
						xLineGraphVO.setValueGetMethod("getOpenSessionsCurrentCounts");
						xLineGraphVO.setLimitValueY(0);
						xLineGraphVO.setViewLastValue(false);
						graphItem.add(xLineGraphVO);
					}
				}
			}	
		}else if(title.equals(DefineCommonVO.LINE_GRAPH_JDBC_TITLE)){
			LinkedList tmpLinkedList = xServerMBeanDataListVO.getXLinkedList();
			if(tmpLinkedList.size() > 0){
				ServerMBeanDataVO tmpWeblogicMBeanDataVO = (ServerMBeanDataVO) tmpLinkedList.getLast();
				if(tmpWeblogicMBeanDataVO.getJdbcCnt() > 0){
					for(int i=0; i< tmpWeblogicMBeanDataVO.getJdbcCnt(); i++){
						xLineGraphVO = new LineGraphVO();					
						xLineGraphVO.setGraphColor(getColorTable(i));
						xLineGraphVO.setId(tmpWeblogicMBeanDataVO.getJdbcName(i));
						xLineGraphVO.setTitle(tmpWeblogicMBeanDataVO.getJdbcName(i));
						xLineGraphVO.setValueGetMethod("getJdbcUtilization");
						// Every data source series shares the server's single JDBC utilization
						// limit.
						limitValueY = Integer.parseInt(xWeblogicServerVO.getJDBCConnectionUtilization());
						xLineGraphVO.setLimitValueY(limitValueY);
						graphItem.add(xLineGraphVO);						
					}
				}
			}	
		}else if(title.equals(DefineCommonVO.LINE_GRAPH_THROUGHPUT_TITLE)){
			xLineGraphVO = new LineGraphVO();
			xLineGraphVO.setTitle("Throughput");
			xLineGraphVO.setGraphColor(getColorTable(colorPos++));
			xLineGraphVO.setValueGetMethod("getThroughput");
			limitValueY = Integer.parseInt(xWeblogicServerVO.getThroughput());
			xLineGraphVO.setLimitValueY(limitValueY);
			graphItem.add(xLineGraphVO);
		}else if(title.equals(DefineCommonVO.LINE_GRAPH_SUMMARY_HEAP_UTILIZATION)
				||title.equals(DefineCommonVO.LINE_GRAPH_SUMMARY_THREAD_UTILIZATION)
				||title.equals(DefineCommonVO.LINE_GRAPH_SUMMARY_PENDING_REQUEST)
				||title.equals(DefineCommonVO.LINE_GRAPH_SUMMARY_THROUGHPUT)
				||title.equals(DefineCommonVO.LINE_GRAPH_SUMMARY_OPEN_SOCKETS)	){
		    // Summary graphs: one series per server tab from index 1 up to getServerTabCnt()-1,
		    // titled with the server name and reading the chosen metric on that server's samples;
		    // color index i-1 starts the palette at the first server.
		    xServerTabItemArray = xServerTabPanelThread.getXServerTabItemArray();		    
			// Returning here also skips the maxValueY adjustment at the end.
			if(xServerMBeanDataListVOArray[1] == null) return;
			LinkedList tmpLinkedList = xServerMBeanDataListVOArray[1].getXLinkedList();
			if(tmpLinkedList.size() > 0){
				for(int i=1; i< ServerTabPanelThread.getServerTabCnt(); i++){
					xLineGraphVO = new LineGraphVO();					
					xLineGraphVO.setGraphColor(getColorTable(i-1));
					xLineGraphVO.setId(xServerTabItemArray[i].getXWeblogicServerVO().getServerName());
					xLineGraphVO.setTitle(xLineGraphVO.getId());
					if(title.equals(DefineCommonVO.LINE_GRAPH_SUMMARY_HEAP_UTILIZATION)){
						xLineGraphVO.setValueGetMethod("getHeapUtilization");
						limitValueY = Integer.parseInt(xServerTabItemArray[i].getXWeblogicServerVO().getHeapUtilization());
					}else if(title.equals(DefineCommonVO.LINE_GRAPH_SUMMARY_THREAD_UTILIZATION)){
						xLineGraphVO.setValueGetMethod("getExecuteThreadUtilization");
						limitValueY = Integer.parseInt(xServerTabItemArray[i].getXWeblogicServerVO().getExecuteThreadUtilization());
					}else if(title.equals(DefineCommonVO.LINE_GRAPH_SUMMARY_PENDING_REQUEST)){
						xLineGraphVO.setValueGetMethod("getPendingRequestCurrentCount");
						limitValueY = Integer.parseInt(xServerTabItemArray[i].getXWeblogicServerVO().getPendingRequests());
					}else if(title.equals(DefineCommonVO.LINE_GRAPH_SUMMARY_THROUGHPUT)){
						xLineGraphVO.setValueGetMethod("getThroughput");
						limitValueY = Integer.parseInt(xServerTabItemArray[i].getXWeblogicServerVO().getThroughput());
					}else if(title.equals(DefineCommonVO.LINE_GRAPH_SUMMARY_OPEN_SOCKETS)){
						xLineGraphVO.setValueGetMethod("getOpenSocketsCurrentCount");
						limitValueY = Integer.parseInt(xServerTabItemArray[i].getXWeblogicServerVO().getOpenSocketsCurrentCount());
					}
					xLineGraphVO.setLimitValueY(limitValueY);	
					// 서버 탭은 1번 위치부터 시작한다.
					xLineGraphVO.setServerPos(i);
					xLineGraphVO.setViewLastValue(false);
					graphItem.add(xLineGraphVO);
				}
			}	
		}
		// Compares only the limit left in limitValueY by the last series built, e.g. on the
		// utilization graph the thread limit but not the heap limit.
		if(maxValueY < limitValueY) maxValueY = limitValueY;
	}

	/**
	 * Fixed ten-color palette by position; any position outside 0..9, including negatives, yields
	 * black.
	 */
	Color getColorTable(int pos) {
		Color rColor;
	    switch(pos) {
		    case 0: rColor = Color.BLUE.brighter();      break;
		    case 1: rColor = Color.red.brighter();       break;
		    case 2: rColor = Color.GREEN.brighter();     break;
		    case 3: rColor = Color.GRAY.brighter();      break;
		    case 4: rColor = Color.ORANGE.brighter();    break;
		    case 5: rColor = Color.CYAN.brighter();      break;
		    case 6: rColor = Color.PINK.brighter();      break;
		    case 7: rColor = Color.MAGENTA.brighter();   break;
		    case 8: rColor = Color.CYAN;      			 break;
		    case 9: rColor = Color.yellow.brighter(); 	 break;
		    default: rColor = Color.BLACK;               break;
	     }
	    return rColor;
	}
	
	/**
	 * Linear map of a timestamp into the window set by paint. E.g. with the one-hour window and
	 * graphWidth 430, a sample 30 minutes after minValueX gives 0.5 × 430 = 215, so x = 40 + 215 =
	 * 255; samples older than the window map left of graphPX.
	 */
	int convertTimeToXPixel(long time) {
		long timeWidth = maxValueX - minValueX;
		long timePos = time - minValueX;
		int result = (int) (((float)timePos/timeWidth) * graphWidth);
		// correct graphPX	
		return(result + graphPX);
	}
		
	/**
	 * Formats a number with binary K/M/G suffixes by dividing its absolute value by 1024 up to
	 * three times with integer truncation; the sign is dropped. E.g. 5,000,000 becomes 4882 then
	 * 4, giving "4M"; -2048 gives "2K"; 1023 stays "1023".
	 */
	public String intToString(int value) {
		StringBuffer sb = new StringBuffer();
		String tmpStr=new String();
		int tmpValue;
		if(value < 0)
			tmpValue = -value;
		else
			tmpValue = value;
			
		tmpStr = "";
		if(tmpValue >= 1024) {
			tmpStr = "K";
			tmpValue /= 1024;
		}
		if(tmpValue >= 1024) {
			tmpStr = "M";
			tmpValue /= 1024;
		}
		if(tmpValue >= 1024) {
			tmpStr = "G";
			tmpValue /= 1024;
		}
		sb.append(Integer.toString(tmpValue));
		sb.append(tmpStr);
		return sb.toString();		
	}

	/**
	 * Maps a value onto the Y axis, 0 at the bottom edge and maxValueY at the top grid tick. With
	 * graphHeight 203, yRem 3 and range 0..100, value 50 gives 203-3-100 = 100, plus graphPY and
	 * yRem gives graphPY+103; value 100 gives graphPY+3, the topmost tick. Values above maxValueY
	 * map above the plot.
	 */
	int convertValueToYPixel(int value) {		
		int result;
		
		if(value == 0){
			result = graphPY + graphHeight;
		}else{		
			result = graphHeight - yRem - (int) (((float)value / (maxValueY - minValueY)) * (graphHeight - yRem) );
		    // correct Y
			result += graphPY + yRem;
		}
		return result;
	}
	
	/**
	 * Dashed horizontal line: each step advances 2 × spaceSize, drawing a dash spaceSize long and
	 * leaving an equal gap. E.g. px 40, xLen 20, spaceSize 5 draws 40–45 and 50–55; the last dash
	 * may run a few pixels past px + xLen.
	 */
	void printXDotLine(Graphics g, int px, int py, int xLen, int spaceSize) {
		int i;

		for(i = px; i < px + xLen; i+=spaceSize, i+=spaceSize)
			g.drawLine(i, py, i + spaceSize, py);
	}
	
	/**
	 * Draws a line of the given thickness as a filled quadrilateral with round caps of diameter
	 * width at both ends; coincident endpoints give a single dot.
	 */
	void drawBoldLine(Graphics g, int x1, int y1, int x2, int y2, int width){
		if (y1 == y2) { // HORIZONTAL LINE
		   if (x1 == x2) { // Point, draw a circle
		      g.fillArc(x1 - width / 2, y1 - width / 2, width, width, 0, 360);
		   } else {
		      int[] xx = {x1, x2, x2, x1};
		      int[] yy = {y1 - width / 2, y2 - width / 2,
		      y2 + width / 2, y1 + width / 2};
		      g.fillPolygon(xx, yy, 4);
		      g.fillArc(x1 - width / 2, y1 - width / 2, width, width, 0, 360);
		      g.fillArc(x2 - width / 2, y2 - width / 2, width, width, 0, 360);
		   }
		}else if(x1 == x2) {// VERTICAL LINE
			int[] xx = {x1 + width / 2, x1 + width / 2, x1 - width / 2, x1 - width / 2 };
		    int[] yy = {y1, y2, y2, y1};
		    g.fillPolygon(xx, yy, 4);
		    g.fillArc(x1 - width / 2, y1 - width / 2, width, width, 0, 360);
		    g.fillArc(x2 - width / 2, y2 - width / 2, width, width, 0, 360);		
		}else { // NOT HORIZONTAL LINE
		   // r is the angle of the line's normal, so (dx, dy) offsets each end by width/2
		   // perpendicular to the line. E.g. (0,0) to (10,10) with width 4: r = atan(-1) = -45°,
		   // dx = 1, dy = -1, corners (1,-1), (-1,1), (9,11), (11,9). Horizontal lines are handled
		   // above, so y2 - y1 is never 0 here.
		   double r = Math.atan((double)(x1 - x2) / (y2 - y1));
		   int dx = (int)Math.round(width / 2.0 * Math.cos(r));
		   int dy = (int)Math.round(width / 2.0 * Math.sin(r));
		   int[] xx = {x1 + dx, x1 - dx, x2 - dx, x2 + dx};
		   int[] yy = {y1 + dy, y1 - dy, y2 - dy, y2 + dy};
		   g.fillPolygon(xx, yy, 4);
		   g.fillArc(x1 - width / 2, y1 - width / 2, width, width, 0, 360);
		   g.fillArc(x2 - width / 2, y2 - width / 2, width, width, 0, 360);
		}
	}	
	/**
	 * @return Returns the maxValueY.
	 */
	public synchronized int getMaxValueY() {
		return maxValueY;
	}
	/**
	 * @param maxValueY The maxValueY to set.
	 */
	public synchronized void setMaxValueY(int maxValueY) {
		this.maxValueY = maxValueY;
	}
	/**
	 * @return Returns the minValueY.
	 */
	public synchronized int getMinValueY() {
		return minValueY;
	}
	/**
	 * @param minValueY The minValueY to set.
	 */
	public synchronized void setMinValueY(int minValueY) {
		this.minValueY = minValueY;
	}
	
	/**
	 * Sets both ends of the Y range for the next paint's labels and convertValueToYPixel, though
	 * calcData, drawGraph and setGraphItem may still raise the maximum afterwards.
	 */
	public synchronized void setGraphValue(int min, int max) {
		minValueY = min;
		maxValueY = max;
	}

	/**
	 * @return Returns the dayMode.
	 */
	public static synchronized boolean isDayMode() {
		return dayMode;
	}
	/**
	 * @param dayMode The dayMode to set.
	 */
	public static synchronized void setDayMode(boolean dayMode) {
		LineGraphJPanel.dayMode = dayMode;
	}
	/**
	 * @return Returns the executeThreadActiveId.
	 */
	public static String getExecuteThreadActiveId() {
		return ExecuteThreadActiveId;
	}
	/**
	 * @return Returns the executeThreadPendingId.
	 */
	public static String getExecuteThreadPendingId() {
		return ExecuteThreadPendingId;
	}
	/**
	 * @return Returns the executeThreadTotalId.
	 */
	public static String getExecuteThreadTotalId() {
		return ExecuteThreadTotalId;
	}
	/**
	 * @return Returns the executeThreadUtilizationId.
	 */
	public static String getExecuteThreadUtilizationId() {
		return ExecuteThreadUtilizationId;
	}
	/**
	 * @return Returns the heapUtilizationId.
	 */
	public static String getHeapUtilizationId() {
		return HeapUtilizationId;
	}
	/**
	 * @return Returns the openSessionsId.
	 */
	public static String getOpenSessionsId() {
		return OpenSessionsId;
	}
	/**
	 * @return Returns the openSocketsId.
	 */
	public static String getOpenSocketsId() {
		return OpenSocketsId;
	}
	/**
	 * @return Returns the canvasX.
	 */
	public int getCanvasX() {
		return canvasX;
	}
	/**
	 * @param canvasX The canvasX to set.
	 */
	public void setCanvasX(int canvasX) {
		this.canvasX = canvasX;
	}
	/**
	 * @return Returns the canvasY.
	 */
	public int getCanvasY() {
		return canvasY;
	}
	/**
	 * @param canvasY The canvasY to set.
	 */
	public void setCanvasY(int canvasY) {
		this.canvasY = canvasY;
	}
	/**
	 * @return Returns the currentDate.
	 */
	public Date getCurrentDate() {
		return currentDate;
	}
	/**
	 * @param currentDate The currentDate to set.
	 */
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}
	/**
	 * @return Returns the currentHour.
	 */
	public int getCurrentHour() {
		return currentHour;
	}
	/**
	 * @param currentHour The currentHour to set.
	 */
	public void setCurrentHour(int currentHour) {
		this.currentHour = currentHour;
	}
	/**
	 * @return Returns the currentTime.
	 */
	public long getCurrentTime() {
		return currentTime;
	}
	/**
	 * @param currentTime The currentTime to set.
	 */
	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}
	/**
	 * @return Returns the dAY_LONG_VALUE.
	 */
	public long getDAY_LONG_VALUE() {
		return DAY_LONG_VALUE;
	}
	/**
	 * @return Returns the defaultFont.
	 */
	public Font getDefaultFont() {
		return defaultFont;
	}
	/**
	 * @param defaultFont The defaultFont to set.
	 */
	public void setDefaultFont(Font defaultFont) {
		this.defaultFont = defaultFont;
	}
	/**
	 * @return Returns the defaultFontMetrics.
	 */
	public FontMetrics getDefaultFontMetrics() {
		return defaultFontMetrics;
	}
	/**
	 * @param defaultFontMetrics The defaultFontMetrics to set.
	 */
	public void setDefaultFontMetrics(FontMetrics defaultFontMetrics) {
		this.defaultFontMetrics = defaultFontMetrics;
	}
	/**
	 * @return Returns the gRAPH_DIVIDE_DAY_CNT.
	 */
	public int getGRAPH_DIVIDE_DAY_CNT() {
		return GRAPH_DIVIDE_DAY_CNT;
	}
	/**
	 * @return Returns the gRAPH_DIVIDE_HOUR_CNT.
	 */
	public int getGRAPH_DIVIDE_HOUR_CNT() {
		return GRAPH_DIVIDE_HOUR_CNT;
	}
	/**
	 * @return Returns the gRAPH_EX_MARGIN.
	 */
	public int getGRAPH_EX_MARGIN() {
		return GRAPH_EX_MARGIN;
	}
	/**
	 * @return Returns the gRAPH_EY_MARGIN.
	 */
	public int getGRAPH_EY_MARGIN() {
		return GRAPH_EY_MARGIN;
	}
	/**
	 * @return Returns the gRAPH_SX_MARGIN.
	 */
	public int getGRAPH_SX_MARGIN() {
		return GRAPH_SX_MARGIN;
	}
	/**
	 * @return Returns the gRAPH_SY_MARGIN.
	 */
	public int getGRAPH_SY_MARGIN() {
		return GRAPH_SY_MARGIN;
	}
	/**
	 * @return Returns the graphHeight.
	 */
	public int getGraphHeight() {
		return graphHeight;
	}
	/**
	 * @param graphHeight The graphHeight to set.
	 */
	public void setGraphHeight(int graphHeight) {
		this.graphHeight = graphHeight;
	}
	/**
	 * @return Returns the graphItem.
	 */
	public LinkedList getGraphItem() {
		return graphItem;
	}
	/**
	 * @param graphItem The graphItem to set.
	 */
	public void setGraphItem(LinkedList graphItem) {
		// A non-empty list makes paint skip setGraphItem; an empty one makes paint build the
		// title's series into it.
		this.graphItem = graphItem;
	}
	/**
	 * @return Returns the graphPX.
	 */
	public int getGraphPX() {
		return graphPX;
	}
	/**
	 * @param graphPX The graphPX to set.
	 */
	public void setGraphPX(int graphPX) {
		this.graphPX = graphPX;
	}
	/**
	 * @return Returns the graphPY.
	 */
	public int getGraphPY() {
		return graphPY;
	}
	/**
	 * @param graphPY The graphPY to set.
	 */
	public void setGraphPY(int graphPY) {
		this.graphPY = graphPY;
	}
	/**
	 * @return Returns the graphWidth.
	 */
	public int getGraphWidth() {
		return graphWidth;
	}
	/**
	 * @param graphWidth The graphWidth to set.
	 */
	public void setGraphWidth(int graphWidth) {
		this.graphWidth = graphWidth;
	}
	/**
	 * @return Returns the graphXDivideCnt.
	 */
	public int getGraphXDivideCnt() {
		return graphXDivideCnt;
	}
	/**
	 * @param graphXDivideCnt The graphXDivideCnt to set.
	 */
	public void setGraphXDivideCnt(int graphXDivideCnt) {
		this.graphXDivideCnt = graphXDivideCnt;
	}
	/**
	 * @return Returns the graphXLongDivideValue.
	 */
	public long getGraphXLongDivideValue() {
		return graphXLongDivideValue;
	}
	/**
	 * @param graphXLongDivideValue The graphXLongDivideValue to set.
	 */
	public void setGraphXLongDivideValue(long graphXLongDivideValue) {
		this.graphXLongDivideValue = graphXLongDivideValue;
	}
	/**
	 * @return Returns the graphXLongTotalValue.
	 */
	public long getGraphXLongTotalValue() {
		return graphXLongTotalValue;
	}
	/**
	 * @param graphXLongTotalValue The graphXLongTotalValue to set.
	 */
	public void setGraphXLongTotalValue(long graphXLongTotalValue) {
		this.graphXLongTotalValue = graphXLongTotalValue;
	}
	/**
	 * @return Returns the graphYDivideCnt.
	 */
	public int getGraphYDivideCnt() {
		return graphYDivideCnt;
	}
	/**
	 * @param graphYDivideCnt The graphYDivideCnt to set.
	 */
	public void setGraphYDivideCnt(int graphYDivideCnt) {
		this.graphYDivideCnt = graphYDivideCnt;
	}
	/**
	 * @return Returns the HOUR_LONG_VALUE.
	 */
	public long getHOUR_LONG_VALUE() {
		return HOUR_LONG_VALUE;
	}
	/**
	 * @return Returns the linePX.
	 */
	public int getLinePX() {
		return linePX;
	}
	/**
	 * @param linePX The linePX to set.
	 */
	public void setLinePX(int linePX) {
		this.linePX = linePX;
	}
	/**
	 * @return Returns the linePY.
	 */
	public int getLinePY() {
		return linePY;
	}
	/**
	 * @param linePY The linePY to set.
	 */
	public void setLinePY(int linePY) {
		this.linePY = linePY;
	}
	/**
	 * @return Returns the maxValueX.
	 */
	public long getMaxValueX() {
		return maxValueX;
	}
	/**
	 * @param maxValueX The maxValueX to set.
	 */
	public void setMaxValueX(long maxValueX) {
		this.maxValueX = maxValueX;
	}
	/**
	 * @return Returns the minValueX.
	 */
	public long getMinValueX() {
		return minValueX;
	}
	/**
	 * @param minValueX The minValueX to set.
	 */
	public void setMinValueX(long minValueX) {
		this.minValueX = minValueX;
	}
	/**
	 * @return Returns the prevLinePX.
	 */
	public int getPrevLinePX() {
		return prevLinePX;
	}
	/**
	 * @param prevLinePX The prevLinePX to set.
	 */
	public void setPrevLinePX(int prevLinePX) {
		this.prevLinePX = prevLinePX;
	}
	/**
	 * @return Returns the prevLinePY.
	 */
	public int getPrevLinePY() {
		return prevLinePY;
	}
	/**
	 * @param prevLinePY The prevLinePY to set.
	 */
	public void setPrevLinePY(int prevLinePY) {
		this.prevLinePY = prevLinePY;
	}
	/**
	 * @return Returns the startValueX.
	 */
	public long getStartValueX() {
		return startValueX;
	}
	/**
	 * @param startValueX The startValueX to set.
	 */
	public void setStartValueX(long startValueX) {
		this.startValueX = startValueX;
	}
	/**
	 * @return Returns the t.
	 */
	public Thread getT() {
		return t;
	}
	/**
	 * @param t The t to set.
	 */
	public void setT(Thread t) {
		this.t = t;
	}
	/**
	 * @return Returns the tEN_MINUTE_LONG_VALUE.
	 */
	public long getTEN_MINUTE_LONG_VALUE() {
		return TEN_MINUTE_LONG_VALUE;
	}
	/**
	 * @return Returns the title.
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title The title to set.
	 */
	public void setTitle(String title) {
		// The title chooses the series in setGraphItem and the getter style in calcData and
		// drawGraph; changing it after series exist does not rebuild graphItem.
		this.title = title;
	}
	/**
	 * @return Returns the titleFont.
	 */
	public Font getTitleFont() {
		return titleFont;
	}
	/**
	 * @param titleFont The titleFont to set.
	 */
	public void setTitleFont(Font titleFont) {
		this.titleFont = titleFont;
	}
	/**
	 * @return Returns the tmpLineGraphVO.
	 */
	public LineGraphVO getTmpLineGraphVO() {
		return tmpLineGraphVO;
	}
	/**
	 * @param tmpLineGraphVO The tmpLineGraphVO to set.
	 */
	public void setTmpLineGraphVO(LineGraphVO tmpLineGraphVO) {
		this.tmpLineGraphVO = tmpLineGraphVO;
	}
	/**
	 * @return Returns the xLinkedList.
	 */
	public LinkedList getXLinkedList() {
		return xLinkedList;
	}
	/**
	 * @param linkedList The xLinkedList to set.
	 */
	public void setXLinkedList(LinkedList linkedList) {
		xLinkedList = linkedList;
	}
	/**
	 * @return Returns the xServerMBeanDataListVO.
	 */
	public ServerMBeanDataListVO getXServerMBeanDataListVO() {
		return xServerMBeanDataListVO;
	}
	/**
	 * @param serverMBeanDataListVO The xServerMBeanDataListVO to set.
	 */
	public void setXServerMBeanDataListVO(ServerMBeanDataListVO serverMBeanDataListVO) {
		// A null list makes calcData and drawGraph return immediately.
		xServerMBeanDataListVO = serverMBeanDataListVO;
	}
	/**
	 * @return Returns the xWeblogicServerVO.
	 */
	public WeblogicServerVO getXWeblogicServerVO() {
		return xWeblogicServerVO;
	}
	/**
	 * @param weblogicServerVO The xWeblogicServerVO to set.
	 */
	public void setXWeblogicServerVO(WeblogicServerVO weblogicServerVO) {
		xWeblogicServerVO = weblogicServerVO;
	}
	/**
	 * @return Returns the yRem.
	 */
	public int getYRem() {
		return yRem;
	}
	/**
	 * @param rem The yRem to set.
	 */
	public void setYRem(int rem) {
		yRem = rem;
	}
	/**
	 * @return Returns the tabType.
	 */
	public int getTabType() {
		return tabType;
	}
	/**
	 * @param tabType The tabType to set.
	 */
	public void setTabType(int tabType) {
		// Takes effect on the next calcData or drawGraph call, which choose their sample lists by
		// tabType.
		this.tabType = tabType;
	}
}
