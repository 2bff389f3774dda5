/*
 * Base for one database operation: execute stores the key, target and type, then runQuery opens a
 * database through RcmdSDKDbHelper and calls the matching Queryable method, keeping its return
 * value for getResult. The target is cleared once the call ends, so subclasses can use getTarget
 * only during it.
 */
package com.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库中的操作基类
 */
public abstract class DbOperation implements Queryable {
	/** sql操作类型 */
	private short opType = -1;
	/** 键或关键字 */
	private int key;
	private Object target;
	private SQLiteDatabase writableDb = null;
	private SQLiteDatabase readableDb = null;
	private Object result = null;

	protected Object getTarget() {
		return target;
	}

	public void execute(int key, Object target, short opType) {
		this.key = key;
		this.target = target;
		this.opType = opType;
		this.runQuery();
	}

	public Object getResult() {
		return this.result;
	}

	protected int getKey() {
		return key;
	}

	protected synchronized SQLiteDatabase openWritable() {
		return RcmdSDKDbHelper.getInstance().getWritableDatabase();
	}

	protected synchronized SQLiteDatabase openReadable() {
		return RcmdSDKDbHelper.getInstance().getReadableDatabase();
	}

	protected synchronized void runQuery() {
		Cursor c = null;
		try {
			// Try to get readable db
			if (opType == 5) {
				while (true) {
					if (readableDb != null && readableDb.isOpen()) {
						c = query(readableDb);
						this.result = readCursor(c);
						break;
					}
					readableDb = openReadable();
					if (readableDb == null || !readableDb.isOpen()) {
						readableDb = null;
						return;
					}
				}
			} else {
				while (true) {
					if (writableDb != null && writableDb.isOpen()) {
						if (opType == 1) {
							this.result = insert(writableDb);
						} else if (opType == 4) {
							this.result = updateAll(writableDb);
						} else if (opType == 3) {
							this.result = update(writableDb);
						} else if (opType == 2) {
							this.result = delete(writableDb);
						} else if (opType == 6) {
							this.result = deleteAll(writableDb, writableDb);
						}
						break;
					}
					writableDb = openWritable();
					// If a database cannot be opened the method returns without setting result, so
					// getResult still holds the previous value; an exception instead sets it to
					// null.
					if (writableDb == null || !writableDb.isOpen()) {
						writableDb = null;
						return;
					}
				}
			}
		} catch (Exception ex) {
			this.result = null;
		} finally {
			if (null != c) {
				c.close();
			}

			if (null != target) {
				target = null;
			}
		}
	}
}
