/*
 * Singleton SQLiteOpenHelper for the download database, built on DownloadManager.appContext, which
 * must be set before the first getInstance call. Table creation and upgrades go to
 * DownloadingAppDao; a downgrade does nothing.
 */
package com.download.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.download.application.DownloadManager;

public class RcmdSDKDbHelper extends SQLiteOpenHelper {
	private static RcmdSDKDbHelper instance = null;
	// 增加字段或者改变字段类型则需更改版本号
	private static final int VERSION = 1;

	private RcmdSDKDbHelper() {
		// SQLiteOpenHelper compares VERSION with the stored version when the database is opened to
		// decide whether onUpgrade or onDowngrade runs.
		super(DownloadManager.appContext, "shoujikongDownload.db", null, VERSION);
	}

	public static RcmdSDKDbHelper getInstance() {
		synchronized (RcmdSDKDbHelper.class) {
			if (instance == null) {
				instance = new RcmdSDKDbHelper();
			}
			return instance;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		DownloadingAppDao.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		DownloadingAppDao.upgrade(db, oldVersion, newVersion);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Table layout of marketdownloadingapplist: an autoincrement id key plus one column per
	 * download field.
	 */
	String createTableSql = "create table if not exists marketdownloadingapplist(id INTEGER primary key AUTOINCREMENT,appid INTEGER,appname VARCHAR,apppackage_name VARCHAR,appdownloadurl VARCHAR,downloadedsize INTEGER,apptempfilelocalpath VARCHAR,progressnum INTEGER,appsize INTEGER,patch_size INTEGER,appstate INTEGER,applogourl VARCHAR,appisupgrade INTEGER,appversionname VARCHAR,appvercode INTEGER,appsignature VARCHAR,signature_type INTEGER,marketname VARCHAR,download_success_time INTEGER,marketapp_id INTEGER)";

}
