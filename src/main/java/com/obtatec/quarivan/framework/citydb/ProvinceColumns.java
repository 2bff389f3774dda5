/*
 * Column names and zero-based cursor positions of the provices table. CityDatabase reads province
 * rows by the literal positions 1 to 4, which agree with these index constants.
 */
package com.obtatec.quarivan.framework.citydb;

public final class ProvinceColumns {

    public static final String _ID = "_id";

    public static final String HANZI = "hanzi";

    public static final String PINYIN = "pinyin";

    public static final String SHORT_PINYIN = "shortpinyin";
    
    public static final String PROVICE_ID = "proviceid";
    
    public static final int INDEX_ID = 0;
    
    public static final int INDEX_PROVICE_ID = 1;
    
    public static final int INDEX_HANZI = 2;
    
    public static final int INDEX_PINYIN = 3;
    
    public static final int INDEX_SHORT_PINYIN = 4;
    
}
