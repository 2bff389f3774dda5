/*
 * Holds a time string and an untyped list of pictures through plain setters and getters; the
 * setters store the given references as they are, with no checks.
 */
package com.obtatec.quarivan.business.cover;

import java.util.ArrayList;

public class CloudTimeResult {
    private String webTime;
    private ArrayList picList;

    public void setWebTime(String webTime) {
        this.webTime = webTime;
    }

    public void setPicList(ArrayList picList) {
        this.picList = picList;
    }

    public String getWebTime(){
        return this.webTime;
    }

    public ArrayList getPicList(){
        return this.picList;
    }
}
