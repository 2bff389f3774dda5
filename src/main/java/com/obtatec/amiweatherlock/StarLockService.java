/*
 * Receivers in this package share the service's package-private fields: ScreenStateReceiver writes
 * lockEnabled and isPhoneCall and calls showLockScreen, hideLockScreen and hideSystemUi,
 * AlarmReceiver sets alarmActive, and LockInstallCallback edits the settings through appConfig.
 * WallpaperState.isUpdating marks that the lock view is attached to the window manager; it is set
 * after addView succeeds and cleared after removeView. The receivers are registered in onCreate
 * and rely on mContext, appConfig and lockView, which are set there too.
 */
package com.obtatec.amiweatherlock;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.obtatec.amiweatherlock.framework.Logger;
import com.obtatec.amiweatherlock.framework.MediaSourceHelper;
import com.obtatec.amiweatherlock.framework.WallpaperSettings;
import com.obtatec.amiweatherlock.framework.WallpaperState;
import com.obtatec.amiweatherlock.lockscreen.LockManager;
import com.obtatec.amiweatherlock.lockscreen.LockscreenPhoneManager;
import com.obtatec.amiweatherlock.view.DefaultActivity;
import com.obtatec.amiweatherlock.view.LockMainView;

/**
 * Long-running service that adds LockMainView's root view as a window when the screen turns off. The view is
 * removed during a ringing call, after an alarm, or when the setting is off.
 */
public class StarLockService extends Service {

	private static final String TAG = "StarLockService";
	private Context mContext;
	
	boolean isPhoneCall = false;
	boolean lockEnabled = true;
	/**
	 * Set by AlarmReceiver and cleared by the screen receiver once it has hidden the lock.
	 */
	boolean alarmActive = false;
	
	WallpaperSettings appConfig;

	LockMainView lockView;

	/**
	 * Marker compared for equality with the start intent's flags in onStartCommand.
	 */
	public static final int FLAG_SHOW_LOCK = 1;
	
	private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
	private BroadcastReceiver alarmReceiver = new AlarmReceiver(this);
	
	private KeyguardManager.KeyguardLock keyguardLock;
	private static final String ALARM_ALERT_ACTION = "com.android.deskclock.ALARM_ALERT";

	private View.OnSystemUiVisibilityChangeListener systemUiListener;

	private void initLockInstaller() {
		LockscreenPhoneManager.getInstance();
		LockManager.getInstance().setInstallable(
				new LockInstallCallback(this));
	}

	/**
	 * Does nothing while isUpdating is set, so a second screen-off cannot add the same view twice.
	 */
	final void showLockScreen() {
		if (!WallpaperState.isUpdating) {
			WallpaperState.getInstance().clearHandler();
			Intent intent = new Intent(this, DefaultActivity.class);
			// A service has no task of its own, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			WindowManager wm = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			// Below API 21 a system alert window is used, and from API 21 on a toast window; both
			// fill the screen with RGBA_8888 pixels.
			if (android.os.Build.VERSION.SDK_INT < 21) {
				params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			} else {
				params.type = WindowManager.LayoutParams.TYPE_TOAST;
			}
			params.format = PixelFormat.RGBA_8888;
			params.width = LayoutParams.MATCH_PARENT;
			params.height = LayoutParams.MATCH_PARENT;
			params.softInputMode = LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
			// From API 19 the window also dismisses a non-secure keyguard and shows above the
			// lock.
			if (Build.VERSION.SDK_INT < 19) {
				params.flags = LayoutParams.FLAG_HARDWARE_ACCELERATED
						| LayoutParams.FLAG_FULLSCREEN;
			} else {
				params.flags = LayoutParams.FLAG_HARDWARE_ACCELERATED
						| LayoutParams.FLAG_DISMISS_KEYGUARD
						| LayoutParams.FLAG_SHOW_WHEN_LOCKED;
			}

			params.x = 0;
			params.y = 0;
			Logger.debug(TAG, "params.x addView " + systemUiListener);
			if (lockView != null) {
				try {
					Logger.debug(TAG, "addView " + systemUiListener);
					systemUiListener = new SystemUiListener(this);
					lockView.getRootView().setOnSystemUiVisibilityChangeListener(
							systemUiListener);
					wm.addView(lockView.getRootView(), params);

					lockView.ensureHomePage();
					WallpaperState.isUpdating = true;
				} catch (Exception e) {
					Logger.debug(TAG, "addView failed " + e);
					hideLockScreen();
				}
			}
		}
	}

