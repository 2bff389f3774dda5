/*
 * Holds one shared manager that lazily creates and reuses a main and a preview background
 * controller, both VideoBackgroundController instances, and answers whether the keyguard is
 * locked. Each create method builds its controller only when none is held, then sets the video
 * path. The clear methods drop the reference, so the next create call builds a fresh controller.
 */
package com.obtatec.quarivan.framework.background;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.obtatec.quarivan.business.background.VideoBackgroundController;
import com.obtatec.quarivan.framework.background.IBackgroundController.Mode;
import com.obtatec.framework.component.AppComponents;

public final class MainBackgroundManager implements AppComponents {
    private static final String TAG = "MainBackgroundManager";

    private KeyguardManager mKeyguardManager;
    private IBackgroundController mainController;
    private IBackgroundController previewController;

    /**
     * Package-private, so only this package, through MainBackgroundManagerHolder, makes the
     * instance.
     */
    MainBackgroundManager() {
    }

    public static MainBackgroundManager getInstance() {
        return MainBackgroundManagerHolder.INSTANCE;
    }

    public IBackgroundController getMainController() {
        return this.mainController;
    }

    public void clearMainController() {
        mainController = null;
    }

    public void clearPreviewController() {
        this.previewController = null;
    }

    public IBackgroundController createMainController(FrameLayout frameLayout) {
        // When a controller already exists, the frameLayout argument is ignored and the old
        // controller is reused.
        if (null == mainController) {
            mainController = new VideoBackgroundController(frameLayout, Mode.MAIN_UI);
        }
        // A null path is passed on every call, unlike the preview controller, which receives the
        // caller's path.
        mainController.setVideoPath(null);
        return mainController;
    }

    public IBackgroundController createPreviewController(FrameLayout frameLayout, String path) {
        if (null == previewController) {
            previewController = new VideoBackgroundController(frameLayout, Mode.PREVIEW_UI);
        }
        previewController.setVideoPath(path);
        return previewController;
    }

    public boolean isKeyguardLocked() {
        if (null == mKeyguardManager) {
            mKeyguardManager = (KeyguardManager) APP_CONTEXT.getSystemService(Context.KEYGUARD_SERVICE);
        }
        // If the keyguard service lookup gave null, this reports unlocked instead of throwing.
        return null != mKeyguardManager && mKeyguardManager.inKeyguardRestrictedInputMode();
    }

    public Bitmap getDefaultBitmap() {
        return VideoBackgroundController.getSunDayBitmap();
    }

    public Bitmap getBlurBitmap(){
        return VideoBackgroundController.getSunDay2Bitmap();
    }

}
