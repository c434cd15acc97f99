/*
 * Holds the settings and drawing state of one line on a graph: its title, id, the name of the
 * method that supplies its value, its colour, its limit line and whether that limit was crossed.
 * prevLinePX and prevLinePY hold the previously drawn position, and serverPos records a server
 * position. The defaults are "None", green and a zero limit until setters are called.
 */
package com.beldatec.WLMonitor.vo;

import java.awt.Color;

public class LineGraphVO {

	String title = "None";
	String id = "None";
	/**
	 * Stored as a plain string; this class neither looks up nor invokes the method it names.
	 */
	String valueGetMethod = "None";
	Color graphColor = Color.GREEN;
	int limitValueY = 0; // 한계라인
	boolean limitOver = false; // 한계라인 넘어섬 표시
	
	int prevLinePX;// 이전 위치
	int prevLinePY;
	
	int serverPos;
	
	boolean viewLastValue = true; //라인끝  값 출력 여부  

	public boolean isViewLastValue() {
		return viewLastValue;
	}

	public void setViewLastValue(boolean viewLastValue) {
		this.viewLastValue = viewLastValue;
	}

	public int getPrevLinePX() {
		return prevLinePX;
	}

	public void setPrevLinePX(int prevLinePX) {
		this.prevLinePX = prevLinePX;
	}

	public int getPrevLinePY() {
		return prevLinePY;
	}

	public void setPrevLinePY(int prevLinePY) {
		this.prevLinePY = prevLinePY;
	}

	public Color getGraphColor() {
		return graphColor;
	}

	public void setGraphColor(Color graphColor) {
		this.graphColor = graphColor;
	}

	public int getLimitValueY() {
		return limitValueY;
	}

	public void setLimitValueY(int limitValueY) {
		this.limitValueY = limitValueY;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValueGetMethod() {
		return valueGetMethod;
	}

	public void setValueGetMethod(String valueGetMethod) {
		this.valueGetMethod = valueGetMethod;
	}

	public boolean isLimitOver() {
		return limitOver;
	}

	public void setLimitOver(boolean limitOver) {
		this.limitOver = limitOver;
	}

	public int getServerPos() {
		return serverPos;
	}

	public void setServerPos(int serverPos) {
		this.serverPos = serverPos;
	}

}
