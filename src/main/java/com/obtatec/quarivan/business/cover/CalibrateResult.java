/*
 * Carries the server time and picture list parsed from one time sync response; either may stay
 * null.
 */
package com.obtatec.quarivan.business.cover;

import java.util.ArrayList;

public class CalibrateResult {
	
	private String webTime;
    /**
     * Holds PicInfo entries when TimeSyncFetcher fills it.
     */
    private ArrayList pictures;
    
    public void setWebTime(String webTime) {
		this.webTime = webTime;
	}
    
    public void setPictures(ArrayList pictures) {
		this.pictures = pictures;
	}
    
    public String getWebTime() {
		return webTime;
	}
    
    public ArrayList getPictures() {
		return pictures;
	}

}
