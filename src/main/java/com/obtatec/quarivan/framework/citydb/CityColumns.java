/*
 * Column names and zero-based cursor positions of the citys table. CityDatabase reads city rows by
 * literal positions that agree with these constants, such as 1 for cityid and 5 for proviceid.
 */
package com.obtatec.quarivan.framework.citydb;

public final class CityColumns {

    public static final String _ID = "_id";

    public static final String CITY_ID = "cityid";

    public static final String HANZI = "hanzi";

    public static final String PINYIN = "pinyin";

    public static final String SHORT_PINYIN = "shortpinyin";
    
    public static final String PROVICE_ID = "proviceid";
    
    public static final String IS_HOT = "ishot";
    
    /**
     * getHotCities sorts hot cities on this column from highest to lowest.
     */
    public static final String HOT_SORT = "hotSort";
    
    public static final int INDEX_ID = 0;
    
    public static final int INDEX_CITY_ID = 1;
    
    public static final int INDEX_HANZI = 2;
    
    public static final int INDEX_PINYIN = 3;
    
    public static final int INDEX_SHORT_PINYIN = 4;
    
    public static final int INDEX_PROVICE_ID = 5;
    
    public static final int INDEX_IS_HOT = 6;
    
    public static final int INDEX_HOT_SORT = 7;
    
}
