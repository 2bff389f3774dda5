/*
 * Parcel factory for TeamMembersAddListener in the support-library compat form. The class loader
 * is passed through to the constructor, and newArray returns an array of nulls of the requested
 * size.
 */
package com.obtatec.amiweatherlock.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class  StateCreator implements ParcelableCompatCreatorCallbacks<TeamMembersAddListener> {

	@Override
	public TeamMembersAddListener createFromParcel(Parcel paramParcel, ClassLoader paramClassLoader) {
		return new TeamMembersAddListener(paramParcel, paramClassLoader);
	}

	@Override
	public TeamMembersAddListener[] newArray(int paramInt) {
		return new TeamMembersAddListener[paramInt];
	}

}
