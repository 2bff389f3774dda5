/*
 * Posted to the main thread by SdkSettings; it runs the loader's loadSdk before starting the dex
 * updater.
 */
package com.torrobex.sdk.metadata;

final class InitTask implements Runnable {
	final SdkSettings manager;

	InitTask(SdkSettings manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		this.manager.downloader.loadSdk();
		this.manager.assetLoader.start();
	}
}
