/*
 * Stand-in for the Amigo UI library's AmigoPreferenceScreen (the phone maker's library, served by
 * no registry): the root of a preference hierarchy; one nested in another shows its own
 * preferences in a dialog when clicked.
 */
package lorrotia.preference;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AmigoPreferenceScreen extends AmigoPreferenceGroup {

    private Dialog dialog;

    public AmigoPreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPreferenceClick() {
        if (getIntent() != null || (dialog != null && dialog.isShowing())) {
            return;
        }
        ListView list = new ListView(getContext());
        PreferenceListAdapter.bind(list, this);
        dialog = new Dialog(getContext(), android.R.style.Theme_Material_Light_NoActionBar);
        dialog.setContentView(list);
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
