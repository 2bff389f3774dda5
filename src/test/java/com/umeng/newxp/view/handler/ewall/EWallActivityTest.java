package com.umeng.newxp.view.handler.ewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.quarivan.R;
import com.taobao.munion.ewall.EWallContainerActivity;
import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.TemplateStyle;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.model.TabItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The goods wall screen (EWallActivity): its tab pages, its search mode, and the wall it hands a request to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EWallActivityTest {

    @After
    public void tearDown() {
        EWallActivity.pendingItems = null;
    }

    @Test
    public void theWallShowsOnePagePerTabAndSearchesAKeyword() {
        List tabs = new ArrayList();
        tabs.add(new TabItem("shoes", "Shoes", "", ItemCategory.TB_ITEM, TemplateStyle.WATERFALL));
        tabs.add(new TabItem("bags", "Bags", "", ItemCategory.TB_ITEM, TemplateStyle.LIST));
        EWallActivity.pendingItems = tabs;
        EWallActivity wall = Robolectric.buildActivity(EWallActivity.class).setup().get();

        ViewPager pager = (ViewPager) wall.findViewById(R.id.umeng_xp_ew_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Bags", pager.getAdapter().getPageTitle(1));
        assertEquals(View.VISIBLE, wall.findViewById(R.id.umeng_xp_ew_pageIndicator).getVisibility());
        AdConfig second = wall.buildItem(1, (TabItem) tabs.get(1));
        assertEquals("bags", second.slotId);
        assertEquals(7, second.layoutType);

        wall.findViewById(R.id.umeng_xp_ew_title_search).performClick();
        assertEquals(View.GONE, wall.homeView.getVisibility());
        assertEquals(View.VISIBLE, wall.emptyView.getVisibility());

        wall.searchInput.setText("  ");
        wall.searchInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(View.GONE, wall.errorView.getVisibility());

        wall.searchInput.setText("boots");
        wall.searchInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(View.VISIBLE, wall.errorView.getVisibility());
        assertEquals("boots", ((TextView) wall.findViewById(R.id.umeng_xp_ew_search_text)).getText().toString());
        assertEquals(View.VISIBLE, wall.homeView.getVisibility());
        assertEquals("", wall.searchInput.getText().toString());

        wall.findViewById(R.id.umeng_xp_ew_search_delete).performClick();
        assertEquals(View.GONE, wall.errorView.getVisibility());
        wall.onBackPressed();
        assertTrue(wall.isFinishing());
    }

    @Test
    public void startHandsTheRequestToTheWallContainer() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig request = new AdConfig("ew-1");
        request.url = "http://127.0.0.1:9/wall";
        EWallActivity.start(from, request);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(EWallContainerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/wall", new AdConfig(intent.getBundleExtra("bundle_main")).url);
    }
}
