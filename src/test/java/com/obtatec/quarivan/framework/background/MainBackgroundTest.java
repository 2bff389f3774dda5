package com.obtatec.quarivan.framework.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's background: one controller playing into the screen's frame, with a still picture for snapshots. */
@RunWith(RobolectricTestRunner.class)
public class MainBackgroundTest {

    @Test
    public void theMainScreenPlaysItsBackgroundInItsFrame() {
        // offline, so that the screen (no city yet) starts no locating that would outlive the test
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        ObviTecWeatherActivity activity = Robolectric.buildActivity(ObviTecWeatherActivity.class).setup().get();
        IBackgroundController controller = MainBackgroundManager.getInstance().getMainController();
        assertNotNull(controller);
        FrameLayout frame = (FrameLayout) activity.findViewById(R.id.main_bg_container);
        assertEquals(1, frame.getChildCount());
        // a second screen reuses the same controller
        assertSame(controller, MainBackgroundManager.getInstance().createMainController(frame));
        // without a downloaded theme the stills come from the bundled pictures
        assertNotNull(controller.getSnapshot());
        assertNotNull(MainBackgroundManager.getInstance().getDefaultBitmap());
    }
}
