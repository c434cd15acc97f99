/*
 * Keeps a server's recent samples in two time windows: the main list covers the last 12 hours and
 * the hour list the last hour, and both hold the same sample objects. addData derives each
 * sample's request count from the previous sample and appends it to both lists. removeLinkedList
 * then trims entries older than each window's start from the head. Trimming from the head relies
 * on samples arriving in time order.
 */
package com.beldatec.WLMonitor.vo;

import java.util.LinkedList;

public class ServerMBeanDataListVO {

	final long HOUR_LONG_VALUE = 60l * 60l * 1000L;// 한시간  millisecond 값 
	final long DAY_LONG_VALUE = 12l * 60l * 60l * 1000L;// 12 시간 millisecond 값 
	
	long currentTime;
	long xLinkedListStartTime;
	long xLinkedListStartHourTime;

	private LinkedList xLinkedList = new LinkedList();
	private LinkedList xLinkedListHour = new LinkedList();

	/**
	 *  Linked List 에 Data 를 추가한다. 
	 */
	public void addData(ServerMBeanDataVO xServerMBeanDataVO) {
		ServerMBeanDataVO oldServerMBeanDataVO = null;
		if (xLinkedList.size() > 0) {
			oldServerMBeanDataVO = (ServerMBeanDataVO) xLinkedList.getLast();
			// Requests is the growth of the cumulative serviced count since the last stored
			// sample, e.g. totals of 1500 then 1620 give 120; the first sample gets no value set
			// here.
			xServerMBeanDataVO.setRequests(xServerMBeanDataVO.getServicedRequestTotalCount()
					- oldServerMBeanDataVO.getServicedRequestTotalCount());
		}
		
		xLinkedList.addLast(xServerMBeanDataVO);
		xLinkedListHour.addLast(xServerMBeanDataVO);
		removeLinkedList();
		
	}

	/**
	 * @return Returns the xLinkedList.
	 */
	public LinkedList getXLinkedList() {
		return xLinkedList;
	}

	/**
	 * @param linkedList
	 *            The xLinkedList to set.
	 */
	public void setXLinkedList(LinkedList linkedList) {
		xLinkedList = linkedList;
	}

	public void removeLinkedList() {
		
		// The cutoffs come from the wall clock, not from the newest sample's time. E.g. at time T
		// the hour list keeps samples stamped at or after T minus 3,600,000 ms, and the main list
		// those at or after T minus 43,200,000 ms.
		currentTime = System.currentTimeMillis();	
		xLinkedListStartTime = currentTime - DAY_LONG_VALUE;
		xLinkedListStartHourTime = currentTime - HOUR_LONG_VALUE;
		
		while (!xLinkedList.isEmpty()) {
			ServerMBeanDataVO tmpServerMBeanDataVO = (ServerMBeanDataVO) xLinkedList.getFirst();
			
			// The first sample inside the window stops the scan, and entries after it are not
			// examined.
			if (tmpServerMBeanDataVO.getTime() >= xLinkedListStartTime) {
				break;
			}
			xLinkedList.removeFirst();
		}
		
		while (!xLinkedListHour.isEmpty()) {
			ServerMBeanDataVO tmpServerMBeanDataVO = (ServerMBeanDataVO) xLinkedListHour.getFirst();
			
			if (tmpServerMBeanDataVO.getTime() >= xLinkedListStartHourTime) {
				break;
			}
			xLinkedListHour.removeFirst();
		}
		
		
	}

	/**
	 * @return Returns the xLinkedListHour.
	 */
	public LinkedList getXLinkedListHour() {
		return xLinkedListHour;
	}
	/**
	 * @param xLinkedListHour The xLinkedListHour to set.
	 */
	public void setXLinkedListHour(LinkedList linkedListHour) {
		xLinkedListHour = linkedListHour;
	}
}
