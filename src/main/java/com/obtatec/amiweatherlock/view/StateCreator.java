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
	public TeamMembersAddListener createFromParcel(Parcel source, ClassLoader loader) {
		return new TeamMembersAddListener(source, loader);
	}

	@Override
	public TeamMembersAddListener[] newArray(int size) {
		return new TeamMembersAddListener[size];
	}

}
