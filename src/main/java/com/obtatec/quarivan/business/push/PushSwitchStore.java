/*
 * Reads and writes push on/off switches in a settings content provider. Each row is keyed by the
 * package column, and a row named notify_push_switch acts as the global switch. The constructor
 * probes for a provider URI and resets the global row's seen flag. isEnable reports on only when
 * the global row and this app's row both hold 1. setEnable writes this app's row, turns the global
 * row on when enabling, then asks the cloud push package to register or unregister this app.
 */
package com.obtatec.quarivan.business.push;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class PushSwitchStore {
	private static final String ACTION_REGISTER = "com.obtatec.cloud.intent.REGISTER";
	private static final String ACTION_UNREGISTER = "com.obtatec.cloud.intent.UNREGISTER";
	private static final String GPE_PACKAGENAME = "com.obtatec.cloud.gpe";
	public static final String PROVIDER_URI_GIONEE = "content://com.obtatec.settings.NotifyPushProvider/pushapp";
	public static final String PROVIDER_URI_AMIGO = "content://com.amigo.settings.NotifyPushProvider/pushapp";
	private static final String COLUMN_PACKAGE = "package";
	private static final String COLUMN_SWITCH = "switch";
	private static final String COLUMN_DLG_SHOW_TIME = "dlg_show_time";
	private static final String COLUMN_SEEN = "seen";

	private static final String SWITCH_KEY_NOTIFY_PUSH = "notify_push_switch";
	private static final String EXTRA_PACKAGE_NAME = "packagename";

	private static final String TAG = PushSwitchStore.class.getSimpleName();

	private final Context mContext;

	private final Uri mUri;

	/**
	 * Throws a RuntimeException from findProviderUri when neither provider can be reached.
	 */
	public PushSwitchStore(Context ctx) {
		this(ctx, findProviderUri(ctx));
	}
	
	/**
	 * Keeps the application context rather than the caller's context, so the store can outlive the
	 * caller.
	 */
	public PushSwitchStore(Context ctx, Uri uri) {
		mContext = ctx.getApplicationContext();
		mUri = uri;
		Log.d(TAG, "" + mUri);
		clearSeenFlag();
	}
	
	/**
	 * Sets the global row's seen column back to 0 only when it currently reads 1; a null cursor or
	 * an absent row leaves everything untouched.
	 */
	private void clearSeenFlag() {
		Cursor cursor = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			cursor = cr.query(mUri, new String[] {COLUMN_SEEN}, "package=?",
					new String[] {SWITCH_KEY_NOTIFY_PUSH}, null);
			if (cursor == null || !cursor.moveToFirst()) {
				return;
			}
			int columnIndex = cursor.getColumnIndexOrThrow(COLUMN_SEEN);
			int seen = cursor.getInt(columnIndex);
			if (seen != 1) {
				return;
			}
			
			ContentValues values = new ContentValues();
			values.put(COLUMN_SEEN, Integer.valueOf(0));
			cr.update(mUri, values, "package=?",
					new String[] {SWITCH_KEY_NOTIFY_PUSH});
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * When the stored switch differs, updates it and sets dlg_show_time to 1. When no row exists,
	 * inserts one with the given seen value, and if the provider rejects that insert with a null
	 * Uri, retries without the seen column. A null cursor writes nothing.
	 */
	private void writeSwitch(ContentResolver cr, String pkg, int value, int seen) {
		Log.d(TAG, "set: packageName = " + pkg + ", value = " + value);
		Cursor cursor = null;
		try {
			cursor = cr.query(mUri, new String[] {COLUMN_PACKAGE, COLUMN_SWITCH}, 
			        "package=?", new String[] {pkg}, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndexOrThrow(COLUMN_SWITCH);
					if (cursor.getInt(columnIndex) != value) {
						ContentValues values = new ContentValues();
						values.put(COLUMN_SWITCH, Integer.valueOf(value));
						values.put(COLUMN_DLG_SHOW_TIME, Integer.valueOf(1));
						int rows = cr.update(mUri, values, "package=?", new String[] { pkg});
						Log.d(TAG, "Update: " + rows);
					} else {
						Log.d(TAG, "Same value.");
					}
				} else {
					ContentValues values = new ContentValues();
					values.put(COLUMN_PACKAGE, pkg);
					values.put(COLUMN_SWITCH, Integer.valueOf(value));
					values.put(COLUMN_DLG_SHOW_TIME, Integer.valueOf(1));
					values.put(COLUMN_SEEN, Integer.valueOf(seen));
					Uri inserted = cr.insert(mUri, values);
					Log.d(TAG, "Insert: " + inserted);
					if (inserted == null) {
						// 不带 seen 列重试插入
						ContentValues valuesWithoutSeen = new ContentValues();
						valuesWithoutSeen.put(COLUMN_PACKAGE, pkg);
						valuesWithoutSeen.put(COLUMN_SWITCH, Integer.valueOf(value));
						valuesWithoutSeen.put(COLUMN_DLG_SHOW_TIME, Integer.valueOf(1));
						inserted = cr.insert(mUri, valuesWithoutSeen);
						Log.d(TAG, "Insert2: " + inserted);
					}
				} 
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * Probes the two provider URIs in order and returns the first whose provider client can be
	 * acquired. The client is released at once because it only serves as a presence check.
	 */
	private static Uri findProviderUri(Context context){
		ContentProviderClient client;
		Uri[] uris = new Uri[]{
			Uri.parse(PROVIDER_URI_AMIGO),
			Uri.parse(PROVIDER_URI_GIONEE)
		};
		
		for(Uri uri: uris){
			client = context.getContentResolver().acquireContentProviderClient(uri);
			if(client != null){
				client.release();
				return uri;
			}
		}
		
		throw new RuntimeException("No uri! ");
	}

	/**
	 * Queries the global row and this app's row. Any row whose switch is not 1 returns false at
	 * once, and a missing row leaves its flag false, so an empty result also gives false.
	 */
	public boolean isEnable() {
		boolean enabled = false;
		Cursor cursor = null;
		try {
			String pkg = mContext.getPackageName();
			ContentResolver cr = mContext.getContentResolver();
			String[] columns =  new String[] {COLUMN_PACKAGE, COLUMN_SWITCH};
			cursor = cr.query(mUri, columns, "package=? or package=?", new String[] {SWITCH_KEY_NOTIFY_PUSH, pkg} , null);

			if (cursor != null) {
				boolean globalSwitch = false;
				boolean packageSwitch = false;
				int columnIndex = cursor.getColumnIndexOrThrow(COLUMN_PACKAGE);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
				    // 任一开关关闭即视为未开启
				    if (cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_SWITCH)) != 1) {
				        return false;
				    }
                    String pkgName = cursor.getString(columnIndex);
                    if (pkg.equals(pkgName)) {
                        packageSwitch = true;
                    } else if (SWITCH_KEY_NOTIFY_PUSH.equals(pkgName)) {
                        globalSwitch = true;
                    }
				    cursor.moveToNext();
				}
				
				enabled = packageSwitch && globalSwitch;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return enabled;
	}
	
	/**
	 * The seen value only matters on insert: this app's row is inserted with seen 1 and the global
	 * row with seen 0. Disabling leaves the global row as it is. The service intent goes out after
	 * both writes.
	 */
	public void setEnable(boolean enabled) {
		Log.d(TAG, "setEnable: " + enabled);
		String pkg = mContext.getPackageName();
		ContentResolver cr = mContext.getContentResolver();
		writeSwitch(cr, pkg, (enabled ? 1 : 0), 1);
		if (enabled) {
			writeSwitch(cr, SWITCH_KEY_NOTIFY_PUSH, 1, 0);
		}

		Intent intent = new Intent();
		String action = (enabled ? ACTION_REGISTER : ACTION_UNREGISTER);
        intent.setAction(action);
        intent.setPackage(GPE_PACKAGENAME);
        intent.putExtra(EXTRA_PACKAGE_NAME, pkg);
        mContext.startService(intent);
	}
}
