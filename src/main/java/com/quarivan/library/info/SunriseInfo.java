package com.quarivan.library.info;

/**
 * Sunrise and sunset times of one day, as the server's "rdt" gives them ("06:12|18:40").
 */
public class SunriseInfo extends IndexInfo {
    private String sunrise;
    private String sunset;

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    @Override
    public String toString() {
        return "SunriseInfo [" + super.toString() + ", sunrise=" + sunrise + ", sunset=" + sunset + "]";
    }
}
