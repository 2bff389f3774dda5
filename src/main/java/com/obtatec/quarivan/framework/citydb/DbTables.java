/*
 * Table names of the city database and three integer codes: insert 1, update 0, delete -1.
 * CityDatabase queries citys, provices and dbversion by literal names.
 */
package com.obtatec.quarivan.framework.citydb;

public final class DbTables {

    public static final String CITYS_TABLE = "citys";
    
    public static final String HOT_CITYS_TABLE = "hotcitys";
    
    public static final String PROVICES_TABLE = "provices";
    
    public static final String DBVERSION_TABLE = "dbversion";
    
    public static final String OPERATION_TABLE = "operation";
    
    public static final int INSERT = 1;
    
    public static final int UPDATE = 0;
    
    public static final int DELETE = -1;

}
