package com.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * DbOperation 按操作类型调用的数据库读写
 */
public interface Queryable {
	Cursor query(SQLiteDatabase db);

	Object readCursor(Cursor cursor);

	Object insert(SQLiteDatabase db);

	Object update(SQLiteDatabase db);

	Object updateAll(SQLiteDatabase db);

	Object delete(SQLiteDatabase db);

	Object deleteAll(SQLiteDatabase writableDb, SQLiteDatabase db);
}
