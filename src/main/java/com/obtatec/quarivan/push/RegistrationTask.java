/*
 * Background thread that POSTs a registration id, device model, device id, city and push option
 * flags to a registration endpoint, trying up to three times. The Context is held weakly, so if it
 * has been collected the run ends without sending. A null city also skips the request. After the
 * attempts, whatever their outcome, the push service is stopped.
 */
package com.obtatec.quarivan.push;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.log.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

public class RegistrationTask extends Thread {
    private static final String TAG = "pushtester";

	private static final int MAX_RETRIES = 3;
	/**
	 * Attempt i waits i times this unit: no wait before the first, 5 s before the second, 10 s
	 * before the third.
	 */
	private static final int RETRY_DELAY_UNIT = 5 * 1000;
	private static final int CONNECT_TIMEOUT = 15 * 1000;
	private static final int READ_TIMEOUT = 20 * 1000;
	private static final String ENCODING = "UTF-8";
	/**
	 * Besides HTTP 200, a status of 2000 also counts as success and ends the retries.
	 */
	private static final int SUCCESS_CODE_ALT = 2000;

	/**
	 * The four %s slots are filled in buildRegUrl in order: rid, client type, device id, city.
	 */
	private static final String TEST_REG_URL = "http://test1.weather.example/weather/pushReg?rid=%s&clientType=%s&imei=%s&localCityId=%s";
	private static final String REG_URL = "http://weather.example/weather/pushReg?rid=%s&clientType=%s&imei=%s&localCityId=%s";

	/**
	 * Weak so a waiting thread does not keep the Context alive.
	 */
	private WeakReference contextRef;
	private String rid;
	private String city;

	public RegistrationTask(Context context, String rid, String city) {
		contextRef = new WeakReference(context);
		this.rid = rid;
		this.city = city;
	}

	private int getRetryDelay(int retires) {
		return RETRY_DELAY_UNIT * retires;
	}

	/**
	 * A status of 200 or 2000 stops the loop; any other status, -1 or an I/O error moves on to the
	 * next attempt until MAX_RETRIES is reached.
	 */
	private void postRegistration(Context context, String rid, String city) {
		for (int i = 0; i < MAX_RETRIES; i++) {
			HttpURLConnection connection = null;
			try {

				if (i != 0) {
					TimeUnit.MILLISECONDS.sleep(getRetryDelay(i));
				}

				// Stays -1 when there is no connection or reading the status throws, which counts
				// as a failed attempt.
				int responseCode = -1;
				URL url = new URL(buildRegUrl(context, rid, city));
				Logger.verbose(TAG, "TAG_URL = " + url.toString());
				connection = (HttpURLConnection) url.openConnection();
				if (connection != null) {
					connection.setRequestMethod("POST");
					connection.setRequestProperty("User-Agent",
							WeatherSettings.getImplName());
					connection.setConnectTimeout(CONNECT_TIMEOUT);
					connection.setReadTimeout(READ_TIMEOUT);
					connection.connect();
					try {
						responseCode = connection.getResponseCode();
						Logger.verbose(TAG, "responseCode = " + responseCode);
					} catch (IOException e) {
						Logger.verbose(TAG, "e.toString() = " + e.toString());
					}
				}
				Logger.verbose(TAG, "responseCode --------------- " + responseCode);
				if (connection != null) {
					connection.disconnect();
				}
				if (HttpURLConnection.HTTP_OK == responseCode
						|| SUCCESS_CODE_ALT == responseCode) {
					break;
				}
			} catch(InterruptedException e){
                Logger.verbose(TAG, "responseCode InterruptedException");
			    // Restores the interrupt flag and gives up; run still stops the push service
			    // afterwards.
			    Thread.currentThread().interrupt();
			    return;
            }catch (MalformedURLException e) {
                Logger.verbose(TAG, "responseCode MalformedURLException");
				e.printStackTrace();
			} catch (IOException e) {
              Logger.verbose(TAG, "responseCode IOException");
				e.printStackTrace();
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
	}

	/**
	 * With the property set, the base is that server plus the template path from "/weather/"
	 * onward; otherwise the test or normal template is picked by whether the weather test
	 * directory exists.
	 */
	private String buildRegUrl(Context context, String rid, String city) {
		// The setting quarivan.server.pushreg points the registration at another server (a local one).
		String pushServer = System.getProperty("quarivan.server.pushreg");
		String url = pushServer != null ? pushServer + REG_URL.substring(REG_URL.indexOf("/weather/"))
				: (DisplayUtils.hasWeatherTestDir()?TEST_REG_URL:REG_URL);
		// The flags are appended before formatting; they contain no '%', so String.format leaves
		// them as they are.
		url = url + PushUtils.getPushParams(context);
		try {
			String clientType = Build.MODEL;
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			Logger.verbose(TAG, "clientType=" + clientType + ",imei=" + imei) ;
			// Each value is URL-encoded and a null device id becomes an empty string; a null rid
			// or city, or a missing telephony service, ends in the null return below.
			url = String.format(url, URLEncoder.encode(rid, ENCODING),
					URLEncoder.encode(clientType, ENCODING),
                    URLEncoder.encode(imei != null ? imei : "", ENCODING),
					URLEncoder.encode(city, ENCODING));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			url = null;
		}catch(NullPointerException e1){
          e1.printStackTrace();
          url=null;
        }
		return url;
	}

	@Override
	public void run() {
		Context context = (Context) contextRef.get();
		if (context == null) {
			return;
		}
		// A null city sends nothing and leaves the push service running.
		if (city != null){
			postRegistration(context, rid, city);
			PushService.stopPushService(context);
		}
	}
}
