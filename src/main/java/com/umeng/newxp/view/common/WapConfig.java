/*
 * Holds the WapActivity page settings, four boolean flags and an integer mode, with chainable
 * setters, and carries them across a Parcel. Writing and reading must stay in step: the flags
 * travel as one four-element boolean array, followed by the mode.
 */
package com.umeng.newxp.view.common;

import android.os.Parcel;
import android.os.Parcelable;

// WapActivity的页面配置，可通过Parcel传递
public class WapConfig implements Parcelable {

	// 传值到WapActivity的标记
	public boolean flagOne = false;// 页面加载完成后回调WapActivity
	public boolean flagTwo = false;
	public boolean flagThree = false;
	public boolean flagFour = false;

	/**
	 * Stays -1 unless setMode is called or a parcel supplies another value.
	 */
	public int mode = -1;

	public WapConfig setFlagOne(boolean flagOne) {
		this.flagOne = flagOne;
		return this;
	}

	public WapConfig setFlagTwo(boolean flagTwo) {
		this.flagTwo = flagTwo;
		return this;
	}

	public WapConfig setFlagThree(boolean flagThree) {
		this.flagThree = flagThree;
		return this;
	}

	public WapConfig setFlagFour(boolean flagFour) {
		this.flagFour = flagFour;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public WapConfig setMode(int p_mode) {
		mode = p_mode;
		return this;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeBooleanArray(new boolean[] { flagOne, flagTwo, flagThree,
				flagFour });
		out.writeInt(mode);
	}

	/**
	 * Raw, unparameterized Creator; Android finds this static field by name when unparceling.
	 */
	public static final Parcelable.Creator CREATOR = new WapConfigCreator();

	public WapConfig(Parcel in) {
		// The length must match the four flags written by writeToParcel, or the array read fails.
		boolean[] flags = new boolean[4];
		in.readBooleanArray(flags);
		flagOne = flags[0];
		flagTwo = flags[1];
		flagThree = flags[2];
		flagFour = flags[3];
		mode = in.readInt();
	}

	public WapConfig() {
	}
}
