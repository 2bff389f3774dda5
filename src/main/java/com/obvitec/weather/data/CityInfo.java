/*
 * Holds one saved city entry as a name, an ID and a yes/no located flag.
 * WeatherPreferences.getCityList builds these through the setters and sets the selected mark,
 * DataController filters them on isSelected, and saveCityList writes them back in the same
 * name-ID-flag layout.
 */
package com.obvitec.weather.data;

public class CityInfo {
    /**
     * 城市名字
     */
    private String name;

    /**
     * 城市ID
     */
    private String id;

    /**
     * 标识是否是定位的城市, 取值为yes或no
     */
    private String locatedFlag;

    /**
     * 与定位城市ID相同但本身不是定位城市时为true
     */
    private boolean selected;

    /**
     * 返回 名字-ID-定位标记 形式的存储字符串
     */
    public String toStorageString() {
        // For name Beijing, ID 101 and flag yes this gives Beijing-101-yes, which is the layout
        // getCityList splits on FIELD_SEPARATOR.
        return name + WeatherPreferences.FIELD_SEPARATOR + id + WeatherPreferences.FIELD_SEPARATOR + locatedFlag;
    }

    public boolean isLocated() {
        // Only the exact string yes counts as located, and a null flag throws here.
        return locatedFlag.equals("yes");
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocatedFlag(String locatedFlag) {
        this.locatedFlag = locatedFlag;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 城市名加ID的字符串
     */
    public String getCity() {
        return name + "-" + id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * All four fields must match, so two entries that differ only in selected are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof CityInfo) {
            if (o == this) {
                return true;
            }

            CityInfo city = (CityInfo) o;
            return name.equals(city.name) && locatedFlag.equals(city.locatedFlag) &&
                    id.equals(city.id) && selected == city.selected;
        }

        return false;
    }

    /**
     * Hashes the same four fields that equals compares, so equal entries get equal hashes; a null
     * name, ID or flag throws.
     */
    @Override
    public int hashCode() {
        int rs = 11;
        rs = 31 * rs + id.hashCode();
        rs = 31 * rs + name.hashCode();
        rs = 31 * rs + locatedFlag.hashCode();
        rs = 31 * rs + (selected ? 1 : 0);
        return rs;
    }
}
