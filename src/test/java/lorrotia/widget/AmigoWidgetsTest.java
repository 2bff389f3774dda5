package lorrotia.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.obtatec.quarivan.R;

import lorrotia.app.AlertDialog;
import lorrotia.app.AmigoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The library's widgets: magic bar menu, spinner, search view, pickers and the text toolbar. */
@RunWith(RobolectricTestRunner.class)
public class AmigoWidgetsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static class MagicHost extends AmigoActivity {
        AmigoMagicBar magicBar;
        final List<String> picked = new ArrayList<String>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            magicBar = new AmigoMagicBar(this);
            content.addView(magicBar);
            setContentView(content);
        }

        @Override
        public AmigoMagicBar getMagicBar() {
            return magicBar;
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            menu.add(0, 1, 0, "Refresh").setIcon(new ColorDrawable(0xFF00FF00));
            menu.add(0, 2, 0, "Share").setIcon(new ColorDrawable(0xFF0000FF));
            menu.add(0, 3, 0, "Settings");
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            picked.add(String.valueOf(item.getTitle()));
            return true;
        }
    }

    @Test
    public void theMagicBarShowsTheMenuAndPassesPicksToTheActivity() {
        MagicHost host = Robolectric.buildActivity(MagicHost.class).setup().get();
        AmigoMagicBar bar = host.magicBar;
        View refresh = bar.findViewById(R.id.amigo_icon1);
        View share = bar.findViewById(R.id.amigo_icon3);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.amigo_icon0).getVisibility());
        share.performClick();

        ListView more = (ListView) bar.findViewById(R.id.amigo_listview);
        assertEquals(View.GONE, more.getVisibility());
        bar.findViewById(R.id.amigo_icon4).performClick();
        assertEquals(View.VISIBLE, more.getVisibility());
        idle();
        more.performItemClick(more.getChildAt(0), 0, 0);
        assertEquals("[Share, Settings]", host.picked.toString());
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void aDialogSpinnerPicksFromItsDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AmigoSpinner spinner = new AmigoSpinner(activity, AmigoSpinner.MODE_DIALOG);
        spinner.setPrompt("Frequency");
        spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,
                Arrays.asList("1 hour", "2 hours", "4 hours")));
        spinner.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        idle();
        ListView list = dialog.getListView();
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(2, spinner.getSelectedItemPosition());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSearchViewReportsTextSubmitsAndTakesASuggestion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AmigoSearchView search = new AmigoSearchView(activity);
        activity.setContentView(search);
        final List<String> events = new ArrayList<String>();
        search.a(new OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                events.add("submit " + query);
                return true;
            }

            public boolean onQueryTextChange(String text) {
                events.add("text " + text);
                return false;
            }
        });
        search.a(false);
        AmigoSearchView.SearchAutoComplete field = (AmigoSearchView.SearchAutoComplete)
                search.findViewById(dp.getIdentifierById(activity, "amigo_search_src_text"));
        field.setText("Bei");
        assertEquals("Bei", search.getQuery().toString());
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("[text Bei, submit Bei]", events.toString());

        search.setSuggestionsAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("Beijing", "Beihai")));
        search.onItemClicked(1, KeyEvent.KEYCODE_UNKNOWN, null);
        assertEquals("Beihai", search.c().toString());
        assertTrue(events.contains("submit Beihai"));

        search.findViewById(R.id.amigo_search_close_btn).performClick();
        assertEquals("", search.getQuery().toString());
    }

    @Test
    public void thePickersCarryDaysMonthsAndMinutesOver() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AmigoDatePicker date = new AmigoDatePicker(activity);
        final List<String> dates = new ArrayList<String>();
        date.init(2016, 0, 31, new OnDateChangedListener() {
            public void onDateChanged(AmigoDatePicker view, int year, int month, int day) {
                dates.add(year + "-" + (month + 1) + "-" + day);
            }
        });
        date.daySpinner.incrementButton.performClick();
        assertEquals("[2016-2-1]", dates.toString());
        date.monthSpinner.decrementButton.performClick();
        date.monthSpinner.decrementButton.performClick();
        assertEquals("[2016-2-1, 2016-1-1, 2015-12-1]", dates.toString());
        assertEquals(31, date.daySpinner.getMaxValue());

        AmigoTimePicker time = new AmigoTimePicker(activity);
        time.setIs24HourView(false);
        time.setCurrentHour(11);
        time.setCurrentMinute(59);
        final List<String> times = new ArrayList<String>();
        time.setOnTimeChangedListener(new TimeChangeListener() {
            public void onTimeChanged(AmigoTimePicker view, int hourOfDay, int minute) {
                times.add(hourOfDay + ":" + minute);
            }
        });
        time.minuteSpinner.incrementButton.performClick();
        assertEquals(12, (int) time.getCurrentHour());
        assertEquals(0, (int) time.getCurrentMinute());
        time.amPmButton.performClick();
        assertEquals(0, (int) time.getCurrentHour());
        assertTrue(times.contains("0:0"));
    }

    @Test
    public void theTextToolbarSelectsCutsCopiesAndPastes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AmigoEditText edit = new AmigoEditText(activity);
        activity.setContentView(edit);
        edit.setText("hello world");
        idle();
        edit.performLongClick();
        EditTextToolbar toolbar = edit.getToolbar();
        assertTrue(toolbar.isShowing());
        assertTrue(toolbar.container.findViewById(android.R.id.selectAll) != null);

        toolbar.container.findViewById(android.R.id.selectAll).performClick();
        assertEquals(0, edit.getSelectionStart());
        assertEquals(11, edit.getSelectionEnd());
        assertTrue(toolbar.container.findViewById(android.R.id.cut) != null);

        edit.setSelection(6, 11);
        toolbar.container.findViewById(android.R.id.cut).performClick();
        assertEquals("hello ", edit.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("world", clipboard.getText().toString());
        assertFalse(toolbar.isShowing());

        edit.setSelection(0);
        edit.performLongClick();
        toolbar.container.findViewById(android.R.id.paste).performClick();
        assertEquals("worldhello ", edit.getText().toString());
        assertEquals(5, edit.getSelectionEnd());
    }
}
