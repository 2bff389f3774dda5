/*
 * Holds one chart entry's weather code, icon, label, texts and temperature. Ordering uses
 * temperature, while equality and hashing use only label.
 */
package com.obtatec.quarivan.business.views;

public class TemperatureItem implements Comparable {
    public String temperatureText;
    public int weatherCode;
    public String label;
    public int iconRes;
    public int extra;
    public String description;
    public int temperature;

    /**
     * Gives descending order: it returns 1 when other is warmer, so sorting puts warmer items
     * first. For example, this at 18 and other at 25 gives 1, and this sorts after other.
     */
    public int compareTemperature(TemperatureItem other) {
        int result;
        if (other.temperature > temperature) {
            result = 1;
        } else if (other.temperature < temperature) {
            result = -1;
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    public int compareTo(Object another) {
        TemperatureItem other = (TemperatureItem) another;
        int result;
        result = compareTemperature(other);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof TemperatureItem) {
            TemperatureItem forecast = (TemperatureItem) o;
            result = forecast.label.equals(label);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return 31 + label.hashCode();
    }
}