	// Nothing is done when the system UI becomes visible again.
	final void onUiVisible() {
	}

	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.setPriority(Integer.MAX_VALUE);
		// Screen on and off broadcasts reach only receivers registered at runtime, as here.
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenReceiver, filter);
		filter = new IntentFilter(ALARM_ALERT_ACTION);
		registerReceiver(alarmReceiver, filter);
	}

	private void unregisterReceivers() {
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
		}
		if (alarmReceiver != null) {
			unregisterReceiver(alarmReceiver);
		}
	}

	/**
	 * Re-enables any keyguard lock that is held and then drops it; called when lockscreen support
	 * is off.
	 */
	private void releaseKeyguard() {
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		if (keyguardLock != null) {
			keyguardLock.reenableKeyguard();
			keyguardLock = null;
		}
	}

	private void initLockView() {
		lockView = LockMainView.getInstance();
		lockView.attachContext(this);
	}

	/**
	 * Calls WallpaperState's finishDefaultActivity and resets the view's system UI flags to
	 * visible, before hideLockScreen removes the view.
	 */
	private void restoreSystemUi(View view) {
		WallpaperState.getInstance().finishDefaultActivity();
		view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}

	/**
	 * Immersive sticky mode hides the status and navigation bars and lets them reappear briefly on
	 * a swipe; before API 19 nothing is done.
	 */
	final void hideSystemUi(View view) {
		if (Build.VERSION.SDK_INT >= 19) {
			view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	/**
	 * Drops the stored keyguard lock when the keyguard is not restricting input; the locked value
	 * is only logged.
	 */
	private void disableKeyguard() {
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		boolean locked = false;
		if (keyguardManager != null) {
			locked = keyguardManager.inKeyguardRestrictedInputMode();
		}
		Logger.debug(TAG, "========================locked before============== "
				+ locked);
		if (!keyguardManager.inKeyguardRestrictedInputMode()) {
			keyguardLock = null;
		}
		Logger.debug(TAG, "========================locked after============== "
				+ locked);
	}

	/**
	 * Exceptions are swallowed; for example, removeView throws for a view that is not attached,
	 * and then isUpdating keeps its value.
	 */
	public void hideLockScreen() {
		WindowManager wm = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
		if (lockView != null) {
			try {
				restoreSystemUi(lockView.getRootView());
				wm.removeView(lockView.getRootView());
				WallpaperState.isUpdating = false;
			} catch (Exception e) {
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		Logger.debug(TAG, "-->onCreate()");
		appConfig = WallpaperSettings.getInstance();

		lockEnabled = appConfig.isLockscreenSupport();
		// The Handler binds to the main looper, because onCreate runs on the main thread.
		WallpaperState.getInstance().attach(new Handler(), this);
		MediaSourceHelper.loadCameraInfo();
		registerReceivers();
		initLockInstaller();
		initLockView();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug(TAG, "-->onStartCommand()");
		if (WallpaperSettings.getInstance().isLockscreenSupport()) {
			// A null intent, as on a sticky restart, skips showing the lock but still runs
			// disableKeyguard.
			if (intent != null) {
				if (intent.getFlags() == FLAG_SHOW_LOCK) {
					showLockScreen();
				}
			}

			disableKeyguard();
		} else {
			// With support off, the keyguard is restored and the service stops itself.
			releaseKeyguard();
			stopSelf();
		}
		// Returns whatever the base Service returns for these arguments.
		return super.onStartCommand(intent, FLAG_SHOW_LOCK, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.debug(TAG, "-->onDestroy()");
		if (keyguardLock != null) {
			keyguardLock.reenableKeyguard();
			keyguardLock = null;
		}
		WallpaperState wallpaperState = WallpaperState.getInstance();
		wallpaperState.clearHandler();
		wallpaperState.attach(null, null);
		lockView.destroy();
		unregisterReceivers();
		// While lockscreen support stays on, a destroyed service starts itself again.
		if (WallpaperSettings.getInstance().isLockscreenSupport()) {
			Intent i = new Intent(StarLockService.this, StarLockService.class);
			startService(i);
		}
	}
}
