/*
 * A database that hands each call on to another one; subclasses change what they need, as
 * TransactionalManager wraps each table it opens.
 */
package com.obtatec.database.framework;

public class DelegatingDatabase extends TableManager {
    private final Database database;

    public DelegatingDatabase(Database database) {
        this.database = database;
    }

    @Override
    public Table createTable(TableSchema schema) {
        return database.openTable(schema);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void close() {
        database.close();
    }
}
