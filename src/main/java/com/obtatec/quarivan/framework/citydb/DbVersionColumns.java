/*
 * Column names and positions of the dbversion table. getDbVersion reads the version column by
 * name.
 */
package com.obtatec.quarivan.framework.citydb;

public final class DbVersionColumns {
    
    public static final String _ID = "_id";
    
    public static final String DBVERSION_COLUMN = "dbversion";
    
    public static final int INDEX_ID = 0;
    
    public static final int INDEX_DBVERSION = 1;

}
