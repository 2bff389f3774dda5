/*
 * Receives the first load for IconListController. A non-empty list becomes its promoters and
 * setupList builds the view; a null or empty result leaves the list unbuilt.
 */
package com.umeng.newxp.view.iconlist;

import com.umeng.newxp.b.AdLoadListener;

import java.util.List;

class InitialLoadCallback implements AdLoadListener {
	final IconListController owner;

	InitialLoadCallback(IconListController enclosedClass) {
		owner = enclosedClass;
	}

	@Override
	public void onLoaded(int adCode, List promoters) {
		if (promoters != null && promoters.size() > 0) {
			owner.promoters = promoters;
			owner.setupList();
		}
	}
}
