/*
 * Click listener that closes the UMDetail screen by calling its finish method.
 */
package com.umeng.newxp.view;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final UMDetail detail;

	FinishClickListener(UMDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		this.detail.finish();
	}
}
