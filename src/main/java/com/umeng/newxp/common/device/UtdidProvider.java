package com.umeng.newxp.common.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.newxp.util.DeviceIdUtils;

/**
 * 本机的唯一标识（utdid）：第一次取时生成，之后保存在本地一直不变。
 */
public class UtdidProvider {
	private static UtdidProvider instance;
	private final SharedPreferences prefs;

	private UtdidProvider(Context context) {
		prefs = context.getSharedPreferences("umeng_xp_utdid", Context.MODE_PRIVATE);
	}

	public static synchronized UtdidProvider getInstance(Context context) {
		if (instance == null) {
			instance = new UtdidProvider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	public synchronized String getUtdid() {
		String id = prefs.getString("utdid", null);
		if (id == null) {
			id = DeviceIdUtils.generateRandomId();
			prefs.edit().putString("utdid", id).commit();
		}
		return id;
	}
}
