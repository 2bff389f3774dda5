/*
 * Part of the stand-in for the Amigo UI library's preferences (the phone maker's library, served
 * by no registry): a tap on the row of an AmigoCheckBoxAndClickPreference goes to the listener
 * given with setClickListener.
 */
package lorrotia.preference;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {

    final AmigoCheckBoxAndClickPreference preference;

    CheckBoxClickListener(AmigoCheckBoxAndClickPreference preference) {
        this.preference = preference;
    }

    public void onClick(View v) {
        if (preference.clickListener != null) {
            preference.clickListener.onClick(v);
        }
    }
}
