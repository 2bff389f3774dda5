/*
 * Part of the stand-in for the Amigo UI library's preferences (the phone maker's library, served
 * by no registry): what AmigoListPreference keeps of its value across a restart when it
 * does not store them.
 */
package lorrotia.preference;

import android.os.Parcelable;

class ListSavedState extends AmigoPreference.BaseSavedState {

    String value;

    ListSavedState(Parcelable superState) {
        super(superState);
    }
}
