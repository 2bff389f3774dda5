package lorrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import lorrotia.widget.AmigoExpandableListView;
import lorrotia.widget.AmigoListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The list activities show an adapter's items, and a click reaches the activity. */
@RunWith(RobolectricTestRunner.class)
public class AmigoListActivityTest {

    public static class Cities extends AmigoListActivity {
        final List<String> clicked = new ArrayList<String>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                    Arrays.asList("Beijing", "Shanghai", "Guangzhou")));
        }

        @Override
        protected void onListItemClick(AmigoListView l, View v, int position, long id) {
            clicked.add(position + " " + getListAdapter().getItem(position));
        }
    }

    @Test
    public void aListActivityShowsItsItemsAndHearsTheirClicks() {
        Cities cities = Robolectric.buildActivity(Cities.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AmigoListView list = cities.getListView();
        assertEquals(3, list.getCount());
        assertEquals("Shanghai", ((TextView) list.getChildAt(1)).getText().toString());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("[2 Guangzhou]", cities.clicked.toString());
    }

    public static class Provinces extends AmigoExpandableListActivity {
        final List<String> clicked = new ArrayList<String>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            List<Map<String, String>> groups = Arrays.asList(
                    Collections.singletonMap("name", "Guangdong"), Collections.singletonMap("name", "Hebei"));
            List<List<Map<String, String>>> children = Arrays.asList(
                    Arrays.asList(Collections.singletonMap("name", "Guangzhou"), Collections.singletonMap("name", "Shenzhen")),
                    Arrays.asList(Collections.singletonMap("name", "Shijiazhuang")));
            String[] from = {"name"};
            int[] to = {android.R.id.text1};
            setListAdapter(new SimpleExpandableListAdapter(this, groups, android.R.layout.simple_expandable_list_item_1,
                    from, to, children, android.R.layout.simple_list_item_1, from, to));
        }

        @Override
        public void onGroupExpand(int groupPosition) {
            clicked.add("expand " + groupPosition);
        }

        @Override
        public boolean onChildClick(AmigoExpandableListView parent, View v, int groupPosition, int childPosition,
                long id) {
            clicked.add("child " + groupPosition + "/" + childPosition);
            return true;
        }
    }

    @Test
    public void anExpandableListActivityOpensGroupsAndHearsChildClicks() {
        Provinces provinces = Robolectric.buildActivity(Provinces.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AmigoExpandableListView list = provinces.getExpandableListView();
        assertSame(list, provinces.findViewById(android.R.id.list));
        assertEquals(2, list.getCount());
        assertTrue(list.expandGroup(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getCount());
        assertEquals("Shenzhen", ((TextView) list.getChildAt(2)).getText().toString());
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        assertEquals("[expand 0, child 0/1]", provinces.clicked.toString());
        assertSame(provinces.findViewById(android.R.id.empty), list.getEmptyView());
    }
}
