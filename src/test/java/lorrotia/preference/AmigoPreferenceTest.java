package lorrotia.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.widget.ProgressBarPreference;

import lorrotia.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Preferences on a preference fragment: each shows its value, opens its dialog, stores the new
 * value and tells its change listener; a cancelled dialog or a refused value stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AmigoPreferenceTest {

    private Activity activity;
    private y fragment;
    private AmigoPreferenceScreen screen;
    private final List<String> changes = new ArrayList<String>();
    private boolean accept = true;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = new y();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        screen = new AmigoPreferenceScreen(activity, null);
        screen.onAttachedToHierarchy(fragment.getPreferenceManager());
        fragment.setPreferenceScreen(screen);
    }

    private <T extends AmigoPreference> T add(T preference, String key, Object defaultValue) {
        preference.setKey(key);
        preference.setTitle(key);
        preference.setDefaultValue(defaultValue);
        preference.a(new p() {
            public boolean a(AmigoPreference pref, Object newValue) {
                changes.add(pref.getKey() + "=" + (newValue instanceof boolean[]
                        ? Arrays.toString((boolean[]) newValue) : newValue));
                return accept;
            }
        });
        screen.addPreference(preference);
        return preference;
    }

    private SharedPreferences stored() {
        return activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
    }

    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getListView().getChildAt(position);
    }

    private void click(int position) {
        ListView list = fragment.getListView();
        list.performItemClick(row(position), position, position);
    }

    private static AlertDialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static String summary(View row) {
        return ((TextView) row.findViewById(android.R.id.summary)).getText().toString();
    }

    private AmigoListPreference unitPreference() {
        AmigoListPreference unit = new AmigoListPreference(activity);
        unit.setEntries(new CharSequence[] {"Celsius", "Fahrenheit"});
        unit.setEntryValues(new CharSequence[] {"c", "f"});
        unit.setSummary("Unit: %s");
        unit.setNegativeButtonText("Cancel");
        return add(unit, "unit", "c");
    }

    @Test
    public void aListPreferenceShowsStoresAndReportsItsValue() {
        unitPreference();
        assertEquals("Unit: Celsius", summary(row(0)));
        assertEquals("c", stored().getString("unit", null));

        click(0);
        ListView choices = openDialog().getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[unit=f]", changes.toString());
        assertEquals("f", stored().getString("unit", null));
        assertEquals("Unit: Fahrenheit", summary(row(0)));
    }

    @Test
    public void aCancelledOrRefusedDialogStoresNothing() {
        unitPreference();
        click(0);
        openDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(changes.isEmpty());
        assertEquals("c", stored().getString("unit", null));

        accept = false;
        click(0);
        ListView choices = openDialog().getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[unit=f]", changes.toString());
        assertEquals("c", stored().getString("unit", null));
    }

    @Test
    public void anEditTextPreferenceStoresTheTypedText() {
        AmigoEditTextPreference city = new AmigoEditTextPreference(activity);
        city.setPositiveButtonText("OK");
        add(city, "city", "Beijing");
        click(0);
        AlertDialog dialog = openDialog();
        assertEquals("Beijing", city.getEditText().getText().toString());
        city.getEditText().setText("Shanghai");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("[city=Shanghai]", changes.toString());
        assertEquals("Shanghai", stored().getString("city", null));
    }

    @Test
    public void aSwitchTogglesAndItsDependentsFollow() {
        AmigoSwitchPreference sound = add(new AmigoSwitchPreference(activity), "sound", Boolean.TRUE);
        AmigoCheckBoxPreference vibrate = add(new AmigoCheckBoxPreference(activity), "vibrate", Boolean.FALSE);
        vibrate.setDependency("sound");
        assertTrue(vibrate.isEnabled());

        click(0);
        assertEquals("[sound=false]", changes.toString());
        assertFalse(stored().getBoolean("sound", true));
        assertFalse(vibrate.isEnabled());
        assertFalse(row(1).isEnabled());

        accept = false;
        click(0);
        assertFalse(stored().getBoolean("sound", true));
        assertFalse(sound.isChecked());
    }

    @Test
    public void aProgressBarRowShowsTheProgressAndMaxSetBeforeItExists() {
        ProgressBarPreference download = new ProgressBarPreference(activity);
        download.setMax(200);
        download.setProgress(150);
        screen.addPreference(download);
        ProgressBar bar = (ProgressBar) row(0).findViewById(R.id.progress_bar);
        assertEquals(200, bar.getMax());
        assertEquals(150, bar.getProgress());
    }

    @Test
    public void multiSelectStoresTheChosenSetAndMultiCheckKeepsItsFlagsOnlyWhenAccepted() {
        AmigoMultiSelectListPreference alerts = new AmigoMultiSelectListPreference(activity);
        alerts.setEntries(new CharSequence[] {"Rain", "Wind", "Snow"});
        alerts.setEntryValues(new CharSequence[] {"rain", "wind", "snow"});
        alerts.setPositiveButtonText("OK");
        add(alerts, "alerts", null);
        click(0);
        AlertDialog dialog = openDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(2), 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new HashSet<String>(Arrays.asList("rain", "snow")), stored().getStringSet("alerts", null));

        AmigoMultiCheckPreference days = new AmigoMultiCheckPreference(activity);
        days.setEntries(new CharSequence[] {"Mon", "Tue"});
        days.setEntryValues(new String[] {"1", "2"});
        days.setPositiveButtonText("OK");
        add(days, "days", null);
        accept = false;
        click(1);
        dialog = openDialog();
        list = dialog.getListView();
        list.performItemClick(list.getChildAt(1), 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(changes.contains("days=[false, true]"));
        assertFalse(days.getCheckedItems()[1]);
        assertNull(stored().getString("days", null));
    }

    @Test
    public void aCheckBoxAndClickRowStoresByItsBoxAndReportsItsRow() {
        AmigoCheckBoxAndClickPreference alarm = add(new AmigoCheckBoxAndClickPreference(activity, null), "alarm", false);
        final List<String> rows = new ArrayList<String>();
        alarm.setClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rows.add("row");
            }
        });
        row(0).findViewById(android.R.id.checkbox).performClick();
        assertEquals("[alarm=true]", changes.toString());
        assertTrue(stored().getBoolean("alarm", false));
        row(0).findViewById(R.id.amigo_check_click_pref).performClick();
        assertEquals("[row]", rows.toString());
        assertEquals(1, changes.size());
    }
}
