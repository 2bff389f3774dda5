/*
 * Part of the stand-in for the Amigo UI library's preferences (the phone maker's library, served
 * by no registry): what AmigoMultiSelectListPreference keeps of its chosen values across a restart when it
 * does not store them.
 */
package lorrotia.preference;

import android.os.Parcelable;

class MultiSelectSavedState extends AmigoPreference.BaseSavedState {

    java.util.Set values;

    MultiSelectSavedState(Parcelable superState) {
        super(superState);
    }
}
