/*
 * Lock-screen detection for the whole process. Loading the class starts the detector thread and
 * picks one UnlockDetector by Android version and settings; only the LCD-based variant also gets
 * an LcdStateListener. onScreenLit and onScreenOff keep mLcdLighting and that listener in step
 * with the screen. postDetection queues a DetectionTask on the detector thread, which reads the
 * flag and the static checks defined here.
 */
package com.obtatec.quarivan.business.services;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.PackageUtils;

public class LockScreenDetector {

	private static final String COOL_WEATHER_PACKAGE = "com.obvitec.weather";

	static final boolean DEBUG = true;
	static final String TAG = "Detector";

	static UnlockDetector sDetector;

	/**
	 * Computed once at class load, so installing or removing that package later has no effect
	 * until the process restarts.
	 */
	private static final boolean sCoolWeatherAbsent;

	static final HandlerThread sThread;

	static {
		sThread = new DetectorThread("lockscreen_detector");
		sThread.start();
		sCoolWeatherAbsent = !PackageUtils
				.isInstalled(COOL_WEATHER_PACKAGE);
		// Below Lollipop the legacy detector is always chosen. From Lollipop on, standalone
		// builds, and API 21 with isGrapAvailable, get the keyguard detector. Every other case
		// gets the LCD detector with its listener.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			sDetector = new LegacyUnlockDetector();
		} else if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && AppDataHolder
				.getInstance().getSettings().isGrapAvailable()) || AppConfig.isStandaloneBuild()) {
			sDetector = new KeyguardUnlockDetector();
		} else {
			sDetector = new LcdUnlockDetector();
			sLcdListener = LcdStateListener.getInstance();
			LockScreenDetector.sLcdListener.setDetector(sDetector);
		}
	}

	static Handler sHandler;
	/**
	 * Assigned in the static block above; this declaration has no initializer, so it keeps that
	 * value. It stays null for the legacy and keyguard detectors.
	 */
	private static LcdStateListener sLcdListener;

	/**
	 * Volatile because onScreenLit and onScreenOff write it while DetectionTask reads it on the
	 * detector thread.
	 */
	volatile boolean mLcdLighting = false;

	LockScreenDetector() {

	}

	static boolean isLcdCheckEnabled() {
		// Standalone builds, or a forced check, always pass; otherwise the check passes only when
		// COOL_WEATHER_PACKAGE is not installed.
		return AppConfig.isStandaloneBuild() || AppConfig.isLcdCheckForced() ? true : sCoolWeatherAbsent;
	}

	static boolean isPhoneIdle() {
		// Starts as true, so any failure reading the call state counts as idle.
		boolean phoneIdle = true;
		try {
			TelephonyManager tm = (TelephonyManager) AppComponents.appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			phoneIdle = tm.getCallState() == TelephonyManager.CALL_STATE_IDLE;
		} catch (Exception e) {
		}
		return phoneIdle;
	}

	public static LockScreenDetector getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static boolean isScreenOn(Context context) {
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		// isInteractive exists from KITKAT_WATCH (API 20) on; older versions fall back to
		// isScreenOn.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? pm
				.isInteractive() : pm.isScreenOn();
	}

	/**
	 * 每次亮灭屏更新状态，将亮灭屏事件回调开锁事件线程
	 */
	public void onScreenLit() {
		mLcdLighting = true;
		if (sLcdListener != null) {
			sLcdListener.startListening();
		}
	}

	public void onScreenOff() {
		mLcdLighting = false;
		if (sLcdListener != null) {
			sLcdListener.stopListening();
		}
		// Breaks any waitForUnlock loop in progress so the detector thread is freed, then calls
		// reset on the detector.
		sDetector.cancelWait();
		sDetector.reset();
	}

	/**
	 * 亮屏入口
	 * @param msg
	 */
	public void postDetection(Message msg) {
		if (sHandler != null) {
			// Drops any queued detection so only the newest screen-on is processed; a task that is
			// already running is not stopped.
			sHandler.removeCallbacksAndMessages(null);
			sHandler.post(new DetectionTask(this, msg));
		}
	}

}
