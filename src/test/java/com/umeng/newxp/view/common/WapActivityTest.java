package com.umeng.newxp.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.quarivan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The landing web page screen (WapActivity): it loads the promoter's page and its buttons drive the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WapActivityTest {

    private WapActivity open(String url, WapConfig config) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WapActivity.open(from, url, config);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WapActivity.class, intent).setup().get();
    }

    @Test
    public void theLandingPageIsLoadedAndTheLoadedCallbackHidesTheProgress() {
        WapActivity wap = open("http://127.0.0.1:9/landing", new WapConfig().setFlagOne(true));
        assertEquals("http://127.0.0.1:9/landing", shadowOf(wap.webView).getLastLoadedUrl());

        WapPageClient client = new WapPageClient(wap);
        client.onPageStarted(wap.webView, "http://127.0.0.1:9/landing", null);
        assertEquals(View.VISIBLE, wap.loadingView.getVisibility());
        client.onPageFinished(wap.webView, "http://127.0.0.1:9/landing");
        assertEquals(View.INVISIBLE, wap.loadingView.getVisibility());
        assertEquals(View.GONE, wap.progressBar.getVisibility());

        wap.findViewById(R.id.umeng_xp_cancel).performClick();
        assertTrue(wap.isFinishing());
    }

    @Test
    public void withoutAnAddressTheScreenCloses() {
        assertTrue(open("", null).isFinishing());
    }
}
