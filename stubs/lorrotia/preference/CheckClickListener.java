/*
 * Part of the stand-in for the Amigo UI library's preferences (the phone maker's library, served
 * by no registry): a tap on the checkbox of an AmigoCheckBoxAndClickPreference offers the other
 * state to the change listener and toggles it when accepted.
 */
package lorrotia.preference;

import android.view.View;

class CheckClickListener implements View.OnClickListener {

    final AmigoCheckBoxAndClickPreference preference;

    CheckClickListener(AmigoCheckBoxAndClickPreference preference) {
        this.preference = preference;
    }

    public void onClick(View v) {
        if (preference.callChangeListener(!preference.isChecked())) {
            preference.toggle();
        } else {
            preference.notifyChanged();
        }
    }
}
