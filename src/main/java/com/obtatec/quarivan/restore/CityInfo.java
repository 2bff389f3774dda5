package com.obtatec.quarivan.restore;

/**
 * Name and code of a city read from the stored city list.
 */
public class CityInfo {
	
	/**
	 * Neither field has a default, so a value that was never set reads back as null.
	 */
	private String name;
	private String code;
	
	public String getCode() {
		return code;
	}
	
	public void setName(String cityName) {
		this.name = cityName;
	}
	
	public void setCode(String countyCode){
		this.code = countyCode;
	}
	
	public String getName() {
		return name;
	}

}
