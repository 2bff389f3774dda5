/*
 * Part of the stand-in for the Amigo UI library's preferences (the phone maker's library, served
 * by no registry): what AmigoDialogPreference keeps of an open dialog across a restart.
 */
package lorrotia.preference;

import android.os.Bundle;
import android.os.Parcelable;

class DialogSavedState extends AmigoPreference.BaseSavedState {

    boolean isDialogShowing;
    Bundle dialogBundle;

    DialogSavedState(Parcelable superState) {
        super(superState);
    }
}
