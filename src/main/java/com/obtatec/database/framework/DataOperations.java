/*
 * The four data operations of a table: insert, update, delete and query, with the query
 * conditions of the query package.
 */
package com.obtatec.database.framework;

import android.content.ContentValues;
import android.database.Cursor;

import com.obtatec.database.framework.query.Group;
import com.obtatec.database.framework.query.Join;
import com.obtatec.database.framework.query.Limit;
import com.obtatec.database.framework.query.OrderBy;
import com.obtatec.database.framework.query.Where;

public interface DataOperations {

    /**
     * @return the new row's id, or -1 on failure
     */
    long insert(ContentValues values);

    /**
     * @return the number of rows changed
     */
    int update(ContentValues values, Where where);

    /**
     * @return the number of rows deleted
     */
    int delete(Where where);

    /**
     * Every argument may be null: all columns, all rows, no join, grouping, order or limit.
     */
    Cursor query(String[] columns, Where where, Join join, Group group, OrderBy orderBy, Limit limit);
}
