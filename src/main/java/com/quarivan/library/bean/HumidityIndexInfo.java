/*
 * Humidity index entry that fills the relative-humidity placeholder in the base advice texts with
 * the stored value followed by a percent sign.
 */
package com.quarivan.library.bean;

public class HumidityIndexInfo extends com.quarivan.library.info.IndexInfo {
    private String relativeHumidity;

    public void setRelativeHumidity(String relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    @Override
    public String getDescription() {
        String description = null;
        try {
            // A null humidity yields the text null% rather than failing. Only a null base text
            // throws, and the catch then returns that same base text.
            description = super.getDescription().replace("[相对湿度]", relativeHumidity + "%");
        } catch (Exception e) {
            description = super.getDescription();
        }
        return description;
    }

    @Override
    public String getSuggestion() {
        String suggestion = null;
        try {
            suggestion = super.getSuggestion().replace("[相对湿度]", relativeHumidity + "%");
        } catch (Exception e) {
            suggestion = super.getSuggestion();
        }
        return suggestion;
    }

    @Override
    public String toString() {
        return "HumidityIndexInfo [" + super.toString() + "]";
    }
}
