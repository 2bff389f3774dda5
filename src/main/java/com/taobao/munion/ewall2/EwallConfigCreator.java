package com.taobao.munion.ewall2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an EwallConfig from a Parcel written by its writeToParcel.
 */
class EwallConfigCreator implements Parcelable.Creator
{
	@Override
	public Object createFromParcel(Parcel source)
	{
		return new EwallConfig(source);
	}

	@Override
	public Object[] newArray(int size)
	{
		return new EwallConfig[size];
	}
}
