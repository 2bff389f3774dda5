package com.obtatec.database.framework;

import java.util.Iterator;

/**
 * Wraps each table created by the underlying database in a CachingDatabase built with the given
 * factory. It forwards transaction begin, end and success calls first to the superclass and then
 * to every tracked table. Every tracked table must be a CachingDatabase, as createTable makes, or
 * the casts fail.
 */
public class TransactionalManager extends DelegatingDatabase {
	private final DatabaseFactory factory;

	public TransactionalManager(Database database, DatabaseFactory factory) {
		super(database);
		this.factory = factory;
	}

	@Override
	public Table createTable(TableSchema schema) {
		Table table = super.createTable(schema);
		return new CachingDatabase(table, factory);
	}

	@Override
	public void beginTransaction() {
		super.beginTransaction();
		for (Iterator tableIter = getTables().iterator(); tableIter.hasNext();) {
			CachingDatabase db = (CachingDatabase) tableIter.next();
			db.beginTransaction();
		}
	}

	@Override
	public void endTransaction() {
		super.endTransaction();
		for (Iterator tableIter = getTables().iterator(); tableIter.hasNext();) {
			CachingDatabase db = (CachingDatabase) tableIter.next();
			db.endTransaction();
		}
	}

	@Override
	public void setTransactionSuccessful() {
		super.setTransactionSuccessful();
		for (Iterator tableIter = getTables().iterator(); tableIter.hasNext();) {
			CachingDatabase db = (CachingDatabase) tableIter.next();
			db.setTransactionSuccessful();
		}
	}
}
