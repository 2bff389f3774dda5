package com.obtatec.amiweatherlock.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Rebuilds ViewPager.SavedState from a parcel with the supplied class loader. The typed methods
 * back the Object ones.
 */
final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

    public ViewPager.SavedState createFromParcelWithLoader( Parcel parcel, ClassLoader classloader ) {
        return new ViewPager.SavedState(parcel, classloader);
    }

    @Override
    public Object createFromParcel( Parcel parcel, ClassLoader classloader ) {
        return createFromParcelWithLoader(parcel, classloader);
    }

    public ViewPager.SavedState[] newSavedStateArray( int i ) {
        return new ViewPager.SavedState[i];
    }

    @Override
    public Object[] newArray( int i ) {
        return newSavedStateArray(i);
    }
}
