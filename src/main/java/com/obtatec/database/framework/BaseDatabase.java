/*
 * Provides no-op defaults for data operations: insert, update and delete report 1, query returns
 * null, and transaction calls do nothing. The on* hooks return their argument unchanged.
 * Subclasses such as CachedTable override them to react to changes before passing the value
 * through.
 */
package com.obtatec.database.framework;

import android.content.ContentValues;
import android.database.Cursor;

import com.obtatec.database.framework.query.Group;
import com.obtatec.database.framework.query.Join;
import com.obtatec.database.framework.query.Limit;
import com.obtatec.database.framework.query.OrderBy;
import com.obtatec.database.framework.query.Where;

/**
 * Default implementation of DataOperations with pass-through hooks.
 * @see DataOperations
 *
 */
public abstract class BaseDatabase implements DataOperations {
	public long onRowId(long rowId) {
		return rowId;
	}

	@Override
	public int update(ContentValues contentValues, Where where) {
		return 1;
	}

	@Override
	public Cursor query(String[] columns, Where where, Join join, Group group, OrderBy orderBy, Limit limit) {
		return null;
	}

	public void beginTransaction() {
	}

	@Override
	public int delete(Where where) {
		return 1;
	}

	public void endTransaction() {
	}

	public int onUpdate(int rowCount) {
		return rowCount;
	}

	public int onDelete(int rowCount) {
		return rowCount;
	}

	public Cursor wrapCursor(Cursor cursor) {
		return cursor;
	}

	@Override
	public long insert(ContentValues values) {
		return 1L;
	}

	public void setTransactionSuccessful() {
	}
}
