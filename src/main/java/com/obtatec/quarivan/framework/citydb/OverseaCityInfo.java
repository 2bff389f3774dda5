/*
 * Plain record of one overseas city: seven public string fields that OverseaCityList fills from
 * one comma-separated line of its raw resource. The columns come in the order Chinese name, id,
 * Chinese country, English name, Chinese spelling, short spelling, English country.
 */
package com.obtatec.quarivan.framework.citydb;

/**
 * 国外城市信息，各属性对应城市列表文件中的一行
 */
public class OverseaCityInfo {

    /** 对外公开变量,中文名 **/
    public String chineseName;

    /** 对外公开变量,英文名 **/
    public String englishName;

    /** 对外公开变量,id **/
    public String id;

    /** 对外公开变量,中文国家名 **/
    public String chineseCountryName;

    /** 对外公开变量,中文拼写 **/
    public String chineseSpellName;

    /** 对外公开变量,短中文拼写 **/
    public String shortChineseSpellName;

    /** 对外公开变量,英文国家名 **/
    public String englishCountryName;

    @Override
    public String toString() {
        // The output is labelled SimpleOverseaCityInfo rather than with the class name.
        return "SimpleOverseaCityInfo [chineseName=" + chineseName
                + ", englishName=" + englishName + ", id=" + id
                + ", chineseCountryName=" + chineseCountryName
                + ", chineseSpellName=" + chineseSpellName
                + ", shortChineseSpellName=" + shortChineseSpellName
                + ", englishCountryName=" + englishCountryName + "]";
    }

}
