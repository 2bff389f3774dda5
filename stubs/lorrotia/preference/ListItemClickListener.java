/*
 * Part of the stand-in for the Amigo UI library's preferences (the phone maker's library, served
 * by no registry): a tap on a row of AmigoListPreference's dialog picks that entry and closes the
 * dialog as if its positive button were pressed.
 */
package lorrotia.preference;

import android.content.DialogInterface;

class ListItemClickListener implements DialogInterface.OnClickListener {

    final AmigoListPreference preference;

    ListItemClickListener(AmigoListPreference preference) {
        this.preference = preference;
    }

    public void onClick(DialogInterface dialog, int which) {
        preference.selectedIndex = which;
        preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
