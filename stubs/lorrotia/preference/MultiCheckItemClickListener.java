/*
 * Part of the stand-in for the Amigo UI library's preferences (the phone maker's library, served
 * by no registry): a tap on a row of AmigoMultiCheckPreference's dialog sets that entry's flag.
 */
package lorrotia.preference;

import android.content.DialogInterface;

class MultiCheckItemClickListener implements DialogInterface.OnMultiChoiceClickListener {

    final AmigoMultiCheckPreference preference;

    MultiCheckItemClickListener(AmigoMultiCheckPreference preference) {
        this.preference = preference;
    }

    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        preference.checkedItems[which] = isChecked;
    }
}
