/*
 * Load listener for PromoterPageController that stores a non-empty result and builds the list. A
 * null or empty result, or any error code, is ignored.
 */
package com.umeng.newxp.view.iconlist;

import com.umeng.newxp.controller.ListResultCallback;

import java.util.List;

class InitialDataListener implements ListResultCallback {
	final PromoterPageController owner;

	InitialDataListener(PromoterPageController enclosedClass) {
		owner = enclosedClass;
	}

	@Override
	public void onResult(int errorCode, List promoters) {
		if (promoters != null && promoters.size() > 0) {
			owner.promoters = promoters;
			owner.setupList();
		}
	}
}
