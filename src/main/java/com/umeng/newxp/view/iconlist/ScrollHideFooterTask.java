/*
 * Delayed task that hides and disables the footer again. This happens only if the list is still at
 * the top and the captured position is within the loaded promoters.
 */
package com.umeng.newxp.view.iconlist;

import android.view.View;

class ScrollHideFooterTask implements Runnable {
	ScrollHideFooterTask(NextPageCallback tempvar, int likelyPosition) {
		owner = tempvar;
		position = likelyPosition;
	}

	final NextPageCallback	owner;
	private final int	position;

	@Override
	public void run() {
		if (owner.owner.listView.getFirstVisiblePosition() == 0 && position <= owner.owner.promoters.size()) {
			owner.owner.footerView.setVisibility(View.INVISIBLE);
			owner.owner.footerView.setClickable(false);
		}
	}
}
