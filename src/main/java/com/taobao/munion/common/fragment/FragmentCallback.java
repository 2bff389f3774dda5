package com.taobao.munion.common.fragment;

import android.content.Intent;

/**
 * Receives the result of a fragment opened for a result through FragmentNavigator.
 */
public interface FragmentCallback {
	void onFragmentResult(int requestCode, int resultCode, Intent data);
}
