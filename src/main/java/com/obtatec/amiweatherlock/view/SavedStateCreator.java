/*
 * Parcel creator callbacks for ViewPager.SavedState. createFromParcel builds a state from the
 * parcel using the given class loader. newArray returns a typed array of the requested size with
 * every slot null. The Object-typed overrides hand off to the typed helpers.
 */
package com.obtatec.amiweatherlock.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

    public ViewPager.SavedState createFromParcelWithLoader( Parcel parcel, ClassLoader loader ) {
        return new ViewPager.SavedState(parcel, loader);
    }

    @Override
    public Object createFromParcel( Parcel parcel, ClassLoader loader ) {
        return createFromParcelWithLoader(parcel, loader);
    }

    public ViewPager.SavedState[] newSavedStateArray( int size ) {
        return new ViewPager.SavedState[size];
    }

    @Override
    public Object[] newArray( int size ) {
        return newSavedStateArray(size);
    }
}
