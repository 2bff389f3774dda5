/*
 * Parcelable factory for WapConfig: the interface methods delegate to typed helpers that rebuild a
 * config from a Parcel or allocate an empty array of the given size.
 */
package com.umeng.newxp.view.common;

import android.os.Parcel;
import android.os.Parcelable;

// 从Parcel创建WapConfig实例的工厂类
final class WapConfigCreator implements Parcelable.Creator {

	public WapConfig createConfig(Parcel in) {
		return new WapConfig(in);
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return createConfig(in);
	}

	public WapConfig[] createConfigArray(int size) {
		return new WapConfig[size];
	}

	@Override
	public Object[] newArray(int size) {
		return createConfigArray(size);
	}

}
