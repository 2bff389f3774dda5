package com.umeng.newxp;

import static com.obtatec.quarivan.framework.AppState.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.youmeng.YouMeng;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.ExchangeViewManager;
import com.umeng.newxp.view.PromoterListManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The promoter list of an ad slot (youmeng's ad tabs): request, cached header, rows and clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExchangeListTest {
    private Activity activity;
    private ListView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
    }

    private static JSONObject promoter(String id, String title, int displayType, String url) throws Exception {
        return new JSONObject().put("promoter", id).put("title", title).put("display_type", displayType)
                .put("url", url).put("img", "http://127.0.0.1:9/" + id + ".png");
    }

    @Test
    public void theAdServiceBringsNoPromoterSoTheListIsEmpty() throws Exception {
        new ExchangeViewManager(activity, new AdConfig("56128")).addView(new FrameLayout(activity), list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, list.getHeaderViewsCount());
    }

    @Test
    public void eachTabOfTheAdScreenListsWhatItsSlotBrought() throws Exception {
        YouMeng screen = Robolectric.buildActivity(YouMeng.class).setup().get();
        assertEquals(2, screen.getActionBar().getTabCount());
        List<ListView> lists = new ArrayList<>();
        for (android.support.v4.app.Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            lists.add((ListView) tab.getView().findViewById(R.id.xp_listview));
        }
        assertEquals(2, lists.size());
        waitFor(() -> lists.get(0).getAdapter() != null && lists.get(1).getAdapter() != null);
        assertEquals(0, lists.get(0).getAdapter().getCount());
        assertEquals(0, lists.get(1).getAdapter().getCount());
    }

    @Test
    public void cachedHeaderPromotersPutAHeaderOnTheList() throws Exception {
        JSONArray cached = new JSONArray().put(promoter("p1", "Radar", 1, "http://example.org/radar"))
                .put(promoter("p2", "Umbrella", 0, "http://example.org/umbrella"));
        activity.getSharedPreferences("umeng_xp_cache", Context.MODE_PRIVATE).edit()
                .putString("promoters_57285_", cached.toString()).commit();
        AdConfig slot = new AdConfig("57285");
        new ExchangeViewManager(activity, slot).addView(new FrameLayout(activity), list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(2, slot.getListSyncMode().getPromoters().size());
    }

    @Test
    public void rowsShowPromotersAndATapOpensTheLanding() throws Exception {
        List promoters = new ArrayList();
        promoters.add(Promoter.fromJson(promoter("a", "Sunscreen", 0, "http://example.org/sun")));
        promoters.add(Promoter.fromJson(promoter("b", "Hotline", 0, "tel:10086")));
        PromoterListManager manager = new PromoterListManager(list, activity, 10, null, promoters, 0,
                new AdConfig("x"));
        List more = new ArrayList();
        more.add(Promoter.fromJson(promoter("c", "Banner", 1, "http://example.org/banner")));
        manager.addPromoters(more);
        assertEquals(2, list.getAdapter().getCount());

        View row = manager.getAdapter().getView(0, null, list);
        assertEquals("Sunscreen", ((TextView) row.findViewById(R.id.umeng_xp_appname)).getText().toString());
        row.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org/sun", view.getDataString());

        manager.getAdapter().getView(1, null, list).findViewById(R.id.umeng_xp_action_btn).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
