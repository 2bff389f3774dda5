package com.umeng.newxp.view.promoterlist;

import android.view.View;

/*resets the footer after a page was loaded while the list is still at its top*/
class DelayedFooterCheck implements Runnable {
	final PageLoadCallback owner;
	final int position;

	DelayedFooterCheck(PageLoadCallback owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		// Resets the footer only while the first row is at the top and the recorded position is
		// within the promoter count.
		if (owner.footer.listAd.listView.getFirstVisiblePosition() == 0 && position <= owner.footer.listAd.promoters.size()) {
			owner.footer.loadingIcon.clearAnimation();
			owner.footer.loadingIcon.setVisibility(View.GONE);
			owner.footer.loadingText.setText(owner.footer.buildUpdatedText());//display: "updated on ..." text
		}
	}
}
