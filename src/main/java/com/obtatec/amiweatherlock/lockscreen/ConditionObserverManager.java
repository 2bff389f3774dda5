/*
 * Registers a content observer on a fixed provider authority, including its descendant URIs, when
 * constructed. It unregisters the observer in onDestroy. The observer is built with this manager,
 * so it can reach the package-private listener.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

/**
 * 设置从DB拿数据的观察者
 *
 */
public class ConditionObserverManager {
    public static final String CONDITION_OBSERVER_KEY = "observer_get_condition";
    ConditionListener listener = null;
	private Context context = null;
	private String TAG = "LockscreenConditionManager";
	private ConditionObserver observer;
	
	/**
	 * Observes the whole authority and its descendants until onDestroy.
	 */
	public ConditionObserverManager(Context context){
		this.context = context;
		// new Handler() binds to the constructing thread's Looper, so that thread must have one,
		// and change callbacks arrive on it.
		observer = new ConditionObserver(this, new Handler());
        this.context.getContentResolver().registerContentObserver(
                Uri.parse("content://com.obtatec.quarivan"), true, observer);
	}
	
	public void setListener(ConditionListener listener){
	    this.listener = listener;
	}

    public void onDestroy(){
        context.getContentResolver().unregisterContentObserver(observer);
    }
}
