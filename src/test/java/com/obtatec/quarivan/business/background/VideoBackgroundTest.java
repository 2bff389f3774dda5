package com.obtatec.quarivan.business.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.background.IBackgroundController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's weather background: with no theme video on the device it shows the static
 * picture of the weather it is resumed with.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoBackgroundTest {

    @Test
    public void withoutAThemeVideoTheWeathersStaticPictureIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        VideoBackgroundController background =
                new VideoBackgroundController(container, IBackgroundController.Mode.MAIN_UI);

        background.resume(9);

        Bitmap shown = ((BitmapDrawable) container.getBackground()).getBitmap();
        assertNotNull(shown);
        assertEquals(R.drawable.bg_static_thundershower_day2, shadowOf(shown).getCreatedFromResId());
        background.release();
    }
}
