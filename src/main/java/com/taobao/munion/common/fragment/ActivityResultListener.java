/*
 * Callback that receives an activity result's request code, result code and Intent.
 */
package com.taobao.munion.common.fragment;

import android.content.Intent;

public interface ActivityResultListener {
	public void onActivityResult(int requestCode, int resultCode, Intent data);
}
