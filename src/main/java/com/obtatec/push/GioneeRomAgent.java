/*
 * Acts as the push client when a "com.obtatec.cloud.gpe" package is present, and picks a path on
 * every tag call by checking that package's versionCode. Below VERSION_THRESHOLD, applyTags writes
 * the tags into the "push_tag" preferences. Otherwise sendTagIntent sends them as SET_TAGS or
 * DEL_TAGS intents to that package. Both paths then run checkAndStartUpgrade under the instance
 * lock. That check reads and writes the "notify" time in "push_data", and it starts UpgradeService
 * at most once per interval.
 */
package com.obtatec.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.obtatec.cloud.gpe.utils.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class GioneeRomAgent extends BasePushClient {

	private static final String TAG = GioneeRomAgent.class.getSimpleName();
	
	private static final String DATA_PREF_NAME = "push_data";
	private static final String TAG_PREF_NAME = "push_tag";
	private static final String RID_KEY = "rid";
	private static final String NOTIFY_KEY = "notify";
	
	/**
	 * These are the values stored per tag in "push_tag"; getTagsMap reads a missing value back as
	 * MODE_SET.
	 */
	static final int MODE_SET = 0, MODE_DELETE = 1;
	/**
	 * This is the versionCode boundary: below it, isOldGpe reports true and tags are kept locally.
	 */
	static final int VERSION_THRESHOLD = 20000000;

	private static final long ONE_DAY_MILLIS = 86400000L;
	private static final long THREE_DAY_MILLIS = 259200000L;
	private static final long TWO_WEEK_MILLIS = 1209600000L;	
	
	/**
	 * This holds the application context, not the caller's, because the factory keeps this agent
	 * in a static field.
	 */
	private Context mContext;	
	/**
	 * It is opened lazily, so read it only through getTagPrefs.
	 */
	private SharedPreferences tagPrefs;
	private SharedPreferences dataPrefs;
	
	public GioneeRomAgent(Context context) {
		this.mContext = context.getApplicationContext();
		this.dataPrefs = context.getSharedPreferences(DATA_PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Each failed condition (interval not passed, storage not mounted, no connected network)
	 * returns before "notify" is written. The next call therefore tries again. With no stored
	 * time, last is 0, so the first call always passes the time test.
	 */
	private void checkAndStartUpgrade() {
		long last = dataPrefs.getLong(NOTIFY_KEY, 0);
		long now = System.currentTimeMillis();
		long delta = getNotifyInterval();
		
		Logger.debug(TAG, "last time: " + last + ", current time: " + now + ", notify time: " + delta);
		
        // Example: with last = 1000 and a one-day interval, every call before 86401000 returns
        // here.
        if (now < last + delta) {
        	Logger.warn(TAG, "Interrupt upgrade: time!");
        	return;
        }
     
        String state = Environment.getExternalStorageState();
        Logger.debug(TAG, "mount state: " + state);
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
        	Logger.warn(TAG, "Interrupt upgrade: no storage!");
       	 	return;
        }
        
        ConnectivityManager connectivity = (ConnectivityManager) 
           	 	mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        boolean noConnect = (networkInfo == null || !networkInfo.isConnected());
        Logger.debug(TAG, "isConnected: " + !noConnect);
        
        if (noConnect) {        	
        	Logger.warn(TAG, "Interrupt upgrade: no connect!");
        	return;
        }
        
        Intent intent = new Intent(mContext, UpgradeService.class);
        // The time is recorded only after the service has been started.
        mContext.startService(intent);   
        
        // record the check time
        SharedPreferences.Editor editor = dataPrefs.edit();
        editor.putLong(NOTIFY_KEY, now);
        editor.commit();
	}   

	
	/**
	 * A GPE versionCode below VERSION_THRESHOLD gives one day. From the threshold up to
	 * getUpgradeVersion() it gives three days, and at or above it two weeks. Any exception, such
	 * as the package not being installed, keeps the two-week default. Example: 19999999 gives
	 * 86400000.
	 */
	private long getNotifyInterval() {				
		long ret = TWO_WEEK_MILLIS;
		try {
			PackageInfo info = mContext.getPackageManager().getPackageInfo("com.obtatec.cloud.gpe", 0);
			int vcode = info.versionCode;
			Logger.debug(TAG, "GPE versionCode = " + vcode);
			
			if (vcode < VERSION_THRESHOLD) {
				ret = ONE_DAY_MILLIS;
			} else if (vcode >= VERSION_THRESHOLD && vcode < getUpgradeVersion()) {
				ret = THREE_DAY_MILLIS;
			} else if (vcode >= getUpgradeVersion()) {
				ret = TWO_WEEK_MILLIS;
			}
		} catch (Exception e) {			
		}
		return ret;
	}

	private SharedPreferences getTagPrefs() {
		if (tagPrefs == null) {
			tagPrefs = mContext.getSharedPreferences(TAG_PREF_NAME, Context.MODE_PRIVATE);
		}
		return tagPrefs;
	}
	
	/**
	 * Each tag is written with the mode, which replaces any earlier mode for that name. The commit
	 * and the upgrade check both run inside the instance lock, so they cannot interleave with
	 * refreshUpgradeCheck.
	 */
	private void applyTags(String[] tags, int mode) {
		Logger.logArgs(String.valueOf(mode));
		synchronized (this) {
			SharedPreferences.Editor editor = getTagPrefs().edit();			
			for(String t : tags){
				editor.putInt(t, mode);
			}
			editor.commit();
			// 判断是否需要更新
			checkAndStartUpgrade();
		}
	}		
	
	private String[] toStringArray(Collection tags) {
		// The array is presized to the collection; any non-String element makes toArray throw
		// ArrayStoreException.
		return (String[]) tags.toArray(new String[tags.size()]);
	}

	private void sendTagIntent(String action, String ...tags) {
		// The intent is addressed explicitly to the GPE package and carries the caller's package
		// name, so the service knows whose tags these are.
		Intent intent = new Intent(action);
		intent.putExtra("tags", tags);		
		intent.setPackage("com.obtatec.cloud.gpe");
		intent.putExtra("packagename", mContext.getPackageName());
		mContext.startService(intent);	
		refreshUpgradeCheck();
	}
		
	/**
	 * Because isOldGpe is checked per call, upgrading GPE switches paths without creating a new
	 * agent.
	 */
	@Override
	public void setTags(String ...tags) {
		Logger.logMethod();
		if (isOldGpe()) {
			applyTags(tags, MODE_SET);
		} else {
			sendTagIntent("com.obtatec.cloud.intent.SET_TAGS", tags);
		}
	}

	@Override
	public void deleteTags(String ...tags) {
		Logger.logMethod();
		if (isOldGpe()) {
			applyTags(tags, MODE_DELETE);
		} else {
			sendTagIntent("com.obtatec.cloud.intent.DEL_TAGS", tags);
		}
	}
	
	/**
	 * The alias is stored under "rid", which is the value getRid returns.
	 */
	@Override
	void setAlias(String alias) {
		Logger.logArgs(alias);
		SharedPreferences.Editor edit = dataPrefs.edit();
		edit.putString(RID_KEY, alias);
		edit.commit();
	}	
	
	@Override
	public String getRid() {
		// Returns "" when no alias was set or after reset.
		return dataPrefs.getString(RID_KEY, "");
	}

	@Override
	void reset() {
		Logger.logMethod();
		SharedPreferences.Editor edit = dataPrefs.edit();
		edit.clear();
		edit.commit();
	}
	
	void refreshUpgradeCheck() {
	    synchronized (this){
	        checkAndStartUpgrade();	        
	    }	
	}
	
	/**
	 * Returns false when GPE is missing, which sends callers down the intent path.
	 */
	boolean isOldGpe() {
		boolean old = false;
		try {
			PackageInfo info = mContext.getPackageManager().getPackageInfo("com.obtatec.cloud.gpe",
					PackageManager.GET_ACTIVITIES);
			int version = info.versionCode;
			Logger.debug(TAG, "GPE versionCode = " + version);
			old = version < VERSION_THRESHOLD;
		} catch (PackageManager.NameNotFoundException e) {
			// GPE not installed
		}
		return old;
	}	
	
	/**
	 * Copies every stored tag and its mode into a new map, so later preference changes do not
	 * alter the result.
	 */
	Map getTagsMap() {
		SharedPreferences prefs = getTagPrefs();		
		Set<String> keys = prefs.getAll().keySet();	
		Map map = new HashMap(keys.size());
		
		for (String key : keys) {
			map.put(key, prefs.getInt(key, MODE_SET));
		}
		
		return map;
	}
	
	void clearTags() {
		getTagPrefs().edit().clear().commit();
	}

	@Override
	public void addTags(Collection tags) {
		Logger.logMethod();
		setTags(toStringArray(tags));
	}

	@Override
	public void removeTags(Collection tags) {
		Logger.logMethod();
		deleteTags(toStringArray(tags));
	}

	@Override
	public void register() {
		Logger.logMethod();

		Intent intent = new Intent("com.obtatec.cloud.intent.REGISTER");
		intent.setPackage("com.obtatec.cloud.gpe");
		intent.putExtra("packagename", mContext.getPackageName());
		mContext.startService(intent);		
	}

	@Override
	public void unregister() {
		Logger.logMethod();
		
		Intent intent = new Intent("com.obtatec.cloud.intent.UNREGISTER");
		intent.setPackage("com.obtatec.cloud.gpe");
		intent.putExtra("packagename", mContext.getPackageName());
		mContext.startService(intent);
	}
}
