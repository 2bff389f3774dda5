package com.umeng.newxp.view.iconlist;

import static com.obtatec.quarivan.framework.AppState.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.quarivan.R;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The icon list (IconListView): its rows, their action kind, and paging that ends when no new promoter comes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IconListTest {

    @Test
    public void theAdServiceBringsNothingSoNoListIsBuilt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig slot = new AdConfig("90001");
        final IconListView view = new IconListView(activity, slot, null, null);
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(view.promoters);
        assertNull(view.listView.getAdapter());
    }

    @Test
    public void givenPromotersShowTheirActionAndPagingStopsWhenNothingNewComes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List promoters = new ArrayList();
        promoters.add(Promoter.fromJson(new JSONObject().put("promoter", "a").put("title", "Radar")
                .put("landing_type", 2).put("url", "http://127.0.0.1:9/a")));
        promoters.add(Promoter.fromJson(new JSONObject().put("promoter", "b").put("title", "Hotline")
                .put("landing_type", 3).put("url", "tel:10086")));
        AdConfig slot = new AdConfig("90002");
        final IconListView view = new IconListView(activity, slot, promoters, null);
        ListAdapter adapter = view.listView.getAdapter();
        assertEquals(1, view.listView.getFooterViewsCount());
        assertEquals(2, adapter.getCount() - view.listView.getFooterViewsCount());
        assertTrue(slot.timestamps[3] >= slot.timestamps[2] && slot.timestamps[2] > 0);

        final boolean[] pageCame = new boolean[1];
        view.adapter.setLoadListener(count -> pageCame[0] = true);
        View browse = adapter.getView(0, null, view.listView);
        assertEquals(R.drawable.umeng_xp_dc_template_list_browse_selector,
                shadowOf(browse.findViewById(R.id.umeng_xp_action_btn).getBackground()).getCreatedFromResId());
        View phone = adapter.getView(1, null, view.listView);
        assertEquals(R.drawable.umeng_xp_dc_template_list_phone_selector,
                shadowOf(phone.findViewById(R.id.umeng_xp_action_btn).getBackground()).getCreatedFromResId());

        view.loadNextPage();
        assertEquals(2, slot.pageIndex);
        waitFor(() -> view.footerText.getText().toString().equals("Back to top"));
        assertTrue(view.footerView.isClickable());

        // The list's page size is the item layout's id: a page shorter than that ends the list's
        // own paging, so binding the last row again asks for nothing.
        waitFor(() -> pageCame[0]);
        int pages = slot.pageIndex;
        adapter.getView(1, null, view.listView);
        assertEquals(pages, slot.pageIndex);
    }
}
