package com.obtatec.framework.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The crash screen: a dialog that offers the home screen or the app's removal.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashDialogActivityTest {

    @Test
    public void theDialogShowsAndItsHomeButtonOpensTheHomeScreen() {
        CrashDialogActivity activity = Robolectric.buildActivity(CrashDialogActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.launcher", "Home"));
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.launcher", "Home"),
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT); }});
        new HomeClickListener(activity).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertEquals("com.example.launcher", started.getPackage());

        new CancelListener(activity).onCancel(dialog);
        assertTrue(activity.isFinishing());
    }
}
