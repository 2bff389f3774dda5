/*
 * Stand-in for the Amigo UI library's picker state lorrotia.widget.SavedState (the phone maker's
 * library, served by no registry): the hour and minute an AmigoTimePicker keeps across a restart;
 * SavedStateCreator rebuilds it from a Parcel.
 */
package lorrotia.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SavedState extends View.BaseSavedState {

    public static final Parcelable.Creator CREATOR = new SavedStateCreator();

    final int hour;
    final int minute;

    SavedState(Parcelable superState, int hour, int minute) {
        super(superState);
        this.hour = hour;
        this.minute = minute;
    }

    SavedState(Parcel in) {
        super(in);
        hour = in.readInt();
        minute = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(hour);
        dest.writeInt(minute);
    }
}
