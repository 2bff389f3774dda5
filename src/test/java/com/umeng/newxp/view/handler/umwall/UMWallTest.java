package com.umeng.newxp.view.handler.umwall;

import static com.obtatec.quarivan.framework.AppState.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.quarivan.R;
import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.TemplateStyle;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.model.TabItem;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.view.handler.HolderAdapter;
import com.umeng.newxp.view.handler.LandingHandler;
import com.umeng.newxp.view.handler.umwall.item.WallItemView;
import com.umeng.newxp.view.handler.umwall.tuangou.TuangouItemHolder;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The ad wall (UMWall): opened from an entrance, it requests the slot and shows what came back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UMWallTest {

    @After
    public void tearDown() {
        UMWall.wallItems = null;
        UMWall.promoterFragment = null;
    }

    private UMWall openWall(AdConfig config, List tabs) {
        Activity entrance = Robolectric.buildActivity(Activity.class).setup().get();
        LandingHandler.showWall(entrance, config, tabs);
        Intent intent = shadowOf(entrance).getNextStartedActivity();
        assertEquals(UMWall.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UMWall.class, intent).setup().get();
    }

    @Test
    public void theAdServiceBringsNothingSoTheWallShowsItsRetryView() throws Exception {
        final UMWall wall = openWall(new AdConfig("60001"), null);
        waitFor(() -> wall.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wall.loadingView.getVisibility());

        wall.findViewById(R.id.umeng_xp_ew_error_btn).performClick();
        assertEquals(View.GONE, wall.errorView.getVisibility());
        assertEquals(View.VISIBLE, wall.loadingView.getVisibility());
        waitFor(() -> wall.errorView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLoadedWallShowsOnePageForEachTabAndRemembersItsRequest() throws Exception {
        List tabs = new ArrayList();
        tabs.add(new TabItem("t1", "Apps", "", ItemCategory.APP, TemplateStyle.LIST));
        tabs.add(new TabItem("t2", "Deals", "", ItemCategory.TUAN, TemplateStyle.LIST));
        AdConfig config = new AdConfig("60002");
        config.tag = "weather";
        final UMWall wall = openWall(config, tabs);
        waitFor(() -> wall.errorView.getVisibility() == View.VISIBLE);

        new WallLoadCompleteListener(wall, wall.request).onResult(1, new ArrayList());
        final ViewPager pager = (ViewPager) wall.findViewById(R.id.umeng_xp_ew_pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Deals", pager.getAdapter().getPageTitle(1));
        assertEquals(View.GONE, wall.loadingView.getVisibility());
        assertNotNull(UMWall.wallItems);
        assertTrue(wall.loadedIds.contains("t1"));

        AdConfig page = UMWall.promoterFragment.createRequest(1, (TabItem) tabs.get(1));
        page.load(wall, null, true);
        assertEquals("t2", page.slotId);
        assertEquals(ItemCategory.TUAN, page.itemCategory);
        assertEquals("weather", page.tag);
    }

    @Test
    public void aGroupBuyTabShowsDealRowsThatOpenTheDeal() throws Exception {
        List tabs = new ArrayList();
        tabs.add(new TabItem("deals", "Deals", "", ItemCategory.TUAN, TemplateStyle.LIST));
        final UMWall wall = openWall(new AdConfig("60003"), tabs);
        waitFor(() -> wall.errorView.getVisibility() == View.VISIBLE);
        new WallLoadCompleteListener(wall, wall.request).onResult(1, new ArrayList());
        final ViewPager pager = (ViewPager) wall.findViewById(R.id.umeng_xp_ew_pager);
        waitFor(() -> pager.getChildCount() == 1 && ((ListView) pager.getChildAt(0)).getAdapter() != null);
        assertTrue(((ListView) pager.getChildAt(0)).getAdapter() instanceof HolderAdapter);

        List deals = new ArrayList();
        deals.add(Promoter.fromJson(new JSONObject().put("promoter", "d1").put("title", "Hotpot")
                .put("ad_words", "Hotpot for two").put("publisher", "Meituan").put("orders", 120)
                .put("sale_price", 59.0).put("original_price", 98.0).put("url", "http://127.0.0.1:9/d1")));
        deals.add(Promoter.fromJson(new JSONObject().put("promoter", "d2").put("title", "Cinema")
                .put("orders", 3).put("url", "http://127.0.0.1:9/d2")));
        HolderAdapter rows = new HolderAdapter(wall, deals, TuangouItemHolder.class, wall.request);
        View first = rows.getView(0, null, pager);
        assertEquals("Hotpot for two", ((TextView) first.findViewById(R.id.umeng_xp_name)).getText().toString());
        assertEquals("120人", ((TextView) first.findViewById(R.id.umeng_xp_orders)).getText().toString());
        assertEquals("59.0", ((TextView) first.findViewById(R.id.umeng_xp_promoterPrice)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.umeng_xp_publisher).getVisibility());
        View second = rows.getView(1, first, pager);
        assertTrue(second == first);
        assertEquals(View.GONE, second.findViewById(R.id.umeng_xp_publisher).getVisibility());

        second.performClick();
        Intent deal = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, deal.getAction());
        assertEquals("http://127.0.0.1:9/d2", deal.getDataString());
    }

    @Test
    public void goodsRowsShowTheSalePriceOrElseThePriceAndCountLargeNumbersInWan() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List goods = new ArrayList();
        goods.add(Promoter.fromJson(new JSONObject().put("promoter", "g1").put("price", "150000")
                .put("promoprice", 123456).put("sell", 15000)));
        goods.add(Promoter.fromJson(new JSONObject().put("promoter", "g2").put("price", 59.5).put("sell", 8)));
        HolderAdapter rows = new HolderAdapter(activity, goods, WallItemView.class, new AdConfig("60004"));
        ListView parent = new ListView(activity);
        View first = rows.getView(0, null, parent);
        assertEquals("12.3万", ((TextView) first.findViewById(R.id.umeng_xp_ew_item_price)).getText().toString());
        assertEquals("月销1.5万笔", ((TextView) first.findViewById(R.id.umeng_xp_ew_item_sells)).getText().toString());
        View second = rows.getView(1, first, parent);
        assertTrue(second == first);
        assertEquals("59.5", ((TextView) second.findViewById(R.id.umeng_xp_ew_item_price)).getText().toString());
        assertEquals("月销8笔", ((TextView) second.findViewById(R.id.umeng_xp_ew_item_sells)).getText().toString());
    }
}
