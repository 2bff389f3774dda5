/*
 * Posted by SettingResultCallback when the check fails; it shows the check_version_failure toast
 * only while the fragment still returns an activity, because the runnable can run after that is
 * gone.
 */
package com.obtatec.quarivan.business.fragments;

import com.obtatec.quarivan.R;
import com.obtatec.framework.device.ToastUtils;

class ShowFailureToastRunnable implements Runnable {
	
	private final SettingResultCallback parent;
	
	ShowFailureToastRunnable(final SettingResultCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if (parent.fragment.getActivity() != null) {
			ToastUtils.showShort(R.string.check_version_failure,
					parent.fragment.getActivity());
		}
	}
}
