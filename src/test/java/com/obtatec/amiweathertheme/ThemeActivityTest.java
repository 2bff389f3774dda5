package com.obtatec.amiweathertheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.obtatec.amiweathertheme.download.ThemeInfo;
import com.obtatec.amiweathertheme.server.ThemeServer;
import com.obtatec.quarivan.business.activities.PreviewActivity;
import com.obtatec.quarivan.framework.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The theme screen: it lists every theme, the current one first; a row's download button fetches
 * the theme from the theme server; a tap on a downloaded one previews it; a long press on a
 * downloaded theme asks before deleting it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ThemeServer server;

    @Before
    public void setUp() throws Exception {
        server = ThemeStorage.start(folder);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsDownloadsPreviewsAndDeletesThemes() throws Exception {
        // On Wi-Fi. The app's network watcher is made once a process, on the first application's
        // context, and hears only that test's broadcasts: it is told as its receiver tells it.
        AppState.setNetwork(ConnectivityManager.TYPE_WIFI);

        ThemeActivity screen = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.amigo_listview);
        assertEquals(ThemeConfig.getDownloadUrls().length, list.getAdapter().getCount());
        assertEquals(ThemeConfig.getCurrentTheme(), ((ThemeInfo) screen.themes.get(0)).getName());

        ThemeInfo theme = (ThemeInfo) screen.themes.get(1);
        View row = list.getAdapter().getView(1, null, list);
        View download = row.findViewById(R.id.btn_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        File downloaded = new File(theme.getDownloadedPath());
        for (int i = 0; i < 500 && !downloaded.exists(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(downloaded.exists());
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.btn_1).getVisibility());
        // A download's progress shows on its own row, whichever rows were bound again.
        screen.adapter.updateProgress(((ThemeInfo) screen.themes.get(2)).getName(), 40);
        assertEquals(40, ((ProgressBar) list.getChildAt(2).findViewById(R.id.progressBar)).getProgress());
        // Binding a row doesn't tell the list that its data changed, so the list binds no row again.
        final int[] changes = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                changes[0]++;
            }
        });
        list.getAdapter().getView(2, list.getChildAt(2), list);
        assertEquals(0, changes[0]);

        // A tap on a downloaded theme unpacks it, then previews it from where it was unpacked.
        list.performItemClick(null, 1, 1);
        Intent preview = null;
        for (int i = 0; i < 500 && (preview = shadowOf(screen).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(theme.getExtractPath(), preview.getStringExtra("preview_path"));
        assertTrue(new File(theme.getExtractPath()).isDirectory());

        // The long press offers no deletion of the default theme, and asks before deleting another.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(null, screen.deleteDialog);

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        assertTrue(screen.deleteDialog.isShowing());
        ((lorrotia.app.AlertDialog) screen.deleteDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(downloaded.exists());
        assertFalse(new File(theme.getExtractPath()).exists());
        assertEquals(null, screen.deleteDialog);
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.btn_download).getVisibility());
    }
}
