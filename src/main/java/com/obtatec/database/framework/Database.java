/*
 * A database of tables: a table is opened by its schema, and changes can be grouped in a
 * transaction (begin, mark successful, end) as on SQLite.
 */
package com.obtatec.database.framework;

public interface Database {

    /**
     * Opens the table of the schema, creating it when the database lacks it. Opening one name
     * again returns the same table.
     */
    Table openTable(TableSchema schema);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void close();
}
