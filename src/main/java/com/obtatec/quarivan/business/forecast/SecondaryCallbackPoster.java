/*
 * Hands a worker-thread forecast result to the app handler as a SecondaryResultRunnable, so the
 * follow-up work runs on the handler's thread.
 */
package com.obtatec.quarivan.business.forecast;

import com.obtatec.quarivan.AppRuntime;
import com.weather.source.ForecastDataGroup;

class SecondaryCallbackPoster implements ForecastResultCallback {
	final SecondaryDispatcher owner;

	SecondaryCallbackPoster(SecondaryDispatcher owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String cityCode, ForecastDataGroup source) {
		AppRuntime.getInstance().getHandler()
				.post(new SecondaryResultRunnable(this, source, cityCode));
	}
}
