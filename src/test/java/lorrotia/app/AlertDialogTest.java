package lorrotia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatec.quarivan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Alert dialogs built with the builder: title, message, buttons, list and choice items. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {

    private Activity activity;
    private final List<String> clicks = new ArrayList<String>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private DialogInterface.OnClickListener record(final String name) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(name + " " + which);
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aButtonClickReachesItsListenerAndDismisses() {
        q dialog = new r(activity).t(android.R.string.dialog_alert_title).s(android.R.string.untitled)
                .a(android.R.string.ok, record("positive")).b(android.R.string.cancel, record("negative")).g(false).ep();
        dialog.show();
        assertEquals(activity.getString(android.R.string.dialog_alert_title),
                ((TextView) dialog.findViewById(R.id.amigo_alertTitle)).getText().toString());
        assertEquals(activity.getString(android.R.string.untitled),
                ((TextView) dialog.findViewById(R.id.amigo_message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("[negative -2]", clicks.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNegativeButtonWithAStyleIsTheNegativeButton() {
        AlertDialog dialog = new AlertDialogBuilder(activity)
                .setNegativeButtonWithId(0, "Cancel", record("negative")).create();
        dialog.show();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("[negative -2]", clicks.toString());
    }

    @Test
    public void aViewGoesUnderTheTitle() {
        TextView body = new TextView(activity);
        am dialog = new b(activity).b("Share").b(body).a("Send?").b();
        dialog.show();
        assertEquals("Share", ((TextView) dialog.findViewById(R.id.amigo_alertTitle)).getText().toString());
        assertTrue(body.getParent().getParent() == dialog.findViewById(R.id.amigo_customPanel));
        assertEquals("Send?", ((TextView) dialog.findViewById(R.id.amigo_message)).getText().toString());
    }

    @Test
    public void listItemsPickAndDismissWhileSingleChoiceStaysOpen() {
        AlertDialog plain = new AlertDialogBuilder(activity)
                .setItems(new CharSequence[] {"Beijing", "Shanghai"}, record("item")).create();
        plain.show();
        idle();
        ListView list = plain.getListView();
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("[item 1]", clicks.toString());
        assertFalse(plain.isShowing());

        AlertDialog single = new AlertDialogBuilder(activity)
                .setSingleChoiceItems(new CharSequence[] {"C", "F"}, 0, record("choice")).create();
        single.show();
        assertTrue(single.getListView().isItemChecked(0));
        single.getListView().performItemClick(null, 1, 1);
        assertEquals("[item 1, choice 1]", clicks.toString());
        assertTrue(single.isShowing());
    }

    @Test
    public void multiChoiceItemsKeepTheirCheckedFlags() {
        boolean[] checked = {true, false, false};
        final List<String> changes = new ArrayList<String>();
        AlertDialog dialog = new AlertDialogBuilder(activity).setMultiChoiceItems(
                new CharSequence[] {"Rain", "Wind", "Snow"}, checked,
                new DialogInterface.OnMultiChoiceClickListener() {
                    public void onClick(DialogInterface d, int which, boolean isChecked) {
                        changes.add(which + "=" + isChecked);
                    }
                }).create();
        dialog.show();
        idle();
        ListView list = dialog.getListView();
        list.performItemClick(list.getChildAt(2), 2, 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertArrayEquals(new boolean[] {false, false, true}, checked);
        assertEquals("[2=true, 0=false]", changes.toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aHorizontalProgressDialogShowsCountAndPercent() {
        x dialog = new x(activity);
        dialog.setProgressStyle(AmigoProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("Downloading");
        dialog.setMax(120);
        dialog.show();
        dialog.setProgress(30);
        idle();
        assertEquals("Downloading", ((TextView) dialog.findViewById(R.id.amigo_message)).getText().toString());
        assertEquals("30/120", ((TextView) dialog.findViewById(R.id.amigo_progress_number)).getText().toString());
        assertEquals("25%", ((TextView) dialog.findViewById(R.id.amigo_progress_percent)).getText().toString());
    }
}
