/*
 * Base for tables built on a schema. getCursor makes any table a CursorSource by running an
 * unfiltered query over all columns through the six-argument query that subclasses implement.
 */
package com.obtatec.database.framework;

import android.database.Cursor;

import com.obtatec.database.framework.query.Where;

public abstract class Table implements DataOperations, CursorSource {
	private final TableSchema schema;

	public Table(TableSchema schema) {
		this.schema = schema;
	}

	final TableSchema getSchema() {
		return schema;
	}

	@Override
	public Cursor getCursor() {
		return query(null);
	}

	public Cursor query(Where where) {
		return query(null, where, null, null, null, null);
	}
}
