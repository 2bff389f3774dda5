/*
 * Plain holder for one weather warning, filled through setters and read back unchanged. No field
 * is checked or converted, and toString prints every field for logging.
 */
package com.weather.model;

public class PreWarningInfo {

	private String warningTitle;
	private String warningUpdateTime;// 预警发布时间
	private String warningDate;
	/**
	 * Stays 0 until setWarningLevel is called, so a level of 0 reads the same as an unset level.
	 */
	private int warningLevel;
	private String warningSort;

	private String warningMsg;// 预警简介

	public String getWarningMsg() {
		return warningMsg;
	}


	public void setWarningLevel(final int warningLevel) {
		this.warningLevel = warningLevel;
	}


	public void setWarningMsg(final String warningMsg) {
		this.warningMsg = warningMsg;
	}


	public String getWarningSort() {
		return warningSort;
	}


	public void setWarningSort(final String warningSort) {
		this.warningSort = warningSort;
	}


	public int getWarningLevel() {
		return warningLevel;
	}


	public void setWarningTitle(final String warningTitle) {
		this.warningTitle = warningTitle;
	}


	public String getWarningTitle() {
		return warningTitle;
	}


	public void setWarningUpdateTime(final String warningUpdateTime) {
		this.warningUpdateTime = warningUpdateTime;
	}


	public String getWarningUpdateTime() {
		return warningUpdateTime;
	}


	public void setWarningDate(final String warningDate) {
		this.warningDate = warningDate;
	}


	public String getWarningDate() {
		return warningDate;
	}


	/**
	 * Null fields appear as the text null in the output.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("PreWarningInfo [warningTitle=").append(warningTitle)
				.append(", warningUpdateTime=").append(warningUpdateTime)
				.append(", warningDate=").append(warningDate)
				.append(", warningLevel=").append(warningLevel)
				.append(", warningSort=").append(warningSort)
				.append(", warningMsg=").append(warningMsg).append("]").toString();
	}

}
