/*
 * Part of the stand-in for the Amigo UI library's preferences (the phone maker's library, served
 * by no registry): a tap on a row of AmigoMultiSelectListPreference's dialog adds that entry's
 * value to the pending set or takes it out, and marks the set changed when it does.
 */
package lorrotia.preference;

import android.content.DialogInterface;

class MultiSelectItemClickListener implements DialogInterface.OnMultiChoiceClickListener {

    final AmigoMultiSelectListPreference preference;

    MultiSelectItemClickListener(AmigoMultiSelectListPreference preference) {
        this.preference = preference;
    }

    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        String value = preference.entryValues[which].toString();
        if (isChecked) {
            preference.valuesChanged |= preference.pendingValues.add(value);
        } else {
            preference.valuesChanged |= preference.pendingValues.remove(value);
        }
    }
}
