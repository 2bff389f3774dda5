/*
 * Keeps at most one main-screen background and one preview background, each a
 * VideoBackgroundController made on first request and kept until cleared. It also exposes static
 * bitmaps and a keyguard check. Each create method binds its background to the FrameLayout of its
 * first call only. clearMainBackground or clearPreviewBackground must run before a new layout can
 * get its own controller.
 */
package com.obtatec.quarivan.framework.h;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.obtatec.quarivan.business.background.VideoBackgroundController;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

public final class MainBackgroundManager implements AppConstants {

	private static final String logTag = "MainBackgroundManager";

	private Background mainBackground;

	private Background previewBackground;

	private KeyguardManager keyguardManager;

	MainBackgroundManager() {
	}

	public static MainBackgroundManager getInstance() {
		return MainBackgroundManagerHolder.instance;
	}

	public Background createMainBackground(FrameLayout contentLayout) {
		if (mainBackground == null) {
			mainBackground = new VideoBackgroundController(contentLayout,
					UiType.MAIN_UI);
		}

		return mainBackground;
	}

	/**
	 * Null until createMainBackground has run, and null again after clearMainBackground.
	 */
	public Background getMainBackground() {
		return mainBackground;
	}

	public Background createPreviewBackground(FrameLayout contentLayout) {
		if (previewBackground == null) {
			previewBackground = new VideoBackgroundController(contentLayout,
					UiType.PREVIEW_UI);
		}

		return previewBackground;
	}

	/**
	 * Both bitmap getters read static bitmaps from VideoBackgroundController and never create a
	 * background.
	 */
	public Bitmap getMainBitmap() {
		return VideoBackgroundController.getStaticSunDayBitmap();
	}

	public Bitmap getPreviewBitmap() {
		return VideoBackgroundController.getStaticSunDay2Bitmap();
	}

	public void clearMainBackground() {
		mainBackground = null;
	}

	public void clearPreviewBackground() {
		previewBackground = null;
	}

	public boolean isKeyguardLocked2() {
		// Looks up KeyguardManager from appContext once and caches it; if the service is null the
		// method returns false instead of throwing.
		if (keyguardManager == null) {
			keyguardManager = (KeyguardManager) appContext
					.getSystemService(Context.KEYGUARD_SERVICE);
		}
		boolean locked = keyguardManager != null
				&& keyguardManager.inKeyguardRestrictedInputMode();
		Logger.verbose(logTag, "isKeyguardLocked() locked=" + locked
				+ ", mKeyguardManager=" + keyguardManager);
		return locked;
	}
}
