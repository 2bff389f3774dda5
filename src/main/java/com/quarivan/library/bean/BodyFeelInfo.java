/*
 * Index entry that adds a felt-temperature string to the shared IndexInfo fields, and whose
 * toString wraps the base text with that value.
 */
package com.quarivan.library.bean;

public class BodyFeelInfo extends com.quarivan.library.info.IndexInfo {
    private String feelTemperature;

    public void setFeelTemperature(String feelTemperature) {
        this.feelTemperature = feelTemperature;
    }

    public String getFeelTemperature() {
        return feelTemperature;
    }

    @Override
    public String toString() {
        return "BodyFeelInfo [" + super.toString() + ", feelTemperature=" + feelTemperature + "]";
    }
}
