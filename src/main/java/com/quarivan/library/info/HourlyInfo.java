package com.quarivan.library.info;

/**
 * The weather of one hour ("tf"): its time in seconds, temperature and weather state. Hours sort
 * by time.
 */
public class HourlyInfo implements Comparable<HourlyInfo> {
    private String city;
    private long time;
    private String temperature;
    private String weatherState;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setWeatherState(String weatherState) {
        this.weatherState = weatherState;
    }

    public String getWeatherState() {
        return weatherState;
    }

    public String getWeatherType() {
        return weatherState;
    }

    public HourlyInfo copy() {
        HourlyInfo info = new HourlyInfo();
        info.city = city;
        info.time = time;
        info.temperature = temperature;
        info.weatherState = weatherState;
        return info;
    }

    @Override
    public int compareTo(HourlyInfo other) {
        return Long.compare(time, other.time);
    }

    @Override
    public String toString() {
        return "HourlyInfo [city=" + city + ", time=" + time + ", temperature=" + temperature
                + ", weatherState=" + weatherState + "]";
    }
}
