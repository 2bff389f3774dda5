/*
 * Fetches upgrade metadata over HTTP and turns it into an AppVersionInfo. fetchData makes up to
 * three GET attempts with growing pauses, un-gzips the body when it is labelled gzip, and returns
 * the raw bytes or null. parseUpgradeInfo then reads the JSON, taking per-model fields from the
 * models array and version fields from the top level. Neither method keeps state between calls.
 */
package com.obtatec.quarivan.framework.upgrade;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.util.WeatherUtils;
import com.obtatec.framework.log.Logger;

/**
 * 
 * 该类从服务器获取并解析升级信息
 * 
 */
class UpgradeChecker {
	private static final String TAG = "Upgrader";
	private static final int MAX_RETRIES = 3;
	private static final int RETRY_BASE_DELAY_MS = 5000;
	private static final int CONNECT_TIMEOUT_MS = 15000 /* milliseconds */;
	private static final int READ_TIMEOUT_MS = 20000 /* milliseconds */;

	/**
	 * Linear backoff: hitTime 1 waits 5000 ms before the second attempt, and hitTime 2 waits 10000
	 * ms before the third.
	 */
	private int getRetryDelay(int hitTime) {
		return RETRY_BASE_DELAY_MS * hitTime;
	}
	
	/**
	 * Reads the body through a buffered stream so that a failed gzip attempt can rewind. The
	 * peeked bytes are not inspected; GZIPInputStream's constructor reads the header itself and
	 * throws IOException when it is not gzip, which falls into the catch and returns the buffered
	 * stream as plain data.
	 */
	@SuppressWarnings("resource")
	private InputStream wrapGzip(InputStream stream) {
		InputStream result = stream;
		InputStream replayStream = new BufferedInputStream(stream);
		replayStream.mark(2);
		byte[] headBytes = new byte[2];
		try {
			if (replayStream.read(headBytes) != -1) {
				replayStream.reset();
				Logger.verbose(TAG, "getStreamFromGZip !!");
				result = new GZIPInputStream(replayStream);
			}
		} catch (IOException e) {
			e.printStackTrace();
			try {
				replayStream.reset();
			} catch (IOException ignored) {
			}
			result = replayStream;
		}
		return result;
	}
	
	/**
	 * Walks every entry in models, and each entry overwrites the same fields, so the last entry's
	 * values win. Returns true when any entry lacks a required key; an empty array returns false
	 * and leaves these fields null.
	 */
	private boolean parseModels(AppVersionInfo info, JSONArray models) {
		boolean error = false;
		final int length = models.length();
		for(int i = 0; i < length; i++) {
			JSONObject model = models.optJSONObject(i);
			try {
				info.modelName = model.getString(UpgradeJsonKeys.MODEL_NAME);
				info.fileName = model.getString(UpgradeJsonKeys.FILE_NAME);
				info.md5 = model.getString(UpgradeJsonKeys.MD5);
				info.downloadPath = model.getString(UpgradeJsonKeys.PATH);
				info.apkSize = model.getString(UpgradeJsonKeys.SIZE);
				info.isPatch = model.getString(UpgradeJsonKeys.PATCH);
			} catch (JSONException e) {
				error = true;
			}
		}
		return error;
	}
	
	/**
	 * A non-200 status, an unreadable status or an IOException each counts as one failed attempt,
	 * so at most three requests are made before null is returned. An interrupt during the pause
	 * restores the interrupt flag and returns null at once.
	 */
	public byte[] fetchData(String url) {
		if (url == null || "".equals(url)) {
			throw new IllegalArgumentException("The weather data address is null");
		}
		int connectedTime = 0;
		while (true) {
			if (connectedTime >= MAX_RETRIES) {
				return null;
			}
			HttpURLConnection conn = null;
			try {
				if (connectedTime != 0) {
					TimeUnit.MILLISECONDS.sleep(getRetryDelay(connectedTime));
				}
				URL datas = new URL(url);
				Logger.verbose(TAG, "TAG_URL = " + datas.toString());
		        conn = (HttpURLConnection) datas.openConnection();
		        conn.setRequestMethod("GET");
		        conn.setRequestProperty("User-Agent", WeatherSettings.getImplName());
		        conn.addRequestProperty("Content-Type", "application/json");
		        conn.addRequestProperty("Accept-Encoding", "gzip");
		        conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
		        conn.setReadTimeout(READ_TIMEOUT_MS);
		        conn.connect();
		        int responseCode = -1;
		        try {
		        	responseCode = conn.getResponseCode();
		        	Logger.verbose(TAG, "responseCode = " + responseCode);
		        } catch (IOException e) {
		        	Logger.verbose(TAG, "e.toString() = " + e.toString());
		        }
		        // This path counts its own failure and skips the shared increment at the end of
		        // the loop.
		        if (responseCode != HttpURLConnection.HTTP_OK) {
		        	conn.disconnect();
		        	connectedTime++;
		        	continue;
		        } else {
		        	String contentEncoding = conn.getContentEncoding();
		        	InputStream is = null;
		        	try {
		        		// Only bodies labelled gzip go through wrapGzip; all others are read as
		        		// they are.
		        		if (contentEncoding != null && !contentEncoding.equals("") && contentEncoding.contains("gzip")) {
		        			is = conn.getInputStream();
		        			is = wrapGzip(is);
		        		} else {
		        			is = conn.getInputStream();
		        		}
		        		return WeatherUtils.readStreamToBytes(is);
		        	} finally {
		        		if (is != null) {
		        			try {
		        				is.close();
		        			} catch (IOException e) {
		        			}
		        		}
		        		conn.disconnect();
		        	}
		        }
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				if (conn != null) conn.disconnect();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			}
			connectedTime++;
		}
	}
	
	/**
	 * Returns null when the JSON is malformed, the models array is missing, or any model entry
	 * lacks a key. Top-level fields use optString, so absent ones become empty strings rather than
	 * causing a failure.
	 */
	public AppVersionInfo parseUpgradeInfo(String data) {
		final AppVersionInfo info = new AppVersionInfo();
		boolean error = false;
		AppVersionInfo result = null;
		try {
			JSONObject jsonInfo = new JSONObject(data);
			JSONArray models = jsonInfo.getJSONArray(UpgradeJsonKeys.MODELS);
			error = parseModels(info, models);
			if (!error) {
				info.packageName = jsonInfo.optString(UpgradeJsonKeys.PRODUCT_NAME);
				info.versionCode = jsonInfo.optString(UpgradeJsonKeys.VERSION);
				info.versionName = jsonInfo.optString(UpgradeJsonKeys.DISPLAY_VERSION);
				info.releaseNote = jsonInfo.optString(UpgradeJsonKeys.RELEASE_NOTE);
				result = info;
			}
		} catch (JSONException e) {
			Logger.debug(TAG, "parse error", e);
		}
		return result;
	}

}
