package com.umeng.newxp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.quarivan.R;
import com.sun.net.httpserver.HttpServer;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The promoter's detail screen (UMDetail): its facts, its screenshots once all have loaded, its action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DetailTest {

    @Test
    public void theDetailShowsThePromoterItsScreenshotsAndOpensItsLanding() throws Exception {
        HttpServer server = PngServer.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Promoter promoter = Promoter.fromJson(new JSONObject().put("promoter", "app1").put("title", "Rain Radar")
                    .put("description", "Radar maps").put("url", "http://127.0.0.1:9/get/app1")
                    .put("imgs", new JSONArray().put(base + "/s1.png").put(base + "/s2.png")));
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            UMDetail.show(from, promoter, new AdConfig("80001"));
            Intent intent = shadowOf(from).getNextStartedActivity();
            final UMDetail detail = Robolectric.buildActivity(UMDetail.class, intent).setup().get();

            assertEquals("Rain Radar", ((TextView) detail.findViewById(R.id.umeng_xp_appname)).getText().toString());
            assertEquals("Radar maps", detail.descriptionView.getText().toString());
            final ViewGroup shots = (ViewGroup) detail.findViewById(R.id.umeng_xp_screenshots);
            for (int i = 0; i < 150 && shots.getChildCount() < 2; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, shots.getChildCount());
            assertEquals(View.VISIBLE, shots.getVisibility());
            // The ad service brings no related promoters, so their panel stays hidden.
            assertEquals(View.GONE, detail.findViewById(R.id.umeng_xp_suppose).getVisibility());

            detail.findViewById(R.id.umeng_xp_action_btn).performClick();
            Intent landing = shadowOf(detail).getNextStartedActivity();
            assertEquals("http://127.0.0.1:9/get/app1", landing.getDataString());
            detail.findViewById(R.id.umeng_xp_back).performClick();
            assertTrue(detail.isFinishing());
        } finally {
            server.stop(0);
        }
    }
}
