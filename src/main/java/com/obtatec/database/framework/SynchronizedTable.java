/*
 * Wraps a table so that insert, update, delete and query each run while holding one monitor, and
 * reuses the delegate's schema. Passing the same lock object to several wrappers makes their
 * operations take turns across all of them. When no lock is given, each wrapper makes its own.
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
 * A table which is safe to use in a multithreaded environment.
 */
public final class SynchronizedTable extends Table {
	private final DataOperations delegate;
	private final Object mLock;

	public SynchronizedTable(Table delegate) {
		this(delegate, null);
	}

	public SynchronizedTable(Table delegate, Object lock) {
		super(delegate.getSchema());
		this.delegate = delegate;
		// A null lock gets a private monitor, so the wrapper then only serializes calls made
		// through itself.
		this.mLock = (lock != null ? lock : new Object());
	}

	@Override
	public int update(ContentValues values, Where where) {
		synchronized (mLock) {
			return delegate.update(values, where);
		}
	}

	@Override
	public Cursor query(String[] columns, Where where, Join join,
			Group group, OrderBy orderBy, Limit limit) {
		// Only the query call itself is locked. Reading the returned cursor happens outside the
		// lock.
		synchronized (mLock) {
			return delegate.query(columns, where, join, group, orderBy, limit);
		}
	}

	@Override
	public int delete(Where w) {
		synchronized (mLock) {
			return delegate.delete(w);
		}
	}

	@Override
	public long insert(ContentValues values) {
		synchronized (mLock) {
			return delegate.insert(values);
		}
	}
}
