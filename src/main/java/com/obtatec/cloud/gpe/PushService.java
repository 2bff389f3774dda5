/*
 * Android service that turns incoming intents into Event objects and posts them through its
 * ThreadHolderImpl's runOnWorkThread. onCreate decides whether it runs as the
 * com.obtatec.cloud.gpe package (GPE) or as an embedded SDK, refuses SDK mode where that package
 * is a system app, fills the action-to-type map, starts the thread holder and posts an InitTask.
 * init builds the components, adapters and MessageScheduler, which reaches the components through
 * ServiceAccessor.
 * onStartCommand maps each intent to an event and posts an EventTask; onDestroy closes the
 * database, the thread holder and the logger.
 */
package com.obtatec.cloud.gpe;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.obtatec.cloud.gpe.core.Event;
import com.obtatec.cloud.gpe.core.EventSink;
import com.obtatec.cloud.gpe.core.MessageScheduler;
import com.obtatec.cloud.gpe.core.ShutdownHook;
import com.obtatec.cloud.gpe.core.SystemCreater;
import com.obtatec.cloud.gpe.core.common.AppContext;
import com.obtatec.cloud.gpe.core.common.PermissionManager;
import com.obtatec.cloud.gpe.core.common.PropertyStore;
import com.obtatec.cloud.gpe.core.common.ServerConfigSource;
import com.obtatec.cloud.gpe.core.common.AppNotifier;
import com.obtatec.cloud.gpe.core.common.Clock;
import com.obtatec.cloud.gpe.core.common.NetworkStatus;
import com.obtatec.cloud.gpe.core.common.OperationPlatform;
import com.obtatec.cloud.gpe.platform.impl.ConfigImpl;
import com.obtatec.cloud.gpe.platform.impl.DeviceInfoImpl;
import com.obtatec.cloud.gpe.platform.impl.WallClock;
import com.obtatec.cloud.gpe.platform.impl.NetworkHelper;
import com.obtatec.cloud.gpe.platform.impl.PlatformBridge;
import com.obtatec.cloud.gpe.platform.impl.ProviderPermissionStore;
import com.obtatec.cloud.gpe.platform.impl.PushDatabase;
import com.obtatec.cloud.gpe.platform.impl.RegisterDialogController;
import com.obtatec.cloud.gpe.platform.impl.RegistryPermissionStore;
import com.obtatec.cloud.gpe.platform.impl.SdkRegistrationSender;
import com.obtatec.cloud.gpe.platform.impl.StringProvider;
import com.obtatec.cloud.gpe.platform.impl.ThreadHolderImpl;
import com.obtatec.cloud.gpe.platform.impl.a.SqlPushStore;
import com.obtatec.cloud.gpe.utils.LogConfig;
import com.obtatec.cloud.gpe.utils.PushLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PushService extends Service {
	static final String TAG = PushService.class.getSimpleName();

	ThreadHolderImpl threadHolder;

	/**
	 * Built at construction; its getters read the component fields only when called, so
	 * MessageScheduler sees the values initComponents assigned.
	 */
	AppContext serviceAccessor = new ServiceAccessor(this);
	private SystemCreater systemCreater = new PushComponents(this);
	private ShutdownHook shutdownHook = new QuitCallback(this);
	private EventSink eventSink = new EventDispatcher(this);

	private BroadcastReceiver screenReceiver = new CloseDialogReceiver(this);

	/**
	 * These component fields are package-private so ServiceAccessor can return them; all stay null
	 * until initComponents runs.
	 */
	PushDatabase database;
	AppNotifier appNotifier;
	com.obtatec.cloud.gpe.core.common.DeviceInfo deviceInfo;
	Clock clock;
	ServerConfigSource configProvider;
	OperationPlatform operationPlatform;
	NetworkStatus networkStatus;
	PropertyStore properties;
	PermissionManager permissions;

	MessageScheduler scheduler;

	/**
	 * Raw map from intent action string to Event.Type, filled once in onCreate by
	 * registerActionTypes and read by resolveEventType.
	 */
	private final Map actionTypeMap = new HashMap();

	/**
	 * True when the running package is com.obtatec.cloud.gpe itself; selects GPE or SDK action
	 * names, components and logging.
	 */
	private boolean isGpe;

	private boolean isAndroidLollipop;

	private boolean isGioneeRom() {
		boolean isSystemApp = false;
		try {
			final PackageManager pm = this.getPackageManager();
			// getApplicationInfo throws when the package is not installed; the catch below turns
			// that into false.
			ApplicationInfo info = pm.getApplicationInfo("com.obtatec.cloud.gpe", 0);
			if (info != null && ((info.flags & ApplicationInfo.FLAG_SYSTEM) > 0)) {
				isSystemApp = true;
			} else {
				isSystemApp = false;
			}
			return isSystemApp;

		} catch (final Exception ex) {
			return false;
		}

	}

	private void registerActionTypes() {
		actionTypeMap.put("com.obtatec.cloud.gpe.HEART_BEAT", Event.Type.HEART_BEAT);
		actionTypeMap.put(Intent.ACTION_BOOT_COMPLETED, Event.Type.CONNECT);
		actionTypeMap.put(Intent.ACTION_MY_PACKAGE_REPLACED, Event.Type.CONNECT);
		actionTypeMap.put(ConnectivityManager.CONNECTIVITY_ACTION, Event.Type.CONNECTIVITY_CHANGE);

		actionTypeMap.put("com.obtatec.cloud.intent.RECORD_CHANGE", Event.Type.RECORD_CHANGE);
		actionTypeMap.put(DownloadManager.ACTION_DOWNLOAD_COMPLETE, Event.Type.DOWNLOAD_COMPLETE);
		actionTypeMap.put(DownloadManager.ACTION_NOTIFICATION_CLICKED, Event.Type.DOWNLOAD_NOTIFICATION_CLICKED);

		actionTypeMap.put("com.obtatec.cloud.gpe.message.ACTION_OPEN", Event.Type.GUI_CLICKED);
		actionTypeMap.put("com.obtatec.cloud.gpe.message.ACTION_HIDE", Event.Type.GUI_CLICKED);
		actionTypeMap.put("com.obtatec.cloud.gpe.DELAY_MESSAGE", Event.Type.DELAY_MESSAGE);

		// GPE and SDK listen for different registration action prefixes, but both map to the same
		// four event types.
		if (isGpe) {
			actionTypeMap.put("com.obtatec.cloud.intent.REGISTER", Event.Type.REGISTERATION);
			actionTypeMap.put("com.obtatec.cloud.intent.UNREGISTER", Event.Type.UNREGISTERATION);
			actionTypeMap.put("com.obtatec.cloud.intent.SET_TAGS", Event.Type.SET_TAGS);
			actionTypeMap.put("com.obtatec.cloud.intent.DEL_TAGS", Event.Type.DEL_TAGS);
		} else {
			actionTypeMap.put("com.obtatec.cloud.sdk.intent.REGISTER", Event.Type.REGISTERATION);
			actionTypeMap.put("com.obtatec.cloud.sdk.intent.UNREGISTER", Event.Type.UNREGISTERATION);
			actionTypeMap.put("com.obtatec.cloud.sdk.intent.SET_TAGS", Event.Type.SET_TAGS);
			actionTypeMap.put("com.obtatec.cloud.sdk.intent.DEL_TAGS", Event.Type.DEL_TAGS);
		}
	}

	private void checkRunMode() {
		if (isGpe) {
			PushLogger.i(TAG, "Running is GPE.");
		} else {
			PushLogger.i(TAG, "Running is SDK.");
			final boolean isGioneeRom = isGioneeRom();
			PushLogger.i(TAG, "isGioneeRom: " + isGioneeRom);
			if (isGioneeRom) {
				// Thrown inside onCreate's try, so the service logs it and stops itself instead of
				// starting.
				throw new RuntimeException("Sdk can't run on gionee rom!");
			}
		}
	}

	private Runnable createInitRunnable() {
		return new InitTask(this);
	}

	final void init() {
		PushLogger.logTrace();

		initComponents();
		initAdapters();
		initDispatcher();
	}

	private Runnable createEventRunnable(final Event event) {
		return new EventTask(this, event);
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// Must be set before checkRunMode, LogConfig.setup and registerActionTypes, which all
			// branch on it.
			isGpe = "com.obtatec.cloud.gpe".equals(getPackageName());
			isAndroidLollipop = Build.VERSION.SDK_INT >= 21;// 5.0
			checkRunMode();
			LogConfig.setup(this, isGpe ? LogConfig.Type.GPE : LogConfig.Type.SDK);
			PushLogger.logMessage("");

			registerActionTypes();

			// 注册锁屏广播
			if (isGpe && isAndroidLollipop) {
				IntentFilter screenFilter = new IntentFilter();
				screenFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
				screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
				registerReceiver(screenReceiver, screenFilter);
			}

			// Created before init because initComponents passes it to ConfigImpl, and
			// onStartCommand uses its nullness to tell whether onCreate got this far.
			threadHolder = new ThreadHolderImpl(this);
			threadHolder.setHeartBeatAction("com.obtatec.cloud.gpe.HEART_BEAT");
			threadHolder.setReconnectAction("com.obtatec.cloud.gpe.DELAY_MESSAGE");
			threadHolder.start();
			// Component construction is left to the posted InitTask; onCreate itself only prepares
			// logging, the action map, the receiver and the thread holder.
			threadHolder.runOnWorkThread(createInitRunnable());
		} catch (final Exception e) {
			PushLogger.w(TAG, "" + e);
			stopSelf();
		}
	}

	/**
	 * Order matters: database is built first because the SDK-mode RegistryPermissionStore takes
	 * it, and in GPE mode permissions must exist before RegisterDialogController receives it.
	 */
	private void initComponents() {
		PushLogger.logTrace();

		database = new PushDatabase(this);
		deviceInfo = new DeviceInfoImpl(this);
		clock = new WallClock(this);
		configProvider = new ConfigImpl(this, threadHolder);
		operationPlatform = new PlatformBridge(this, eventSink);
		networkStatus = new NetworkHelper(this);
		properties = new StringProvider(this);

		if (isGpe) {
			permissions = new ProviderPermissionStore(this);
			appNotifier = new RegisterDialogController(this, permissions);
		} else {
			permissions = new RegistryPermissionStore(this, database);
			appNotifier = new SdkRegistrationSender(this);
		}
	}

	private void initAdapters() {
		PushLogger.logTrace();

		// Only GPE on releases before Android 5.0 gets a SqlPushStore attached to the database.
		if (isGpe && !isAndroidLollipop) {
			SqlPushStore eventRecorder = new SqlPushStore(this);
			database.setPushStore(eventRecorder);
		}
	}

	private void initDispatcher() {
		PushLogger.logTrace();

		scheduler = new MessageScheduler(serviceAccessor, systemCreater);
		scheduler.setPolicy(shutdownHook);
	}

	@Override
	public void onDestroy() {
		PushLogger.logLifecycle();

		// Each shutdown step has its own try, so a failure in one still lets the later ones run.
		if (database != null) {
			try {
				database.close();
			} catch (final Exception e) {
				PushLogger.logError(e);
			}
		}
		if (threadHolder != null) {
			try {
				threadHolder.quit();
			} catch (final Exception e) {
				PushLogger.logError(e);
			}
		}
		try {
			PushLogger.close();
		} catch (final Exception e) {
			PushLogger.logError(e);
		}

		// Same condition as the registration in onCreate; unregisterReceiver throws for a receiver
		// that was never registered.
		if (isGpe && isAndroidLollipop) {
			unregisterReceiver(screenReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		PushLogger.logLifecycle();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PushLogger.logCall(intent + ", " + startId);
		// Null when onCreate failed before creating the thread holder; the intent is then not
		// turned into an event.
		if (threadHolder == null) {
			return super.onStartCommand(intent, flags, startId);
		}

		try {
			Event event = buildEvent(intent);
			threadHolder.runOnWorkThread(createEventRunnable(event));
		} catch (final Exception e) {
			PushLogger.logError(e);
		}

		// START_STICKY asks the system to restart the service after it is killed, possibly with a
		// null intent, which resolveEventType turns into CONNECT.
		return START_STICKY;
	}

	private Event buildEvent(final Intent intent) {
		PushLogger.logTrace();

		Event.Type eventType = resolveEventType(intent);
		Event event = new Event(eventType);

		dispatchExtras(intent, event);
		return event;
	}

	/**
	 * Copies every non-null extra into the event under the same key; null values and missing
	 * bundles are skipped.
	 */
	private void dispatchExtras(final Intent intent, final Event event) {
		if (intent != null && event != null) {
			final Bundle extras = intent.getExtras();
			if (extras != null) {
				final Set<String> keys = extras.keySet();
				if (keys != null) {
					for (final String key : keys) {
						final Object value = extras.get(key);
						if (value != null) {
							event.put(key, value);
						}
					}
				}
			}
		}
	}

	private Event.Type resolveEventType(final Intent intent) {
		Event.Type type = null;
		if (intent != null) {
			String action = intent.getAction();
			if (!TextUtils.isEmpty(action)) {
				type = (Event.Type) actionTypeMap.get(action);
			}

			PushLogger.i(TAG, "action = " + action + ", type = " + type);
		}

		// Null intents, empty actions and actions missing from actionTypeMap all fall back to
		// CONNECT: BOOT_COMPLETED maps to CONNECT directly, and an unregistered action such as
		// "foo" ends up CONNECT too.
		if (type == null) {
			type = Event.Type.CONNECT;
		}
		return type;
	}

}
