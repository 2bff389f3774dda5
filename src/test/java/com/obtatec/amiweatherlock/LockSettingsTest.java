package com.obtatec.amiweatherlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.activities.SettingSecendLevelActivity;
import com.obtatec.quarivan.business.fragments.LockPrefsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The lock background as the lock settings choose it: the chooser's custom picture opens the crop
 * screen and is kept once the crop is saved; a plain background is kept at once and the cropped
 * picture is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {

    private static ListView rows(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = rows(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog choose(LockPrefsFragment prefs, int row) {
        prefs.f(prefs.f("key_lock_background"));
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        rows(chooser.getWindow().getDecorView()).performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        return chooser;
    }

    @Test
    public void customBackgroundGoesThroughTheCropScreen() throws Exception {
        SettingSecendLevelActivity screen = Robolectric.buildActivity(SettingSecendLevelActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        LockPrefsFragment prefs = (LockPrefsFragment) screen.getFragmentManager().findFragmentById(R.id.fragment_container);

        Dialog chooser = choose(prefs, 2);
        assertFalse(chooser.isShowing());
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LockscreenCropActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals("2", AppDataHolder.getInstance().getSettings().getSettings().getLockBackground());

        File wallpaper = new File(screen.getFilesDir(), "lock/lockwallpaper.png");
        wallpaper.getParentFile().mkdirs();
        wallpaper.createNewFile();
        choose(prefs, 0);
        assertEquals("0", AppDataHolder.getInstance().getSettings().getSettings().getLockBackground());
        assertFalse(wallpaper.exists());
    }
}
