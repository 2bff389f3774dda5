package com.quarivan.library.info;

/**
 * A record kept for one city in the city info table: the city's identity, its id and a data value.
 */
public class CityInfo {
    private String identity;
    private String cityId;
    private String data;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CityInfo [identity=" + identity + ", cityId=" + cityId + ", data=" + data + "]";
    }
}
