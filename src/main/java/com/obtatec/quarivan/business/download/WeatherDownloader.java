/*
 * Downloads a response body as bytes over HTTP GET for subclasses through download, which rejects
 * a null or empty address and then makes up to three attempts. Each attempt opens a connection
 * with five-second connect and read timeouts, and keeps it only on status 200. It then reads the
 * whole stream, closes it and disconnects. Any failure is logged and leads to the next attempt;
 * after the last one the result is null.
 */
package com.obtatec.quarivan.business.download;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.util.WeatherUtils;
import com.obtatec.framework.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

abstract class WeatherDownloader {

	private static final String TAG = "Weather_Download";
	private static final int MAX_ATTEMPTS = 3;
	private static final int CONNECT_TIMEOUT_MS = 5000;
	private static final int READ_TIMEOUT_MS = 5000;
	private static final int NO_DELAY = 0;

	// Attempts are retried without any delay in between.
	private int retryDelay(int attempt) {
		return NO_DELAY * attempt;
	}

	private void checkAddress(String address) {
		if (address == null || "".equals(address)) {
			throw new IllegalArgumentException(
					"The weather data address is null");
		}
	}

	private HttpURLConnection openConnection(String address) {
		try {
			URL url = new URL(address);
			Logger.verbose(TAG, "TAG_URL = " + url.toString());
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setRequestMethod("GET");
			connection.setRequestProperty("User-Agent",
					WeatherSettings.getImplName());
			connection.addRequestProperty("Content-Type", "application/json");
			connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
			connection.setReadTimeout(READ_TIMEOUT_MS);
			connection.connect();
			// Stays -1 if reading the status throws, so the check below fails and null is returned
			// instead of an exception.
			int responseCode = -1;
			try {
				responseCode = connection.getResponseCode();
				Logger.verbose(TAG, "responseCode = " + responseCode);
			} catch (IOException e) {
				Logger.verbose("Weather_Download",
						"e.toString()1 = " + e.toString());
			}
			// Any other status, such as 404 or 500, counts as a failed attempt.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				return connection;
			}
			connection.disconnect();
		} catch (MalformedURLException e) {
			Logger.debug(TAG, "MalformedURLException", e);
		} catch (IOException e) {
			Logger.verbose("Weather_Download", "e.toString()2 = " + e.toString());
		}
		return null;
	}

	private byte[] fetchWithRetry(String address) {
		for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
			try {
				// The first attempt starts at once; only attempts 1 and 2 pass through the pause.
				if (attempt != 0) {
					TimeUnit.MILLISECONDS.sleep(retryDelay(attempt));
				}
				HttpURLConnection connection = openConnection(address);
				if (connection != null) {
					InputStream in = null;
					try {
						in = connection.getInputStream();
						return WeatherUtils.readStreamToBytes(in);
					} catch (IOException e) {
						// A failed read moves on to the next attempt.
						Logger.verbose("Weather_Download",
								"e.toString()3 = " + e.toString());
					} finally {
						if (in != null) {
							try {
								in.close();
							} catch (IOException e) {
								Logger.verbose("Weather_Download",
										"e.toString()4 = " + e.toString());
							}
						}
						// Runs on success and failure alike, after the body has been read into
						// memory, so the returned array stays valid.
						connection.disconnect();
					}
				}
			} catch (InterruptedException e) {
				Logger.debug(TAG, "InterruptedException", e);
			}
		}
		return null;
	}

	protected final byte[] download(String address) {
		checkAddress(address);
		return fetchWithRetry(address);
	}
}
