/*
 * Parcel factory for ViewPager.SavedState in the support-library compat form. The class loader
 * is passed through to the constructor, and newArray returns an array of nulls of the requested
 * size.
 */
package com.obtatec.amiweatherlock.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class  StateCreator implements ParcelableCompatCreatorCallbacks<ViewPager.SavedState> {

	@Override
	public ViewPager.SavedState createFromParcel(Parcel source, ClassLoader loader) {
		return new ViewPager.SavedState(source, loader);
	}

	@Override
	public ViewPager.SavedState[] newArray(int size) {
		return new ViewPager.SavedState[size];
	}

}
