package com.obtatec.amiweatherlock.lockscreen;

import android.database.ContentObserver;
import android.os.Handler;

import com.obtatec.amiweatherlock.condition.ConditionCallback;
import com.obtatec.amiweatherlock.condition.ConditionFetchTask;
import com.obtatec.amiweatherlock.condition.RequestDispatcher;
import com.obtatec.amiweatherlock.condition.WeatherCondition;

/**
 * On each change under the app's provider, reloads the condition under the manager's key (a newer
 * load replaces a pending one) and hands a loaded condition to the manager's listener.
 */
class ConditionObserver extends ContentObserver implements ConditionCallback {
	final ConditionObserverManager manager;

	ConditionObserver(ConditionObserverManager manager, Handler handler) {
		super(handler);
		this.manager = manager;
	}

	@Override
	public void onChange(boolean selfChange) {
		RequestDispatcher.getInstance().submitNamed(ConditionObserverManager.CONDITION_OBSERVER_KEY,
				new ConditionFetchTask(this));
	}

	@Override
	public void onConditionLoaded(WeatherCondition condition, boolean success) {
		if (success && manager.listener != null) {
			manager.listener.onConditionChanged(condition);
		}
	}
}
