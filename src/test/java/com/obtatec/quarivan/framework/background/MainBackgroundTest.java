package com.obtatec.quarivan.framework.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's background: one controller playing into the screen's frame, with a still picture for snapshots. */
@RunWith(RobolectricTestRunner.class)
public class MainBackgroundTest {

    @Test
    public void theMainScreenPlaysItsBackgroundInItsFrame() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        // as the main screen does with its R.id.main_bg_container
        FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
        IBackgroundController controller = manager.createMainController(frame);
        try {
            assertEquals(1, frame.getChildCount());
            assertSame(controller, manager.getMainController());
            // a second screen reuses the same controller
            assertSame(controller, manager.createMainController(frame));
            // without a downloaded theme the stills come from the bundled pictures
            assertNotNull(controller.getSnapshot());
            assertNotNull(manager.getDefaultBitmap());
        } finally {
            controller.release();
            manager.clearMainController();
        }
    }
}
