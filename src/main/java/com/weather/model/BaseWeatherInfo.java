/*
 * Common data for one life index entry, where id is the key for every text lookup. The summary,
 * detail, short advice and long advice getters all query WeatherDataManager with id, so an empty
 * or unset id makes them return an empty string. Subclasses override the advice getters to fill in
 * placeholders.
 */
package com.weather.model;

import com.weather.db.LifeIndexType;
import com.weather.source.WeatherDataManager;

public abstract class BaseWeatherInfo {

	private String city;// 所在城市
	private String grade;// 等级
	private String type;// 类型
	private String id;// 编码
	private int dayInMonth;
	/**
	 * keyCode and dayInMonth are only stored and printed here; no lookup in this class uses them.
	 */
	private LifeIndexType keyCode;


	public String getCity() {
		return city;
	}


	public void setDayInMonth(final int dayInMonth) {
		this.dayInMonth = dayInMonth;
	}


	public void setKeyCode(final LifeIndexType keyCode) {
		this.keyCode = keyCode;
	}


	public void setCity(final String city) {
		this.city = city;
	}


	public LifeIndexType getKeyCode() {
		return keyCode;
	}


	public void setId(final String id) {
		this.id = id;
	}


	public int getDayInMonth() {
		return dayInMonth;
	}


	public void setGrade(final String grade) {
		this.grade = grade;
	}


	public String getId() {
		return id;
	}


	public void setType(final String type) {
		this.type = type;
	}


	public String getGrade() {
		return grade;
	}


	public String getType() {
		return type;
	}


	public String getSummary() {
		return WeatherDataManager.getInstance().getSummary(id);
	}


	public String getDetail() {
		return WeatherDataManager.getInstance().getDetail(id);
	}


	public String getShortAdvise() {
		return WeatherDataManager.getInstance().getShortAdvise(id);
	}


	public String getLongAdvise() {
		return WeatherDataManager.getInstance().getLongAdvise(id);
	}


	@Override
	public String toString() {
		return new StringBuilder().append("city=").append(city)
				.append(", grade=").append(grade)
				.append(", type=").append(type)
				.append(", id=").append(id)
				.append(", dayInMonth=").append(dayInMonth)
				.append(", keyCode=").append(keyCode).toString();
	}

}
