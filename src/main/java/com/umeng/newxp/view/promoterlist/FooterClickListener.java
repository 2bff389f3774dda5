package com.umeng.newxp.view.promoterlist;

import android.view.View;

//scroll back to the first item of the listview
class FooterClickListener implements View.OnClickListener {
	final PageLoadCallback callback;

	FooterClickListener(PageLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		int headerViewsCount = callback.footer.listAd.listView.getHeaderViewsCount();
		// Selects the first row after the headers, so the list jumps to the top promoter and not
		// to a header view.
		callback.footer.listAd.listView.setSelection(headerViewsCount);
	}
}
