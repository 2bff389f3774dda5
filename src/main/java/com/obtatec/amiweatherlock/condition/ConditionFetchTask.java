/*
 * Loads one weather condition on whichever thread runs it, then hands the result to a callback
 * unless cancel was called first.
 */
package com.obtatec.amiweatherlock.condition;

public class ConditionFetchTask implements Runnable{
	private ConditionCallback callback;
	/**
	 * volatile so that a cancel made on another thread is seen by the worker thread.
	 */
	private volatile boolean active = true;

	public ConditionFetchTask(ConditionCallback callback) {
		super();
		this.callback = callback;
	}
	
	public void cancel() {
		active = false;
	}

	@Override
	public void run() {
		WeatherCondition condition = ConditionLoader.load();
		// Cancelling only suppresses the callback; the load itself still runs to completion.
		if (active)
			callback.onConditionLoaded(condition, condition != null);
	}
}
