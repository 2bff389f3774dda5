package com.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * 数据表的内存副本基类：数据来源为数据库时，initialize 从库中重新载入
 */
public abstract class BaseDao {
	protected IDBModel.ModelType modelType;
	private IDBModel.InputType inputType;

	public void buildStateValues(IDBModel.InputType inputType) {
		this.inputType = inputType;
	}

	public void initialize() {
		if (inputType == IDBModel.InputType.Input_From_Database) {
			loadList();
		}
	}

	protected abstract boolean loadList();

	/** 表中已有的列在 flags 里记为 true */
	protected static void markExistingColumns(SQLiteDatabase db, String table, Map flags) {
		Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
		try {
			int nameIndex = cursor.getColumnIndexOrThrow("name");
			while (cursor.moveToNext()) {
				String name = cursor.getString(nameIndex);
				if (flags.containsKey(name)) {
					flags.put(name, Boolean.TRUE);
				}
			}
		} finally {
			cursor.close();
		}
	}
}
