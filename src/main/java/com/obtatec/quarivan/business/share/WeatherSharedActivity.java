/*
 * Runs one share session for the target named in the launching intent. It builds the matching
 * ISharedWeather, applies the type flag as its category, registers auth and send listeners, and
 * then calls auth. Listeners must be in place before auth, because some implementations call back
 * from inside auth.
 */
package com.obtatec.quarivan.business.share;

import android.app.Activity;
import android.os.Bundle;

import com.obtatec.quarivan.R;
import com.obtatec.framework.log.Logger;

public class WeatherSharedActivity extends Activity {
	private String TAG = "WeatherSharedActivity";
	ISharedWeather mShared;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather_shared);

		final boolean category = getIntent().getBooleanExtra("type",
				false);
		final ShareMsg msg = getIntent().getParcelableExtra("msg");
		final String name = getIntent().getStringExtra("name");
		Logger.verbose(TAG, " " + msg + " " + name + " " + category);
		mShared = SharedWeatherFactory.getShareWeather(name, this);
		mShared.initShared();
		mShared.setCategory(category);
		mShared.registAuthListener(new WeatherShareAuthListener(this, msg));
		mShared.registSendRequestListener(new WeatherShareRequestListener(this));
		mShared.auth();
	}
}
