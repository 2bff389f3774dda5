/*
 * Polls in the background for the last known network-provider location and reports it through a
 * handler, giving up after a timeout. The constructor registers GPS updates with a
 * LocationUpdateListener. If GPS is disabled, it marks the task timed out at once, so the poll
 * loop is skipped. onPreExecute starts a Timer that sets timedOut after timeout ms, default 5000.
 * onPostExecute removes the listener and, if timed out, sends message 1; a found location goes out
 * as message 0 carrying WeatherData.
 */
package com.obtatec.quarivan.framework.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Message;

import java.util.Timer;

public class LocationTask extends AsyncTask {

	WeatherCallback callback = null;
	private Context context = null;
	private LocationManager locationManager = null;
	private LocationListener locationListener = null;
	private Location lastLocation = null;


	/**
	 * Set from the Timer thread by LocationTimeoutTask and read by the polling loop, which stops
	 * once it is true.
	 */
	volatile boolean timedOut = false;
	volatile boolean cancelled = false;
	private long timeout = 5000;
	private Timer timer;
	LocationMessageHandler handler = null;

	public LocationTask(Context ctx, WeatherCallback callback) {
		this.callback = callback;
		this.context = ctx;

		initLocation();
	}

	public LocationTask(Context context, WeatherCallback callback, long timeout) {
		this.callback = callback;
		this.context = context;
		this.timeout = timeout;

		initLocation();
	}
	

	/**
	 * Copies Location fields into WeatherData setters as they stand: accuracy, altitude, bearing,
	 * latitude, longitude and speed go to humidity, pressure, wind speed, temperature, apparent
	 * temperature and wind direction, and time to timestamp.
	 */
	final WeatherData convertLocation(Location location) {
		WeatherData data = new WeatherData();
		data.setHumidity(location.getAccuracy());
		data.setPressure(location.getAltitude());
		data.setWindSpeed(location.getBearing());
		data.setTemperature(location.getLatitude());
		data.setApparentTemperature(location.getLongitude());
		data.setWindDirection(location.getSpeed());
		data.setTimestamp(location.getTime());

		return data;
	}


	private void initLocation() {
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		handler = new LocationMessageHandler(this);
		if (!locationManager
				.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			timedOut = true;
		}

        locationListener = new LocationUpdateListener(this);
		// Registering without a Looper argument needs the calling thread to have a Looper, so the
		// task must be built on such a thread; 100 is the minimum distance in metres between
		// updates.
		locationManager.requestLocationUpdates(
				android.location.LocationManager.GPS_PROVIDER, 0, 100,
				locationListener);

	}

	@Override
	protected Object doInBackground(Object... paramsArray) {
		// 轮询网络定位结果，直到拿到位置或超时
		while (!timedOut && !cancelled) {
			// Only the network provider's cached fix is read. The loop spins without sleeping
			// until a fix appears, timedOut becomes true, or cancelled is set.
			lastLocation = locationManager
					.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
			if (lastLocation != null) {
				// With a null callback a found location is not sent, and the loop keeps going
				// until it times out.
				if (callback != null) {
					Message msg = handler.obtainMessage();
					msg.what = 0;
					msg.obj = convertLocation(lastLocation);
					handler.sendMessage(msg);
					return null;
				}
			}

			continue;
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The listener registered in initLocation is removed here on every outcome.
		locationManager.removeUpdates(locationListener);
		timer.cancel();

		// A location found before the timer fires leaves timedOut false, so in that case only
		// message 0 is sent.
		if (timedOut && callback != null) {
			handler.sendEmptyMessage(1);
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		timer = new Timer();
		timer.schedule(new LocationTimeoutTask(this), timeout);
	}
}
