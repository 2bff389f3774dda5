/*
 * Collects device, network and screen facts, reading the application context from
 * MunionConfigManager on each call. The screen getters share one static DisplayMetrics:
 * getDensity, getScreenDiagonal and getScreenWidthDp fill it from the default display when it is
 * unset, and later calls reuse it. getImei and getImsi keep their ids in shared preferences and
 * fall back to generateDeviceId when the telephony service gives nothing. getMacAddress2 keeps the
 * last non-empty Wi-Fi MAC the same way, while most other getters query the platform on every
 * call.
 */
package com.taobao.munion.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.taobao.munion.common.MunionConfigManager;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Random;

public class DeviceInfo {
	public static final String IMEI_KEY = "imei";
	public static final String IMSI_KEY =  "imsi";
	public static final String MAC_ADDRESS_KEY = "mac_address";
	
	/**
	 * Shared metrics cache for the screen getters; null until one of them reads the default
	 * display.
	 */
	private static DisplayMetrics displayMetrics = null;
	private static int cachedWidthDp = 0;
	/**
	 * 0 means not yet computed, so a failed read is retried on the next call; the same holds for
	 * cachedWidthDp.
	 */
	private static double cachedDiagonalInches = 0;
	/**
	 * Density is the pixels-per-dp scale, e.g. 3.0 when one dp is three pixels.
	 */
	public static float getDensity(){
		if (displayMetrics==null){
			WindowManager wm = (WindowManager)MunionConfigManager.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
			if (wm!=null){
				Display display = wm.getDefaultDisplay();
				displayMetrics=new DisplayMetrics();
				display.getMetrics(displayMetrics);
			}
		}
		return displayMetrics.density;
	}
	
	
	/*获取包信息*/
	public static PackageInfo getPackageInfo2() {
		PackageInfo pi = null;
		try {
			pi = MunionConfigManager.getInstance().getContext().getPackageManager().getPackageInfo(
					MunionConfigManager.getInstance().getContext().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi;
	}
	
	/**
	 * Read fresh on each call; 0 when the window service is unavailable.
	 */
	public static int getScreenHeight(){
		WindowManager wm = (WindowManager)MunionConfigManager.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
		int screenHeight = 0;
		if (wm!=null){
		Display display = wm.getDefaultDisplay();
		screenHeight = display.getHeight();
		}
		return screenHeight;
	}
	
	
	
	/**
	 *  get screen diagonal inches.
	 */
	public static double getScreenDiagonal(){
		if (cachedDiagonalInches==0){
			if (displayMetrics != null) {
				// Pixels divided by dots per inch gives each side in inches, then Pythagoras: 1080
				// px at 480 dpi is 2.25 in, 1920 px at 480 dpi is 4 in, so sqrt(5.0625 + 16) ≈
				// 4.59 in.
				cachedDiagonalInches = Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2)
								+ Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));
			} else {
				WindowManager wm = (WindowManager) MunionConfigManager
						.getInstance()
						.getContext()
						.getSystemService(Context.WINDOW_SERVICE);
				double diagonalInches = 0.0;
				if (wm != null) {
					Display display = wm.getDefaultDisplay();
					displayMetrics = new DisplayMetrics();
					display.getMetrics(displayMetrics);

					diagonalInches = Math
							.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2)
									+ Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));
					cachedDiagonalInches = diagonalInches;
				}
			}
		}
		return cachedDiagonalInches;
	}


	/**
	 * The id lives in the preferences file and key both named by IMEI_KEY. While none is stored,
	 * the telephony device id is used, or a generated one when that is null or empty. Spaces are
	 * removed and the value is left-padded with '0' to at least 15 characters, so "12345" becomes
	 * "000000000012345". It is then committed, so later calls return the same id.
	 */
	public static String getImei() {
		SharedPreferences sp = MunionConfigManager.getInstance().getContext().getSharedPreferences(IMEI_KEY,
				Context.MODE_PRIVATE);

		String uid = sp.getString(IMEI_KEY, null);

		if (uid == null || uid.length() == 0) {
			TelephonyManager mTelephonyMgr = (TelephonyManager) MunionConfigManager.getInstance().getContext()
					.getSystemService(Context.TELEPHONY_SERVICE);

			String deviceId = mTelephonyMgr.getDeviceId();

			if (deviceId == null || deviceId.length() == 0) {
				deviceId = generateDeviceId();
			}

			uid = deviceId.replaceAll(" ", "").trim();

			while (uid.length() < 15) {
				uid = "0" + uid;
			}

			Editor editor = sp.edit();
			editor.putString(IMEI_KEY, uid);
			editor.commit();
		}

		return uid.trim();
	}
	
	/**
	 * Same caching as getImei for the subscriber id, in the same IMEI_KEY preferences file but
	 * under IMSI_KEY.
	 */
	public static String getImsi() {
        SharedPreferences sp = MunionConfigManager.getInstance().getContext().getSharedPreferences(IMEI_KEY,
                Context.MODE_PRIVATE);

        String uid = sp.getString(IMSI_KEY, null);

        if (uid == null || uid.length() == 0) {

            TelephonyManager mTelephonyMgr = (TelephonyManager)MunionConfigManager.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);

            String deviceId = mTelephonyMgr.getSubscriberId();
            if (deviceId == null || deviceId.length() == 0) {
                deviceId = generateDeviceId();
            }

            uid = deviceId.replaceAll(" ", "").trim();
            while (uid.length() < 15) {
                uid = "0" + uid;
            }

            Editor editor = sp.edit();
            editor.putString(IMSI_KEY, uid);
            editor.commit();
        }

        return uid;
    }
	/**
	 * 获取设备的MAC地址
	 * 
	 * */
	public static String getMacAddress2() {
		WifiManager wifiManager = (WifiManager) MunionConfigManager.getInstance().getContext().getSystemService(
				Context.WIFI_SERVICE);
		WifiInfo info = wifiManager.getConnectionInfo();
		String retV = info.getMacAddress();


		// A non-empty MAC from the current Wi-Fi info replaces the stored copy; otherwise the last
		// stored value is returned, or "" if none was ever stored.
		if (retV != null && !"".equals(retV)) {
			SharedPreferences sp = MunionConfigManager.getInstance().getContext().getSharedPreferences(MAC_ADDRESS_KEY,
					Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString(MAC_ADDRESS_KEY, retV);
			editor.commit();
		} else {
			SharedPreferences sp = MunionConfigManager.getInstance().getContext().getSharedPreferences(MAC_ADDRESS_KEY,
					Context.MODE_PRIVATE);
			retV = sp.getString(MAC_ADDRESS_KEY, "");
		}
		
		return retV;
	}

	/**
	 * Not cached; null passes through, other values are trimmed.
	 */
	public static String getDeviceId2() {
		TelephonyManager mTelephonyMgr = (TelephonyManager) MunionConfigManager.getInstance().getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		String retV = mTelephonyMgr.getDeviceId();
		if (retV != null) {
			retV = retV.trim();
		}

		return retV;
	}

	public static String getSubscriberId2() {
		TelephonyManager mTelephonyMgr = (TelephonyManager) MunionConfigManager.getInstance().getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		String retV = mTelephonyMgr.getSubscriberId();
		if (retV != null) {
			retV = retV.trim();
		}

		return retV;
	}
	
	/**
	 * Calls the hidden SystemProperties.get(key, default) through reflection. It returns "unknown"
	 * when ro.serialno is unset, and null when the reflective lookup throws.
	 */
	public static String getSerialNumber() {
		String ret = null;
		
	    try {
	        Class<?> c = Class.forName("android.os.SystemProperties");
	        Method get = c.getMethod("get", String.class, String.class);
	        ret = (String) get.invoke(c, "ro.serialno", "unknown" );
	    } catch (Exception ignored) {
	    }
	    
	    return ret;
	}
	
	public static String getAndroidId() {
		return Secure.getString(MunionConfigManager.getInstance().getContext().getContentResolver(),
				Secure.ANDROID_ID);
	}

	/**
	 * 手机机型
	 * */
	public static String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * Android版本号
	 * */
	public static String getOsVersion() {
		return "android " + Build.VERSION.RELEASE;
	}
	
	/**
	 * 屏幕宽度
	 * */
	public static int getScreenWidth() {
		// Read fresh on each call; 0 when the window service is unavailable.
		WindowManager wm = (WindowManager)MunionConfigManager.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = 0;
		if (wm!=null){
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		}
		return screenWidth;
	}
	
    /**
     * 1080 px at density 3.0 gives 360 dp. Cached metrics are reread when their density is 0, and
     * the result is cached only when non-zero.
     */
    public static int getScreenWidthDp(){
        if(cachedWidthDp == 0 ){
            
            if (displayMetrics != null && displayMetrics.density != 0) {
                
                int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
                cachedWidthDp = width;
            } else {
                WindowManager wm = (WindowManager)MunionConfigManager.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
                if (wm!=null){
                    Display display = wm.getDefaultDisplay();
                    displayMetrics = new DisplayMetrics();
                    display.getMetrics(displayMetrics);
                    if(displayMetrics.density!=0.0f){
                        int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
                        cachedWidthDp = width;
                    }
                }
            }
        }
        
        return cachedWidthDp;
    }

	/**
	 * Returns the first non-loopback address, in the platform's interface order, so it may be IPv4
	 * or IPv6; null when none exists or listing fails.
	 */
	public static String getLocalIpAddress() {
		String ipaddress = null;
		try {
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface nif = en.nextElement();
				Enumeration<InetAddress> inet = nif.getInetAddresses();
				while (inet.hasMoreElements()) {
					InetAddress ip = inet.nextElement();
					if (!ip.isLoopbackAddress()) {
						ipaddress = ip.getHostAddress().toString();
						return ipaddress;
					}
				}
			}
		} catch (SocketException e) {
			Logger.logErrorMessage(e.toString());
		}
		return null;
	}

	/**
	 * Builds a 15-character id from the clock, the device model and a random number seeded by the
	 * clock.
	 */
	private static String generateDeviceId() {
		StringBuffer sb = new StringBuffer();

		long time = System.currentTimeMillis();

		String timeString = Long.toString(time);

		// this will be 5 characters
		sb.append(timeString.substring(timeString.length() - 5));

		StringBuffer modelBuffer = new StringBuffer();
		modelBuffer.append(Build.MODEL.replaceAll(" ", ""));

		// Spaces are dropped and short models padded with '0', so model "AB 1" becomes "AB1000";
		// longer models are cut to 6.
		while (modelBuffer.length() < 6) {
			modelBuffer.append('0');
		}

		// this will be 6 characters
		sb.append(modelBuffer.substring(0, 6));

		// generate 4 random characters
		Random random = new Random(time);

		long l = 0;
		// Redraws until the value is at least 0x1000, negatives included, so its hex form has the
		// four digits the substring below needs.
		while (l < 0x1000) {
			l = random.nextLong();
		}

		sb.append(Long.toHexString(l).substring(0, 4));

		return sb.toString();

	}
}
