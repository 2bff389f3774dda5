/*
 * Singleton that coordinates version checks, the prompt dialog and the APK download. Checks run
 * VersionFetchTask on a background pool, guarded by the checking flag, and leave their result in
 * latestVersion and versionChecked. init restores the same state from the stored JSON when the
 * last check was today. showUpgradeDialog shows the prompt when hasUpdate finds the version
 * unsuppressed, and startDownload hands DownloadParams to a DownloadRunnable. That runnable calls
 * onDownloadMessage and onDownloadProgress from its worker thread, and both post UI work to the
 * main-thread handler.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.format.Time;
import android.widget.Toast;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.notification.AccessNetManager;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.executor.ThreadPools;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.PackageUtils;

import java.io.File;
import java.io.IOException;

public final class UpgradeManager implements AppComponents {

	private static final String TAG = "UpgradeManager";
	public static final int ICON_RES_ID = R.drawable.app_icon;

	public static UpgradeManager getInstance() {
		return UpgradeManagerHolder.INSTANCE;
	}

	/**
	 * Ensures only one NetworkChangeListener is ever added.
	 */
	private boolean listenerRegistered = false;
	/**
	 * Set by checkVersion. The fetch task or CheckResultNotifier calls it and then clears it.
	 */
	UpgradeCheckCallback checkCallback;
	UpgradeStateListener stateListener;
	/**
	 * Volatile because VersionFetchTask writes it on a pool thread while other threads read it.
	 */
	volatile AppVersionInfo latestVersion = null;
	volatile boolean checking = false;
	/**
	 * Bound to the main looper, so posted notifiers run on the UI thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean downloading = false;
	boolean updateAvailable;
	/**
	 * Lets the very first progress update past the throttle whatever its value.
	 */
	private boolean notifyFirstProgress = true;
	volatile boolean versionChecked = false;
	/**
	 * Limits the automatic (firstShow) prompt to once until reset clears it.
	 */
	private boolean dialogShown;
	private int lastProgress;
	private NotificationCompat.Builder notificationBuilder;
	
	/**
	 * A single task instance, reused by every check.
	 */
	private Runnable checkTask = new VersionFetchTask(this);
	
	/**
	 * init reads settings, so AppDataHolder's settings must be ready when getInstance is first
	 * called.
	 */
	UpgradeManager() {
		init();
	}

	private void showCheckStartedToast() {
		Toast.makeText(APP_CONTEXT, R.string.latest_version_notif, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Reports the cached latestVersion through CheckResultNotifier after its delay, with no
	 * network fetch.
	 */
	private void startVersionCheckAsync() {
		ThreadPools.executeOnCpuPool(new CheckResultNotifier(this));
	}

	/**
	 * The synchronized method and the flag together stop two fetches from running at once;
	 * VersionFetchTask clears checking when it finishes.
	 */
	private synchronized void startVersionCheck() {
		if (!checking) {
			checking = true;
			ThreadPools.executeOnBackgroundPool(checkTask);
		}
	}

	/**
	 * 更新通知栏中下载的进度
	 * 
	 * @param progress
	 *            下载进度
	 */
	final void updateDownloadNotification(int progress) {
		// Redraws only when progress has moved by 2 or more since the last shown value, e.g. after
		// 10 is shown, 11 is skipped and 12 is posted.
		if (progress - lastProgress > 1 || notifyFirstProgress) {
			notifyFirstProgress = false;
			// Created on first use and reused for later updates.
			if (notificationBuilder == null) {
				notificationBuilder = new NotificationCompat.Builder(APP_CONTEXT);
			}
			notificationBuilder.setContentTitle(APP_CONTEXT.getString(R.string.app_name))
					.setContentText(APP_CONTEXT.getString(R.string.downloading_tip))
					.setSmallIcon(R.drawable.notification_icon);
			notificationBuilder.setProgress(100, progress, false);
			// Ongoing, so the user cannot swipe it away; the notifiers cancel it by ICON_RES_ID.
			notificationBuilder.setOngoing(true);
			lastProgress = progress;
			AccessNetManager.getInstance().show(
					notificationBuilder.build(), ICON_RES_ID);
		}
	}

	/**
	 * Restores a check made earlier today. upgradeDate holds epoch milliseconds as text, and only
	 * when it falls on today's calendar date is the stored JSON parsed again.
	 */
	private void init() {
		WeatherPrefStorage storage = AppDataHolder.getInstance().getSettings();
		String dateString = storage.getUpgradeDate();
		// An empty string means no check has been recorded.
		if (!dateString.equals("")) {
			try {
				long time = Long.parseLong(dateString);
				Time current = new Time();
				current.setToNow();
				Time date = new Time();
				date.set(time);
				if (current.year == date.year && current.month == date.month
						&& current.monthDay == date.monthDay) {
					String json = storage.getUpgradeJson();
					UpgradeFetcher fetcher = new UpgradeFetcher();
					AppVersionInfo tempInfo = fetcher.parseUpgradeInfo(json);
					if (tempInfo != null) {
						// A cached version equal to the installed code means the update is already
						// applied, so the stored JSON is cleared.
						if (tempInfo.versionCode.equals(String
								.valueOf(PackageUtils.getAppVersionCode()))) {
							storage.setUpgradeJson("");
							updateAvailable = false;
						} else {
							latestVersion = tempInfo;
							updateAvailable = storage.getNotShowUpgradeTips()
									.equals(tempInfo.versionCode);
						}
						// Stops checkVersionIfNeeded from fetching again.
						versionChecked = true;
					} else {
						// Unparsable cached JSON leaves versionChecked false, so the next connect
						// event fetches again.
						versionChecked = false;
					}
				}
			} catch (NumberFormatException e) {

			}
		}
	}

	public void registerNetworkListener() {
		if (!listenerRegistered) {
			NetworkCenter.getInstance().addListener(new NetworkChangeListener(this));
			listenerRegistered = true;
		}
	}

	public void checkVersionIfNeeded() {
		// Fetches only when no version is known, no fetch is running and no result has been
		// recorded.
		if (latestVersion == null && !checking && !versionChecked) {
			this.startVersionCheck();
		}
	}

	public void showNoNetworkToast() {
		Toast.makeText(APP_CONTEXT, R.string.no_network, Toast.LENGTH_SHORT).show();
	}

	public void clearCheckCallback() {
		checkCallback = null;
	}

	public boolean hasUpdate() {
		// An update counts only if the user has not marked this versionCode as not-to-show;
		// checkVersion clears that mark.
		if (latestVersion != null) {
			updateAvailable = !AppDataHolder.getInstance().getSettings()
					.getNotShowUpgradeTips().equals(latestVersion.versionCode);
			return updateAvailable;
		} else {
			return false;
		}
	}

	/**
	 * Clears the cached state, then init reloads today's stored result, so a reset on the same day
	 * can restore latestVersion without a network call.
	 */
	public void reset() {
		dialogShown = false;
		versionChecked = false;
		latestVersion = null;
		updateAvailable = false;
		init();
	}

	/**
	 * Requires latestVersion to be non-null. The save path is the storage root plus the server's
	 * fileName.
	 */
	void startDownload() {
		lastProgress = 0;
		DownloadTaskFactory factory = new DownloadTaskFactory();
		DownloadParams params = new DownloadParams();
		params.md5 = latestVersion.md5;
		String folder = StorageManagerProxy.getInstance().getStoragePath()
				+ File.separator;
		params.savePath = folder + latestVersion.fileName;
		// Rejects names such as ../x.apk that resolve outside the storage folder, and reports a
		// download error instead.
		if (!isInsideFolder(folder, params.savePath)) {
			onDownloadMessage(MessageFlags.FLAG_DOWNLOAD_ERROR, null);
			return;
		}
		params.url = latestVersion.downloadPath;
		// apkSize must parse as an int; DownloadRunnable compares the byte count against it
		// exactly.
		params.fileSize = Integer.parseInt(latestVersion.apkSize);
		ThreadPools.executeOnBackgroundPool(factory.createDownloadTask(params));
		downloading = true;
		if (stateListener != null) {
			stateListener.onDownloadStart();
		}
	}

	public boolean isBusy() {
		return downloading || checking;
	}

	private static boolean isInsideFolder(String folder, String path) {
		try {
			// Canonical paths resolve ".." and symbolic links. The trailing separator stops a
			// sibling such as /data/apps2 from matching base /data/apps, and the length test
			// rejects the folder itself.
			String base = new File(folder).getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base) && target.length() > base.length();
		} catch (IOException e) {
			return false;
		}
	}

	public void clearStateListener() {
		stateListener = null;
	}

	/**
	 * 编写切换到主线程显示通知栏下载的处理方法
	 */
	void onDownloadMessage(MessageFlags flag, DownloadResult result) {
		// Runs on the download thread: the state listener is called there directly, while toasts
		// and the notification cancel are posted to the main thread.
		switch (flag) {
		case FLAG_DOWNLOAD_BEGIN:

			break;
		case FLAG_DOWNLOAD_ERROR:
			downloading = false;
			if (stateListener != null) {
				stateListener.onFailure();
			}
			mainHandler.post(new DownloadErrorNotifier(this));
			break;
		case FLAG_VERFY_ERROR:
			downloading = false;
			if (stateListener != null) {
				stateListener.onFailure();
			}
			mainHandler.post(new VerifyErrorNotifier(this));
			break;
		case FLAG_DOWNLOAD_SUCCESS:
			downloading = false;
			if (stateListener != null) {
				stateListener.onSuccess();
			}
			mainHandler.post(new DownloadSuccessNotifier(this));
			// result is non-null only for success. Installation starts on the calling thread right
			// after the toast is posted.
			PackageUtils.installApk(result.savePath);
			break;
		default:
			break;
		}
	}

	public void setStateListener(UpgradeStateListener listener) {
		this.stateListener = listener;
	}

	public void checkVersion(UpgradeCheckCallback callback) {
		WeatherPrefStorage storage = AppDataHolder.getInstance().getSettings();
		// A manual check first clears the not-to-show mark, so any version found will be offered.
		storage.setNotShowUpgradeTips("");
		if (!NetworkCenter.getInstance().isNetworkAvailable()) {
			// With no network only a toast appears, and the callback is never stored or called.
			this.showNoNetworkToast();
		} else {
			this.showCheckStartedToast();
			this.checkCallback = callback;
			// If a check is already running, the callback is still stored, and the running task
			// delivers its result to it.
			if (!checking) {
				this.startVersionCheck();
			}
		}
	}

	public void showUpgradeDialog(Context context, boolean firstShow) {
		// The automatic prompt shows at most once until reset. Manual calls (firstShow false) show
		// whenever an update exists and no download is running.
		if (hasUpdate() && !downloading && !(firstShow && dialogShown)) {
			UpgradeDialog dialog = new UpgradeDialog(context, latestVersion,
					firstShow);
			dialog.show();
			if (firstShow) {
				dialogShown = true;
			}
		}
	}

	/**
	 * 切换到主线程更新通知栏中的下载进度
	 */
	void onDownloadProgress(int percentage) {
		// Called for each chunk on the worker thread; posting keeps notification building on the
		// main thread.
		mainHandler.post(new ProgressNotifier(this, percentage));
	}
}
