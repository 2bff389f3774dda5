/*
 * Base for table definitions: each subclass names its table and maps column names to SQL type
 * text. createTable builds and runs CREATE TABLE from that map, while the default upgradeTable
 * only drops the table.
 */
package com.quarivan.library.db;

import android.database.sqlite.SQLiteDatabase;

import com.quarivan.library.data.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

abstract class AbstractTable {

	private static final String TAG = "AbstractTable";

	public abstract HashMap getFields();

	public abstract String getTableName();

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public final void createTable(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE ");
		sb.append(getTableName());
		sb.append("(");
		HashMap fieldMap = getFields();
		int size = fieldMap.keySet().size();
		int i = 0;
		// The counter puts ");" after the last column and a comma between the others; for example,
		// fields a→TEXT and b→INTEGER give "CREATE TABLE t(a TEXT,b INTEGER);".
		for (Map.Entry entry : (Set<Map.Entry>) fieldMap.entrySet()) {
			sb.append(entry.getKey()).append(" ").append(entry.getValue());
			i++;
			if (i == size) {
				sb.append(");");
			} else {
				sb.append(",");
			}
		}

		String sql = sb.toString();
		LogUtil.debug(TAG, "create sql " + sql);
		db.execSQL(sql);
	}

	public void upgradeTable(SQLiteDatabase oldDb, int oldVersion, int newVersion) {
		dropTable(oldDb);
	}

	public final void dropTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE " + getTableName());
	}
}
