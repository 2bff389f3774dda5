/*
 * Common base for dispatchers that start forecast loads for a city and deliver results to one
 * ForecastResultListener.
 */
package com.obtatec.quarivan.business.forecast;

public abstract class DispatcherBase {
	protected ForecastResultListener listener;

	public DispatcherBase(ForecastResultListener listener) {
		this.listener = listener;
	}

	abstract void cancel();

	abstract void load(String city, String type);
}
