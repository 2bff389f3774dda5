/*
 * Process-wide singleton that builds the SDK's parts around the application context: a main-thread
 * Handler, the MetadataStore, the SdkLoader, an SdkBridge registered as a listener of the loader,
 * and a DexUpdater whose listener is the loader. The constructor posts an InitTask, so loading
 * starts on the main looper after construction returns. Lifecycle calls are forwarded to the
 * SdkBridge under different names; for example, stop calls startBackgroundFetch and resume calls
 * init.
 */
package com.torrobex.sdk.metadata;

import android.content.Context;
import android.os.Handler;

import com.torrobex.sdk.bridge.SdkBridge;
import com.torrobex.sdk.bridge.SdkLoader;
import com.torrobex.sdk.config.DebugConfig;
import com.torrobex.sdk.util.DexUpdater;
import com.torrobex.sdk.util.Logger;

import java.util.List;

public final class SdkSettings {
	private static volatile SdkSettings instance = null;

	private SdkBridge requestManager = null;
	private Handler mainHandler = null;
	private MetadataStore metadataStore = null;
	/**
	 * Package-private so that InitTask can reach the loader and the updater directly.
	 */
	SdkLoader downloader = null;
	DexUpdater assetLoader = null;

	private SdkSettings(Context context) {
		// Only the application context is kept, so the singleton does not hold on to an Activity
		// that was passed in.
		Context appContext = context.getApplicationContext();
		Logger.setTag(DebugConfig.sdkName);

		this.mainHandler = new Handler(appContext.getMainLooper());
		this.metadataStore = new MetadataStore(appContext);
		this.downloader = new SdkLoader(appContext, this.mainHandler);
		this.requestManager = new SdkBridge(this, appContext);
		this.downloader.addListener(this.requestManager);
		this.assetLoader = new DexUpdater(appContext, this.metadataStore,
				this.mainHandler);
		this.assetLoader.setListener(this.downloader);

		// InitTask runs later on the main looper, after both listener links above are in place.
		this.mainHandler.post(new InitTask(this));
	}

	/**
	 * Synchronized so only one instance is created. The context given on later calls is ignored.
	 */
	public synchronized static SdkSettings getInstance(Context context) {
		if (null == instance) {
			instance = new SdkSettings(context);
		}
		return instance;
	}

	public final SdkLoader getDownloader() {
		return this.downloader;
	}

	/**
	 * The flag is persisted before the bridge is reinitialised with it.
	 */
	public final void setEnabled(Context context, boolean enabled) {
		this.metadataStore.setEnabled(enabled);
		if (this.requestManager != null) {
			this.requestManager.initWithFlag(context, enabled);
		}
	}

	public final void setAdList(List adListArr) {
		if (this.requestManager != null) {
			this.requestManager.setAudienceTargetingTags(adListArr);
		}
	}

	public final void start() {
		if (this.requestManager != null) {
			this.requestManager.resume();
		}
	}

	public final void resume(Context context) {
		if (this.requestManager != null) {
			this.requestManager.init(context);
		}
	}

	public final void pause() {
		if (this.requestManager != null) {
			this.requestManager.pause();
		}
	}

	public final void stop() {
		if (this.requestManager != null) {
			this.requestManager.startBackgroundFetch();
		}
	}
}
