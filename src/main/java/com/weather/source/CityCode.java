package com.weather.source;

/**
 * A city as the weather source asks for it: its name, its area code (the id sent to the server)
 * and whether it lies overseas. The city key that the tables and data groups use is "name-id".
 */
public class CityCode {

    private final String name;
    private final String areaCode;
    private final boolean oversea;

    private CityCode(String name, String areaCode, boolean oversea) {
        this.name = name;
        this.areaCode = areaCode;
        this.oversea = oversea;
    }

    public static CityCode of(String name, String areaCode, boolean oversea) {
        return new CityCode(name, areaCode, oversea);
    }

    public static CityCode create(String name, String areaCode, boolean oversea) {
        return new CityCode(name, areaCode, oversea);
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * The city key, "name-id".
     */
    public String getCityCode() {
        return name + "-" + areaCode;
    }

    public String getCityName() {
        return getCityCode();
    }

    public boolean isOversea() {
        return oversea;
    }

    @Override
    public String toString() {
        return "CityCode [name=" + name + ", areaCode=" + areaCode + ", isOversea=" + oversea + "]";
    }
}
