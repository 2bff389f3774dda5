/*
 * Part of the stand-in for the Amigo UI library's preferences (the phone maker's library, served
 * by no registry): what AmigoMultiCheckPreference keeps of its checked items across a restart when it
 * does not store them.
 */
package lorrotia.preference;

import android.os.Parcelable;

class MultiCheckSavedState extends AmigoPreference.BaseSavedState {

    boolean[] checkedItems;

    MultiCheckSavedState(Parcelable superState) {
        super(superState);
    }
}
