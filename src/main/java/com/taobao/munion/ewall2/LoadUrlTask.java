/*
 * A Runnable that, when run, puts the given URL into the search box of the owning filter's
 * fragment.
 */
package com.taobao.munion.ewall2;

class LoadUrlTask implements Runnable {
	final String url;
	final MmuQueryUrlFilter owner;
	LoadUrlTask(MmuQueryUrlFilter ownerActivity, String url2) {
		this.owner=ownerActivity;
		this.url=url2;
	}

	@Override
	public void run() {
		owner.fragment.contentView.setSearchText(url);
	}

}
