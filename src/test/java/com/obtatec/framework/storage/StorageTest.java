package com.obtatec.framework.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.component.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage the app writes to: its path, room and state, and the listeners told when the card
 * comes and goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StorageTest {

    private static StorageListener recorder(final List events) {
        return new StorageListener() {
            @Override
            public void onStorageAvailable() {
                events.add("available");
            }

            @Override
            public void onStorageUnavailable() {
                events.add("unavailable");
            }
        };
    }

    private static void broadcast(String action) {
        AppComponents.appContext.sendBroadcast(new Intent(action, Uri.parse("file:///sdcard")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mountedStorageGivesItsPathAndRoom() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = Environment.getExternalStorageDirectory();
        ShadowStatFs.registerStats(dir, 1000, 300, 250);
        StorageManagerProxy storage = StorageManagerProxy.getInstance();

        assertTrue(storage.isMounted());
        assertEquals(dir.getAbsolutePath(), storage.getStoragePath());
        assertEquals(250L * 4096, storage.getAvailableSpace());
        assertEquals(1000L * 4096, storage.getTotalSpace());
        assertFalse(storage.isSpaceLow());
        assertEquals(dir.getAbsolutePath() + File.separator + "download", storage.getPathState("download"));
        assertEquals(250L * 4096, MemoryMonitor.getInstance().getAvailableMemory());
        assertEquals(dir.getAbsolutePath() + File.separator + "download",
                MemoryMonitor.getInstance().getDownloadDirectory());
    }

    @Test
    public void removedStorageHasNoRoom() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(StorageManagerProxy.getInstance().isMounted());
        assertEquals(0L, StorageManagerProxy.getInstance().getAvailableSpace());
        assertTrue(StorageManagerProxy.getInstance().isSpaceLow());
        assertTrue(StorageFacade.getInstance().isSpaceLow());
    }

    @Test
    public void mediaBroadcastsTellTheListenersOfEachChange() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List events = new ArrayList();
        MemoryMonitor monitor = new MemoryMonitor();
        monitor.addListener(recorder(events));
        assertTrue(monitor.isStorageAvailable());

        broadcast(Intent.ACTION_MEDIA_MOUNTED);
        assertTrue(events.isEmpty());
        broadcast(Intent.ACTION_MEDIA_UNMOUNTED);
        assertFalse(monitor.isStorageAvailable());
        broadcast(Intent.ACTION_MEDIA_MOUNTED);
        assertTrue(monitor.isSdcardAvailable());
        assertEquals("[unavailable, available]", events.toString());
    }

    @Test
    public void storageManagerFollowsTheCardToo() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List events = new ArrayList();
        ExternalStorageManager manager = new ExternalStorageManager();
        manager.addListener(recorder(events));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        broadcast(Intent.ACTION_MEDIA_REMOVED);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        broadcast(Intent.ACTION_MEDIA_MOUNTED);
        assertEquals("[unavailable, available]", events.toString());
    }
}
