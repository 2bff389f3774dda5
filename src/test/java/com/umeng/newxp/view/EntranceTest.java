package com.umeng.newxp.view;

import static com.obtatec.quarivan.framework.AppState.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.quarivan.R;
import com.sun.net.httpserver.HttpServer;
import com.umeng.newxp.LandingType;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.handler.UMHandleRelativeLayout;
import com.umeng.newxp.view.handler.umwall.UMWall;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** The promoter entrance (PromoterView): shown once its slot has promoters and its icon, it opens the wall or the web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EntranceTest {
    private HttpServer iconServer;
    private String iconUrl;
    private Activity activity;
    private UMHandleRelativeLayout entrance;
    private TextView title;
    private ImageView icon;
    private View tips;
    private TextView tipsText;

    @Before
    public void setUp() throws Exception {
        iconServer = PngServer.start();
        iconUrl = "http://127.0.0.1:" + iconServer.getAddress().getPort() + "/icon.png";

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        entrance = new UMHandleRelativeLayout(activity);
        title = new TextView(activity);
        icon = new ImageView(activity);
        tips = new View(activity);
        tipsText = new TextView(activity);
    }

    @After
    public void tearDown() {
        iconServer.stop(0);
    }

    private AdConfig slot(String slotId, int newTips) throws Exception {
        JSONArray cached = new JSONArray();
        for (int i = 0; i < 3; i++) {
            cached.put(new JSONObject().put("promoter", "p" + i).put("title", "Promo " + i)
                    .put("new_tip", i < newTips ? 1 : 0));
        }
        activity.getSharedPreferences("umeng_xp_cache", Context.MODE_PRIVATE).edit()
                .putString("promoters_" + slotId + "_", cached.toString()).commit();
        AdConfig config = new AdConfig(slotId);
        config.imageUrl = iconUrl;
        config.entranceText = "Hot apps";
        return config;
    }

    private void show(AdConfig config) {
        new PromoterView(activity, config).showEntrance(entrance, title, icon, tips, new ImageView(activity), tipsText,
                null);
    }

    @Test
    public void theAdServiceBringsNothingSoTheEntranceStaysHidden() throws Exception {
        AdConfig config = new AdConfig("70001");
        config.imageUrl = iconUrl;
        config.entranceText = "Hot apps";
        show(config);
        waitFor(() -> "Hot apps".equals(title.getText().toString()));
        assertEquals(View.INVISIBLE, entrance.getVisibility());
        assertFalse(entrance.isClickable());
    }

    @Test
    public void anEntranceWithPromotersShowsItsNewCountAndOpensTheWall() throws Exception {
        AdConfig config = slot("70002", 2);
        show(config);
        waitFor(() -> entrance.getVisibility() == View.VISIBLE);
        assertTrue(entrance.isClickable());
        assertEquals("2", tipsText.getText().toString());
        assertEquals(View.VISIBLE, tips.getVisibility());

        entrance.performClick();
        Intent wall = shadowOf(activity).getNextStartedActivity();
        assertEquals(UMWall.class.getName(), wall.getComponent().getClassName());
        assertEquals("70002", wall.getBundleExtra(UMWall.EXTRA_CONFIG).getString("slot_id"));
    }

    @Test
    public void anEntranceWithPromotersButNoIconIsStillShown() throws Exception {
        AdConfig config = slot("70004", 1);
        config.imageUrl = null;
        show(config);
        waitFor(() -> "Hot apps".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, entrance.getVisibility());
        assertTrue(entrance.isClickable());
    }

    @Test
    public void aWebLandingOpensItsPageInADialog() throws Exception {
        AdConfig config = slot("70003", 0);
        config.landingType = LandingType.WAP;
        config.wapUrl = "http://127.0.0.1:9/wall";
        show(config);
        waitFor(() -> entrance.getVisibility() == View.VISIBLE);

        entrance.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = (WebView) dialog.findViewById(R.id.umeng_xp_webview);
        assertEquals("http://127.0.0.1:9/wall", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, dialog.findViewById(R.id.umeng_actionbar).getVisibility());

        dialog.findViewById(R.id.umeng_xp_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
