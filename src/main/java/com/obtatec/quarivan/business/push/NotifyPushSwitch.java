/*
 * Reads and writes per-package push switch rows in a settings content provider, and asks the cloud
 * package to register or unregister this app. The constructor uses the first of two provider URIs
 * that resolves and resets the global row's seen flag. setEnable writes this app's row and turns
 * the global row on when enabling, then starts the register or unregister service. isEnable needs
 * both rows present with switch 1.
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

public class NotifyPushSwitch {
	private static final String CLOUD_PACKAGE = "com.obtatec.cloud.gpe";
	private static final String ACTION_REGISTER = "com.obtatec.cloud.intent.REGISTER";
	private static final String ACTION_UNREGISTER = "com.obtatec.cloud.intent.UNREGISTER";
	private static final String EXTRA_PACKAGE_NAME = "packagename";
	/**
	 * The package value of the row that holds the global switch, kept in the same table as the
	 * per-app rows.
	 */
	private static final String SWITCH_KEY = "notify_push_switch";
	public static final String GIONEE_PROVIDER_URI = "content://com.obtatec.settings.NotifyPushProvider/pushapp";
	public static final String AMIGO_PROVIDER_URI = "content://com.amigo.settings.NotifyPushProvider/pushapp";
	private static final String COL_PACKAGE = "package";
	private static final String COL_SWITCH = "switch";
	private static final String COL_SEEN = "seen";
	private static final String COL_DLG_SHOW_TIME = "dlg_show_time";
	private final Uri mUri;
	private final Context mContext;
	private static final String TAG = NotifyPushSwitch.class.getSimpleName();

	public NotifyPushSwitch(Context context) {
		this(context, resolveProviderUri(context));
	}

	public NotifyPushSwitch(Context context, Uri uri) {
		// The application context is kept, so this object never holds the caller's Activity.
		mContext = context.getApplicationContext();
		mUri = uri;
		Log.d(TAG, "" + uri);
		// Every construction runs a provider query and possibly an update.
		clearSeenFlag();
	}

	/**
	 * Upserts the row for packageName. An existing row is updated only when its switch differs,
	 * and a missing row is inserted with position as its seen value. dlg_show_time is written as 1
	 * in both cases.
	 */
	private void writeSwitch(ContentResolver contentResolver, String packageName, int flag, int position) {
		Log.d(TAG, "set: packageName = " + packageName + ", value = " + flag);

		Cursor cursor = null;
		try {
			cursor = contentResolver.query(mUri, new String[] { COL_PACKAGE, COL_SWITCH }, "package=?",
					new String[] { packageName }, null);
			// A null cursor makes the whole write a silent no-op.
			if (cursor == null)
				return;

			if (cursor.moveToFirst()) {
				if (cursor.getInt(cursor.getColumnIndexOrThrow(COL_SWITCH)) != flag) {
					ContentValues values = new ContentValues();
					values.put(COL_SWITCH, Integer.valueOf(flag));
					values.put(COL_DLG_SHOW_TIME, Integer.valueOf(1));
					int count = contentResolver.update(mUri, values, "package=?", new String[] { packageName });
					Log.d(TAG, "Update: " + count);
				} else {
					Log.d(TAG, "Same value.");
				}
			} else {
				ContentValues values = new ContentValues();
				values.put(COL_PACKAGE, packageName);
				values.put(COL_SWITCH, Integer.valueOf(flag));
				values.put(COL_DLG_SHOW_TIME, Integer.valueOf(1));
				values.put(COL_SEEN, Integer.valueOf(position));
				Uri uri = contentResolver.insert(mUri, values);
				Log.d(TAG, "Insert: " + uri);

				// Retry without the "seen" column
				if (uri == null) {
					values = new ContentValues();
					values.put(COL_PACKAGE, packageName);
					values.put(COL_SWITCH, Integer.valueOf(flag));
					values.put(COL_DLG_SHOW_TIME, Integer.valueOf(1));
					uri = contentResolver.insert(mUri, values);
					Log.d(TAG, "Insert2: " + uri);
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Returns the first URI whose provider client can be acquired and releases that probe client
	 * at once. If neither resolves, it throws, which GioneePushService catches.
	 */
	private static Uri resolveProviderUri(Context context) {
		for (Uri uri : new Uri[] { Uri.parse(AMIGO_PROVIDER_URI), Uri.parse(GIONEE_PROVIDER_URI) }) {
			ContentResolver resolver = context.getContentResolver();
			ContentProviderClient providerClient = resolver.acquireContentProviderClient(uri);
			if (providerClient != null) {
				providerClient.release();
				return uri;
			}
		}
		throw new RuntimeException("No uri! ");
	}


	/**
	 * Resets the global row's seen flag from 1 to 0. A missing row or a null cursor leaves the
	 * table unchanged.
	 */
	private void clearSeenFlag() {
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			cursor = contentResolver.query(mUri, new String[] { COL_SEEN }, "package=?",
					new String[] { SWITCH_KEY }, null);
			if (cursor == null)
				return;

			if (!cursor.moveToFirst())
				return;
			if (cursor.getInt(cursor.getColumnIndexOrThrow(COL_SEEN)) == 1) {
				ContentValues values = new ContentValues();
				values.put(COL_SEEN, Integer.valueOf(0));
				contentResolver.update(mUri, values, "package=?", new String[] { SWITCH_KEY });
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	// Enabled only when both the global switch and this app's switch are on
	public boolean isEnable() {
		// Any returned row whose switch is not 1 ends the scan with false. The two flags then
		// confirm both rows existed, so no rows, or an app row alone at 1, gives false.
		Cursor cursor = null;
		try {
			String packageName = mContext.getPackageName();
			ContentResolver contentResolver = mContext.getContentResolver();
			cursor = contentResolver.query(mUri, new String[] { COL_PACKAGE, COL_SWITCH },
					"package=? or package=?", new String[] { SWITCH_KEY, packageName }, null);
			if (cursor == null) {
				return false;
			}
			int packageNameFlag = 0;
			int switchKeyFlag = 0;
			int columnIndex = cursor.getColumnIndexOrThrow(COL_PACKAGE);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				if (cursor.getInt(cursor.getColumnIndexOrThrow(COL_SWITCH)) != 1) {
					return false;
				}
				String rowPackage = cursor.getString(columnIndex);
				if (packageName.equals(rowPackage)) {
					packageNameFlag = 1;
				} else if (SWITCH_KEY.equals(rowPackage)) {
					switchKeyFlag = 1;
				}
				cursor.moveToNext();
			}
			return (packageNameFlag != 0) && (switchKeyFlag != 0);
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	public void setEnable(boolean flag) {
		Log.d(TAG, "setEnable: " + flag);
		String packageName = mContext.getPackageName();
		ContentResolver contentResolver = mContext.getContentResolver();
		// When the app row is newly inserted, it gets seen 1; the global row written below gets
		// seen 0.
		writeSwitch(contentResolver, packageName, flag ? 1 : 0, 1);

		if (flag) {
			// Enabling also forces the global switch on, because isEnable needs both rows;
			// disabling leaves the global row as it is.
			writeSwitch(contentResolver, SWITCH_KEY, 1, 0);
		}

		// The service intent goes to the cloud package in both cases and carries this app's
		// package name.
		Intent intent = new Intent();
		intent.setAction(flag ? ACTION_REGISTER : ACTION_UNREGISTER);
		intent.setPackage(CLOUD_PACKAGE);
		intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
		mContext.startService(intent);
	}
}
