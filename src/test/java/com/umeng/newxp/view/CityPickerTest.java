package com.umeng.newxp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.quarivan.R;
import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.umeng.newxp.view.common.actionbar.ActionBar;
import com.umeng.newxp.view.common.actionbar.CitySelectionStore;
import com.umeng.newxp.view.widget.indexlist.IndexItem;
import com.umeng.newxp.view.widget.indexlist.SectionAdapter;
import com.umeng.newxp.view.widget.indexlist.SectionListView;
import com.umeng.newxp.view.widget.indexlist.SlideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The group-buy city picker: an alphabet-indexed city list, the side letter bar, and the choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CityPickerTest {
    private UMCity screen;
    private SectionListView list;
    private SectionAdapter adapter;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(UMCity.class).setup().get();
        list = (SectionListView) screen.findViewById(R.id.umeng_xp_list);
        adapter = list.getAdapter();
    }

    private String sectionOf(int position) {
        TextView title = (TextView) adapter.getView(position, null, list).findViewById(R.id.umeng_xp_section_title);
        return title.getVisibility() == View.VISIBLE ? title.getText().toString() : "";
    }

    @Test
    public void citiesAreListedUnderTheirLetter() {
        assertEquals("选择城市", ((ActionBar) screen.findViewById(R.id.umeng_actionbar)).getTitle().toString());
        assertEquals(CitySelectionStore.getCities(screen).size(), adapter.getCount());
        assertEquals("北京", ((IndexItem) adapter.getItem(0)).getText());
        assertEquals("B", sectionOf(0));
        assertEquals("C", sectionOf(1));
        assertEquals("", sectionOf(2));
    }

    @Test
    public void theLetterBarJumpsToTheSection() {
        SlideBar bar = (SlideBar) screen.findViewById(R.id.umeng_xp_slidebar);
        bar.layout(0, 0, 24, 280);
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 10 * 3 + 5, 0));
        TextView overlay = ((UMCityView) screen.findViewById(R.id.umeng_cityview)).floatingLetter;
        assertEquals("C", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(1, list.getSelectedItemPosition());
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 35, 0));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void closingThePickerTakesItsLetterOverlayOffTheWindow() {
        ActivityController<UMCity> picker = Robolectric.buildActivity(UMCity.class).setup();
        TextView overlay = ((UMCityView) picker.get().findViewById(R.id.umeng_cityview)).floatingLetter;
        assertTrue(overlay.isAttachedToWindow());
        picker.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(overlay.isAttachedToWindow());
    }

    @Test
    public void aCancelledDragHidesTheLetter() {
        SlideBar bar = (SlideBar) screen.findViewById(R.id.umeng_xp_slidebar);
        bar.layout(0, 0, 24, 280);
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 35, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 5, 35, 0));
        TextView overlay = ((UMCityView) screen.findViewById(R.id.umeng_cityview)).floatingLetter;
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(bar.isPressed());
    }

    @Test
    public void searchKeepsTheMatchingCities() {
        adapter.search("州", false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(6, adapter.getCount());
    }

    @Test
    public void choosingACityReturnsItAndTheSameCityCancels() {
        list.performItemClick(null, 3, 3);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String chosen = ((IndexItem) adapter.getItem(3)).getText();
        assertEquals(chosen, shadowOf(screen).getResultIntent().getStringExtra("data"));
        assertEquals(chosen, CitySelectionStore.getCity(screen));
        assertTrue(screen.isFinishing());

        UMCity again = Robolectric.buildActivity(UMCity.class).setup().get();
        ((SectionListView) again.findViewById(R.id.umeng_xp_list)).performItemClick(null, 3, 3);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /** The wall page that opens the picker and takes its result. */
    public static class Opener extends BaseFragment {
        Intent chosen;

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Intent data) {
            chosen = resultCode == Activity.RESULT_OK ? data : null;
        }
    }

    @Test
    public void thePickerPageReturnsTheChosenCityToItsOpener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.umeng_xp_content);
        host.setContentView(container);
        FragmentNavigator.getInstance().attach(host, container.getId());
        Opener opener = new Opener();
        FragmentNavigator.getInstance().open(opener);
        FragmentNavigator.getInstance().openForResult(CityPickerFragment.class.getName(), 1, opener);

        CityPickerFragment picker = (CityPickerFragment) FragmentNavigator.getInstance().getCurrentFragment();
        assertEquals("选择城市", ((ActionBar) picker.getView().findViewById(R.id.umeng_actionbar)).getTitle().toString());
        SectionListView cities = (SectionListView) picker.getView().findViewById(R.id.umeng_xp_list);
        cities.performItemClick(null, 2, 2);
        assertEquals(((IndexItem) cities.getAdapter().getItem(2)).getText(), opener.chosen.getStringExtra("data"));
        assertEquals(opener, FragmentNavigator.getInstance().getCurrentFragment());
    }
}
