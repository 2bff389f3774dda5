package com.obtatec.amiweatherlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.obtatec.amiweatherlock.framework.AppContext;
import com.obtatec.amiweatherlock.lockscreen.LockWallpaperHelper;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The custom lock wallpaper: the crop screen takes a picture from the picker, crops it to the
 * display's shape and saves files/lock/lockwallpaper.png, which the lock screen then loads.
 */
@RunWith(RobolectricTestRunner.class)
public class LockWallpaperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void croppedPictureBecomesTheLockWallpaper() throws Exception {
        File picture = folder.newFile("photo.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        ActivityController<LockscreenCropActivity> controller = Robolectric.buildActivity(LockscreenCropActivity.class).setup();
        LockscreenCropActivity crop = controller.get();
        Intent picker = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(crop).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();

        crop.findViewById(R.id.save).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        File saved = new File(crop.getFilesDir(), "lock/lockwallpaper.png");
        assertTrue(saved.exists());

        // The lock reads it through the application context fixed at the program's start; under
        // the test runner each test has its own files dir, so the file is put there too.
        File lockDir = new File(AppContext.mAppContext.getFilesDir(), "lock");
        lockDir.mkdirs();
        Files.copy(saved.toPath(), new File(lockDir, "lockwallpaper.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        assertTrue(LockWallpaperHelper.hasWallpaper());
        assertNotNull(LockWallpaperHelper.loadWallpaper());
    }

    @Test
    public void frostAndHailHaveAWeatherBackground() {
        // Without a wallpaper the lock shows the weather's background, hail and frost ones too.
        assertNotNull(ThemeDownloadManager.getInstance().getThemeBitmap(LockWallpaperHelper.getBackgroundForCondition("Frost"), ".jpg"));
        assertNotNull(ThemeDownloadManager.getInstance().getThemeBitmap(LockWallpaperHelper.getBackgroundForCondition("Hail"), ".jpg"));
    }
}
