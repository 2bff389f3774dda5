/*
 * Plain record for one overseas city, filled field by field from one comma-separated line by
 * SimpleOverseaCityBrowser.readCityList. Fields are public, and no checks are made.
 */
package com.obtatec.quarivan.framework.city;

public class SimpleOverseaCityInfo{
    public String chineseName;
    public String englishName;
    public String cityId;
    public String chineseCountryName;
    public String englishCountryName;
    public String chineseSpellName;
    public String shortChineseSpellName;
    @Override
    public String toString() {
        // Labels cityId as "id" and lists every field, printing "null" for any unset one.
        return "SimpleOverseaCityInfo [chineseName=" + chineseName
                + ", englishName=" + englishName + ", id=" + cityId
                + ", chineseCountryName=" + chineseCountryName
                + ", chineseSpellName=" + chineseSpellName
                + ", shortChineseSpellName=" + shortChineseSpellName
                + ", englishCountryName=" + englishCountryName + "]";
    }

}
