package com.obtatec.amiweatherlock.lockscreen;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.CallLog;

/**
 * Counts the missed calls not yet seen, from the call log: once on start() and again whenever the
 * call log changes, until stop(). The count goes to the listener on the main thread.
 */
public class MissMessageManager {
	private Context context;
	MissedCallCountListener listener;
	private ContentObserver observer = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			query();
		}
	};

	public MissMessageManager(Context context) {
		this.context = context;
	}

	public void setStateListener(MissedCallCountListener listener) {
		this.listener = listener;
	}

	public void start() {
		context.getContentResolver().unregisterContentObserver(observer);
		context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, observer);
		query();
	}

	public void stop() {
		context.getContentResolver().unregisterContentObserver(observer);
	}

	private void query() {
		if (listener != null) {
			new QueryMissMessageTask(this, context.getContentResolver()).execute();
		}
	}

	/**
	 * Returns 0 when the call log cannot be read.
	 */
	static Integer queryMissCount(ContentResolver resolver) {
		Cursor cursor = null;
		try {
			cursor = resolver.query(CallLog.Calls.CONTENT_URI, new String[] { CallLog.Calls._ID },
					CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = ?",
					new String[] { String.valueOf(CallLog.Calls.MISSED_TYPE), "1" }, null);
			return cursor == null ? 0 : cursor.getCount();
		} catch (Exception e) {
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
