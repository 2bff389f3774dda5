/*
 * Fetches a URL's body as bytes over HTTP GET, with retries. getByteArray rejects a null or empty
 * address, then fetchWithRetry makes up to three attempts. Each attempt opens a connection that
 * must answer 200 and reads the whole stream. Subclasses use it for both the time sync request and
 * picture downloads.
 */
package com.obtatec.quarivan.business.cover;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

abstract class HttpDownloader {

	private static final String TAG = "Weather_Download";
	private static final int MAX_RETRIES = 3;
	/**
	 * The delay grows by this amount per retry; at zero, retryDelay(2) gives 0 ms, so each retry
	 * follows at once.
	 */
	private static final int RETRY_BASE_DELAY = 0;
	private static final int CONNECT_TIMEOUT = 5 * 1000;
	private static final int READ_TIMEOUT = 5 * 1000;

	private byte[] fetchWithRetry(String downloadUrl) {
		for (int i = 0; i < MAX_RETRIES; i++) {
			try {
				if (i != 0) {
					TimeUnit.MILLISECONDS.sleep(retryDelay(i));
				}
				HttpURLConnection connection = openConnection(downloadUrl);
				// A null connection, from a bad URL, a connect failure or a non-200 status, moves
				// on to the next attempt.
				if (connection != null) {
					InputStream inputStream = null;
					try {
						inputStream = connection.getInputStream();
						return DisplayUtils.readStreamToBytes(inputStream);
					} catch (IOException ignore) {
						// do nothing;
					} finally {
						if (inputStream != null) {
							try {
								inputStream.close();
							} catch (IOException ignore) {
								// do nothing;
							}
						}
						// Every attempt that got a connection disconnects it, whether reading
						// succeeded or not; the stream is closed first.
						connection.disconnect();
					}
				}
			} catch (InterruptedException ignore) {
				// do nothing;
			}
		}

		return null;
	}

	private int retryDelay(int retry) {
		return RETRY_BASE_DELAY * retry;
	}

	private void checkUrl(String downloadUrl) {
		if (downloadUrl == null || "".equals(downloadUrl)) {
			// This exception reaches the caller and is not retried.
			throw new IllegalArgumentException("The weather data address is null");
		}
	}

	private HttpURLConnection openConnection(String downloadUrl) {
		HttpURLConnection connection;
		try {
			connection = (HttpURLConnection)new URL(downloadUrl).openConnection();
			connection.setRequestMethod("GET");
			connection.setRequestProperty("User-Agent", WeatherSettings.getImplName());
			connection.addRequestProperty("Content-Type", "application/json");
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.connect();
		} catch (MalformedURLException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		// The value stays -1 when reading the status fails, which is then treated like any non-200
		// reply.
		int response = -1;
		try {
			response = connection.getResponseCode();
		} catch (IOException e) {
			//do nothing;
		}
		if (response == 200) {
			return connection;
		}
		connection.disconnect();
		return null;
	}

	protected final byte[] getByteArray(String downloadUrl) {
		checkUrl(downloadUrl);
		return fetchWithRetry(downloadUrl);
	}
}
