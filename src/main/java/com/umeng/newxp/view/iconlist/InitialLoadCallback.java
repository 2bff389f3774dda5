/*
 * Receives the first load for IconListController. A non-empty list becomes its promoters and
 * setupList builds the view; a null or empty result leaves the list unbuilt.
 */
package com.umeng.newxp.view.iconlist;

import com.umeng.newxp.controller.ListResultCallback;

import java.util.List;

class InitialLoadCallback implements ListResultCallback {
	final IconListController owner;

	InitialLoadCallback(IconListController enclosedClass) {
		owner = enclosedClass;
	}

	@Override
	public void onResult(int adCode, List promoters) {
		if (promoters != null && promoters.size() > 0) {
			owner.promoters = promoters;
			owner.setupList();
		}
	}
}
