/*
 * Parcelable creator that rebuilds SavedState objects from a Parcel and makes arrays of the
 * requested size for unparceling.
 */
package lorrotia.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
    implements android.os.Parcelable.Creator
{

    SavedStateCreator()
    {
    }

    @Override
    public SavedState createFromParcel(Parcel parcel)
    {
        return new SavedState(parcel);
    }

    @Override
    public SavedState[] newArray(int size)
    {
        return new SavedState[size];
    }
}
