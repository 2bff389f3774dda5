package com.obtatec.amiweathertheme;

import android.os.Environment;

import com.obtatec.amiweathertheme.server.ThemeServer;

import java.io.File;
import java.io.IOException;

import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Test helper: mounted external storage with room to spare, the local theme server started on its
 * theme list, and the theme folders in the test's temporary folder.
 */
final class ThemeStorage {

    private ThemeStorage() {
    }

    static ThemeServer start(TemporaryFolder folder) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        ThemeServer server = new ThemeServer(new File("stubs/com/obtatec/amiweathertheme/server/themes.txt")).start();
        ThemeConfig.setBaseDir(folder.newFolder("download").getPath() + File.separator);
        ThemeConfig.setResourceDir(folder.newFolder("preview").getPath() + File.separator);
        return server;
    }
}
