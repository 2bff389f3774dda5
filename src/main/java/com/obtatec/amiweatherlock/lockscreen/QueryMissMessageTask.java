/*
 * Counts missed messages off the main thread through MissMessageManager.queryMissCount and hands
 * the count to the manager's listener on the main thread.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.content.ContentResolver;
import android.os.AsyncTask;

/**
 * Uses the raw AsyncTask type, so the typed methods below are reached through the Object
 * overrides.
 */
class QueryMissMessageTask extends AsyncTask {
	private static final String TAG = "QueryMissMessage";
    private ContentResolver mContentResolver;
	final MissMessageManager manager;
    
    public QueryMissMessageTask(MissMessageManager manager, 
    		ContentResolver contentResolver) {
		this.manager = manager;
		mContentResolver = contentResolver;
	}
    
	@Override
	protected Object doInBackground(Object[] params) {
		return runQuery(params);
	}

	protected Integer runQuery(Object... params) {
		if (isCancelled())
			return Integer.valueOf(0);

		return MissMessageManager.queryMissCount(mContentResolver);
	}
    
    protected void onPostExecute(Integer integer) {
    	super.onPostExecute(integer);
    	manager.listener.onMissedCall(integer);
    }

	@Override
	protected void onPostExecute(Object result) {
		// The cast holds because doInBackground returns runQuery's Integer.
		onPostExecute((Integer) result);
	}

}
