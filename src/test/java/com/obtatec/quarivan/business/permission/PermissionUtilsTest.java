package com.obtatec.quarivan.business.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import lorrotia.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The splash's runtime permissions: what is asked, when the rationale dialog comes first. */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    private static final String[] SPLASH_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void allGrantedAsksNothing() {
        shadowOf(activity.getApplication()).grantPermissions(SPLASH_PERMISSIONS);
        assertTrue(PermissionUtils.hasAllPermissions(activity, SPLASH_PERMISSIONS));
        assertTrue(PermissionUtils.requestPermissions(activity, SPLASH_PERMISSIONS, 7));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void onlyTheDeniedOnesAreRequested() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        assertFalse(PermissionUtils.hasAllPermissions(activity, SPLASH_PERMISSIONS));
        assertTrue(PermissionUtils.hasPermission(activity, Manifest.permission.READ_PHONE_STATE));
        assertFalse(PermissionUtils.requestPermissions(activity, SPLASH_PERMISSIONS, 7));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, asked.requestCode);
        assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION }, asked.requestedPermissions);
    }

    @Test
    public void aRationaleDialogComesBeforeTheRequest() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertFalse(PermissionUtils.requestPermissions(activity, SPLASH_PERMISSIONS, 3));
        // nothing is asked until the dialog's button is pressed
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(3, asked.requestCode);
        assertEquals(3, asked.requestedPermissions.length);
    }
}
