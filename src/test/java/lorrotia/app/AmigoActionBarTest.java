package lorrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtatec.quarivan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Amigo action bar of an activity: title, tabs that switch, the action mode and its menu. */
@RunWith(RobolectricTestRunner.class)
public class AmigoActionBarTest {

    public static class Host extends AmigoActivity {
        final List<String> events = new ArrayList<String>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("Weather");
            setContentView(new FrameLayout(this));
        }

        TabListener listener(final String name) {
            return new TabListener() {
                public void onTabReselected(Tab tab, FragmentTransaction ft) {
                    events.add("reselected " + name);
                }

                public void onTabSelected(Tab tab, FragmentTransaction ft) {
                    events.add("selected " + name);
                }

                public void onTabUnselected(Tab tab, FragmentTransaction ft) {
                    events.add("unselected " + name);
                }
            };
        }
    }

    private Host start() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    @Test
    public void titleTabsAndActionModeRunInTheBar() {
        Host host = start();
        AmigoActionBar bar = host.getAmigoActionBar();
        assertEquals("Weather", ((TextView) host.findViewById(R.id.amigo_action_bar_title)).getText().toString());

        bar.setNavigationMode(AmigoActionBar.NAVIGATION_MODE_TABS);
        bar.addTab(bar.newTab().setText("Today").setTabListener(host.listener("today")));
        bar.addTab(bar.newTab().setText("Week").setTabListener(host.listener("week")));
        assertEquals("[selected today]", host.events.toString());

        ViewGroup tabs = (ViewGroup) ((AmigoDelegate) bar).tabScrollView.getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals("[selected today, unselected today, selected week]", host.events.toString());
        assertSame(bar.getTab(1), bar.getSelectedTab());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        final List<String> mode = new ArrayList<String>();
        ActionMode actionMode = host.startActionMode(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                menu.add(0, 7, 0, "Delete");
                m.setTitle("2 selected");
                return true;
            }

            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                mode.add("clicked " + item.getTitle());
                return true;
            }

            public void onDestroyActionMode(ActionMode m) {
                mode.add("destroyed");
            }
        });
        View contextBar = host.findViewById(R.id.amigo_action_context_bar);
        assertEquals(View.VISIBLE, contextBar.getVisibility());
        assertEquals("2 selected", actionMode.getTitle().toString());
        contextBar.findViewById(7).performClick();
        host.findViewById(R.id.amigo_action_mode_close_button).performClick();
        assertEquals("[clicked Delete, destroyed]", mode.toString());
        assertEquals(View.GONE, contextBar.getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.amigo_action_bar).getVisibility());
    }

    @Test
    public void aModeEndedWhileTheBarIsHiddenIsDestroyedWhenItShowsAgain() {
        Host host = start();
        final List<String> mode = new ArrayList<String>();
        ActionMode actionMode = host.startActionMode(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                return true;
            }

            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode m) {
                mode.add("destroyed");
            }
        });
        AmigoActionBar bar = host.getAmigoActionBar();
        bar.hide();
        actionMode.finish();
        assertTrue(mode.isEmpty());
        assertFalse(bar.isShowing());
        bar.show();
        assertEquals("[destroyed]", mode.toString());
        actionMode.finish();
        assertEquals(1, mode.size());
    }

    @Test
    public void homeAsUpFinishesTheScreenAndPlainHomeReachesTheMenu() {
        final List<Integer> items = new ArrayList<Integer>();
        Host host = Robolectric.buildActivity(HomeHost.class).setup().get();
        ((HomeHost) host).items = items;
        View home = host.findViewById(R.id.amigo_home);
        host.getAmigoActionBar().setDisplayOptions(AmigoActionBar.DISPLAY_SHOW_HOME, AmigoActionBar.DISPLAY_HOME_AS_UP);
        home.performClick();
        assertEquals(1, items.size());
        assertEquals(android.R.id.home, (int) items.get(0));
        assertFalse(host.isFinishing());
        host.getAmigoActionBar().setDisplayHomeAsUpEnabled(true);
        home.performClick();
        assertTrue(host.isFinishing());
    }

    public static class HomeHost extends Host {
        List<Integer> items;

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            items.add(item.getItemId());
            return true;
        }
    }

    @Test
    public void aThemeWithoutTitleHasNoBar() {
        assertNotNull(start().getAmigoActionBar());
        NoTitleHost other = Robolectric.buildActivity(NoTitleHost.class).setup().get();
        assertNull(other.getAmigoActionBar());
    }

    public static class NoTitleHost extends AmigoActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }
    }
}
