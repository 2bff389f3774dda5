/*
 * Holds one added city as parsed by PreferenceStorage.getCityList: an id, a name, a yes/no located
 * flag and a selected mark. getFullKey rebuilds the stored id-name-flag entry text. getCityKey
 * gives the id-name key that located-city lookups compare against.
 */
package com.obtatec.quarivan.data;

/**
 * The entry of the city.
 */
public class CityEntry {

    private String cityId;
    private String cityName;
    private String locatedFlag;
    /**
     * Set by getCityList on an unlocated entry that shares the located city's name. DataController
     * hides such entries.
     */
    private boolean selected;

    public String getCityKey() {
        return cityId + "-" + cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFullKey() {
        return cityId + "-" + cityName + "-" + locatedFlag;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setLocatedFlag(String locatedFlag) {
        this.locatedFlag = locatedFlag;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Only the exact text "yes" counts as located. The flag must have been set before this is
     * called.
     */
    public boolean isLocated() {
        return locatedFlag.equals("yes");
    }

    /**
     * Compares all four fields, including selected, so a change in selection makes two entries
     * unequal. The three string fields must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CityEntry)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        final CityEntry other = (CityEntry) o;
        return (cityId.equals(other.cityId) && locatedFlag.equals(other.locatedFlag)
                && cityName.equals(other.cityName) && (selected == other.selected));
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals, so equal entries always hash equally.
        int result = 11;
        result = 31 * result + cityName.hashCode();
        result = 31 * result + cityId.hashCode();
        result = 31 * result + locatedFlag.hashCode();
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }
}
