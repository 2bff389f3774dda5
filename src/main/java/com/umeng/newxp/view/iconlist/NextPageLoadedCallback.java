/*
 * Receives the page requested by NextPageLoadRunnable. On a non-zero code with a list, it
 * appends the items and notifies when some arrived; onLoadFinished always runs afterwards.
 */
package com.umeng.newxp.view.iconlist;

import com.umeng.newxp.controller.ListResultCallback;

import java.util.List;

class NextPageLoadedCallback implements ListResultCallback {
	final NextPageLoadRunnable owner;

	NextPageLoadedCallback(NextPageLoadRunnable likelyOwner) {
		owner = likelyOwner;
	}

	@Override
	public void onResult(int errorCode, List promoters) {
		if (errorCode != 0 && promoters != null) {
			owner.owner.promoters.addAll(promoters);
			if (promoters.size() > 0)
				owner.owner.onPromotersAdded();
		}
		owner.owner.onLoadFinished();
	}
}
