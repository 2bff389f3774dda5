/*
 * Click handler that shares a screenshot of the current shopping page; when storage is low it only
 * shows a toast.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.quarivan.R;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.ToastHelper;

class ShoppingBuyClickListener implements View.OnClickListener {

	final ShoppingFragmentActivity activity;

	ShoppingBuyClickListener(ShoppingFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (StorageManagerProxy.getInstance().isSpaceLow()) {
			ToastHelper.show(R.string.low_storage_small, activity);
			return;
		}
		String index = activity.getShareContent();
		int indexIndex = activity.getCurrentType();
		// A value of -1 means there is no current type, so nothing is shared.
		if (indexIndex != -1) {
			activity.shareScreenshot(index, indexIndex);
		}
	}
}
