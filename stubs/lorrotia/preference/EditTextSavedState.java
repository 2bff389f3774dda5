/*
 * Part of the stand-in for the Amigo UI library's preferences (the phone maker's library, served
 * by no registry): what AmigoEditTextPreference keeps of its text across a restart when it
 * does not store them.
 */
package lorrotia.preference;

import android.os.Parcelable;

class EditTextSavedState extends AmigoPreference.BaseSavedState {

    String text;

    EditTextSavedState(Parcelable superState) {
        super(superState);
    }
}
