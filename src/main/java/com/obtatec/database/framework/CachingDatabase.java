/*
 * A table with a cache in front of it: the factory builds the cache (for example a CachedTable)
 * over the table. Changes go to the table and are then reported to the cache through its on*
 * hooks, so that it drops what is stale; a query is answered by the cache, or by the table when
 * the cache gives none.
 */
package com.obtatec.database.framework;

import android.content.ContentValues;
import android.database.Cursor;

import com.obtatec.database.framework.query.Group;
import com.obtatec.database.framework.query.Join;
import com.obtatec.database.framework.query.Limit;
import com.obtatec.database.framework.query.OrderBy;
import com.obtatec.database.framework.query.Where;

public class CachingDatabase extends Table {
    private final Table table;
    private final BaseDatabase cache;

    public CachingDatabase(Table table, DatabaseFactory factory) {
        super(table.getSchema());
        this.table = table;
        this.cache = factory.createDatabase(table, table.getSchema());
    }

    @Override
    public long insert(ContentValues values) {
        return cache.onRowId(table.insert(values));
    }

    @Override
    public int update(ContentValues values, Where where) {
        return cache.onUpdate(table.update(values, where));
    }

    @Override
    public int delete(Where where) {
        return cache.onDelete(table.delete(where));
    }

    @Override
    public Cursor query(String[] columns, Where where, Join join, Group group, OrderBy orderBy, Limit limit) {
        Cursor c = cache.query(columns, where, join, group, orderBy, limit);
        if (c == null) {
            c = table.query(columns, where, join, group, orderBy, limit);
        }
        return cache.wrapCursor(c);
    }

    public void beginTransaction() {
        cache.beginTransaction();
    }

    public void setTransactionSuccessful() {
        cache.setTransactionSuccessful();
    }

    public void endTransaction() {
        cache.endTransaction();
    }
}
