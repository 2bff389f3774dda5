package com.download.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.download.logic.bean.DownloadInfo;

import java.util.ArrayList;

/**
 * 下载表 marketdownloadingapplist 的读写：DownloadingAppDao 先改内存列表，再由 DbTaskQueue 以同一
 * 操作号（getKey）把改动写入数据库
 */
public class DataAccessorImpl extends DbOperation {
	private static final String TABLE = "marketdownloadingapplist";

	@Override
	public Cursor query(SQLiteDatabase db) {
		return db.query(TABLE, null, null, null, null, null, "id");
	}

	@Override
	public Object readCursor(Cursor cursor) {
		ArrayList list = new ArrayList();
		while (cursor.moveToNext()) {
			list.add(fromCursor(cursor));
		}
		return list;
	}

	@Override
	public Object insert(SQLiteDatabase db) {
		if (getTarget() instanceof DownloadInfo) {
			return db.insert(TABLE, null, toValues((DownloadInfo) getTarget()));
		}
		return null;
	}

	@Override
	public Object update(SQLiteDatabase db) {
		Object target = getTarget();
		switch (getKey()) {
			case 2: { // 进度、状态
				DownloadInfo info = (DownloadInfo) target;
				ContentValues values = new ContentValues();
				values.put("appdownloadurl", info.getDownlaodurl());
				if (info.getReqHeadLen() > 0) {
					values.put("head_length", info.getReqHeadLen());
				}
				values.put("downloadedsize", info.getStartPos());
				values.put("progressnum", info.getProgress());
				values.put("appstate", info.getDownloadstate());
				if (info.getDownloadSuccessTime() > 0) {
					values.put("download_success_time", info.getDownloadSuccessTime());
				}
				return db.update(TABLE, values, "appid = ?", new String[]{"" + info.getAppid()});
			}
			case 17: { // 全部信息
				DownloadInfo info = (DownloadInfo) target;
				return db.update(TABLE, toValues(info), "appid = ?", new String[]{"" + info.getAppid()});
			}
			case 6: // 指定 appid 记为暂停
				return db.update(TABLE, stateValues(1), "appid = ?", new String[]{"" + target});
			case 7: // 未完成的全部记为暂停
				return db.update(TABLE, stateValues(1), "appstate < ? AND appstate > ?", new String[]{"2", "-2"});
			case 11: { // 已下载的包装好后记为已安装
				ContentValues values = stateValues(3);
				values.put("download_success_time", System.currentTimeMillis());
				return db.update(TABLE, values, "apppackage_name = ? AND appstate = ?", new String[]{(String) target, "2"});
			}
			default:
				return null;
		}
	}

	@Override
	public Object updateAll(SQLiteDatabase db) {
		return null;
	}

	@Override
	public Object delete(SQLiteDatabase db) {
		if (getTarget() instanceof Integer) {
			return db.delete(TABLE, "appid = ?", new String[]{"" + getTarget()});
		}
		return null;
	}

	@Override
	public Object deleteAll(SQLiteDatabase writableDb, SQLiteDatabase db) {
		return null;
	}

	private static ContentValues stateValues(int state) {
		ContentValues values = new ContentValues();
		values.put("appstate", state);
		return values;
	}

	private static ContentValues toValues(DownloadInfo info) {
		ContentValues values = new ContentValues();
		values.put("appid", info.getAppid());
		values.put("appname", info.getAppname());
		values.put("apppackage_name", info.getPkname());
		values.put("appdownloadurl", info.getDownlaodurl());
		values.put("downloadedsize", info.getStartPos());
		values.put("progressnum", info.getProgress());
		values.put("appsize", info.getFileSize());
		values.put("patch_size", info.getAllSize());
		values.put("appstate", info.getDownloadstate());
		values.put("applogourl", info.getLogoUrl());
		values.put("appisupgrade", info.getIsupgrade());
		values.put("appversionname", info.getVersionName());
		values.put("appvercode", info.getVersionCode());
		values.put("appsignature", info.getSignatureSha1());
		values.put("signature_type", info.getSignatureType());
		values.put("marketname", info.getMarketName());
		values.put("download_success_time", info.getDownloadSuccessTime());
		values.put("marketapp_id", info.getmMarketAppId());
		values.put("head_length", info.getReqHeadLen());
		values.put("reported_begin", info.getIsSend());
		return values;
	}

	private static DownloadInfo fromCursor(Cursor c) {
		DownloadInfo info = new DownloadInfo();
		info.setAppid(c.getInt(c.getColumnIndexOrThrow("appid")));
		info.setAppname(c.getString(c.getColumnIndexOrThrow("appname")));
		info.setPkname(c.getString(c.getColumnIndexOrThrow("apppackage_name")));
		info.setDownlaodurl(c.getString(c.getColumnIndexOrThrow("appdownloadurl")));
		info.setStartPos(c.getLong(c.getColumnIndexOrThrow("downloadedsize")));
		info.setProgress(c.getInt(c.getColumnIndexOrThrow("progressnum")));
		info.setFileSize(c.getLong(c.getColumnIndexOrThrow("appsize")));
		info.setAllSize(c.getLong(c.getColumnIndexOrThrow("patch_size")));
		info.setDownloadstate(c.getInt(c.getColumnIndexOrThrow("appstate")));
		info.setLogoUrl(c.getString(c.getColumnIndexOrThrow("applogourl")));
		info.setIsupgrade(c.getInt(c.getColumnIndexOrThrow("appisupgrade")));
		info.setVersionName(c.getString(c.getColumnIndexOrThrow("appversionname")));
		info.setVersionCode(c.getLong(c.getColumnIndexOrThrow("appvercode")));
		info.setSignatureSha1(c.getString(c.getColumnIndexOrThrow("appsignature")));
		info.setSignatureType(c.getInt(c.getColumnIndexOrThrow("signature_type")));
		info.setMarketName(c.getString(c.getColumnIndexOrThrow("marketname")));
		info.setDownloadSuccessTime(c.getLong(c.getColumnIndexOrThrow("download_success_time")));
		info.setmMarketAppId(c.getInt(c.getColumnIndexOrThrow("marketapp_id")));
		info.setReqHeadLen(c.getLong(c.getColumnIndexOrThrow("head_length")));
		info.setIsSend(c.getInt(c.getColumnIndexOrThrow("reported_begin")));
		return info;
	}
}
