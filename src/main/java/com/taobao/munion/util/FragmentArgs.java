/*
 * Reads typed values from a fragment's argument bundle; with no bundle the int getters return -1
 * and the string getters "", ignoring any default passed in.
 */
package com.taobao.munion.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentArgs {

	public static int getIntArg(Fragment fragment, String key, int defaultValue) {
		Bundle bundle = fragment.getArguments();
		return bundle != null ? bundle.getInt(key, defaultValue) : -1;
	}

	public static String getStringArg(Fragment fragment, String key,
			String defaultValue) {
		Bundle bundle = fragment.getArguments();
		return bundle != null ? bundle.getString(key, defaultValue) : "";
	}
	
	/**
	 * Returns null when the bundle lacks the key.
	 */
	public static String getStringArg(Fragment fragment,String key){
		Bundle bundle = fragment.getArguments();
		return bundle!=null?bundle.getString(key):"";
	}			
	
	/**
	 * Returns 0 when the bundle lacks the key.
	 */
	public static int getIntArg(Fragment fragment,String key){
		Bundle bundle = fragment.getArguments();
		return bundle!=null?bundle.getInt(key):-1;
	}
}
