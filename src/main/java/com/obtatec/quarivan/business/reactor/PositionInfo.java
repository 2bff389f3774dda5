/*
 * Plain data holder for one position, with public mutable name, province and city strings.
 */
package com.obtatec.quarivan.business.reactor;

public class PositionInfo {

    public String chineseName;

    /** 中文省份 */
    public String chineseProvince;

    public String chineseCity;
}
