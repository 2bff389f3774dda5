/*
 * Dressing index entry whose advice texts contain a temperature placeholder. The config manager's
 * Fahrenheit setting chooses which of the two stored temperature strings replaces it.
 */
package com.quarivan.library.bean;

import com.obtatec.quarivan.application.AppRuntime;

public class DressingInfo extends com.quarivan.library.info.IndexInfo {
    private String plainTemperatureText;
    private String alternateTemperatureText;

    /**
     * Must be called before the text getters. A null text makes replace throw, and the catch then
     * returns the unfilled base text.
     */
    public void setTemperatureTexts(String primary, String secondary) {
        this.plainTemperatureText = primary;
        this.alternateTemperatureText = secondary;
    }

    @Override
    public String getDescription() {
        String result;
        try {
            // Any exception, such as a missing base text or a failing runtime lookup, yields the
            // base text with the placeholder left in, or null.
            result = AppRuntime.getInstance().getConfigManager().isTemperatureFahrenheit()
                    ? super.getDescription().replace("[温度]", alternateTemperatureText)
                    : super.getDescription().replace("[温度]", plainTemperatureText);
        } catch (Exception e) {
            result = super.getDescription();
        }
        return result;
    }

    @Override
    public String getSuggestion() {
        String result;
        try {
            result = AppRuntime.getInstance().getConfigManager().isTemperatureFahrenheit()
                    ? super.getSuggestion().replace("[温度]", alternateTemperatureText)
                    : super.getSuggestion().replace("[温度]", plainTemperatureText);
        } catch (Exception e) {
            result = super.getSuggestion();
        }
        return result;
    }

    @Override
    public String toString() {
        return "DressingInfo [" + super.toString() + "]";
    }
}
