/*
 * Turns the outcome passed to a(l) into a LoadCallback status for the owning ImageBinder. The
 * status is 0 unless the outcome is SUCCESS, then 2 if descImageUrl is non-blank, else 1, always
 * with the same items.
 */
package com.umeng.newxp.c;

import com.umeng.common.ufp.net.g;
import com.umeng.common.ufp.net.i;
import com.umeng.common.ufp.net.l;

import java.util.List;

class LoadResultListener implements g {
	final List items;
	final ImageBinder outer;

	LoadResultListener(ImageBinder top, List items) {
		outer = top;
		this.items = items;
	}

	/**
	 * Does nothing; only the a(l) overload reports to the callback.
	 */
	public void a(i r) {

	}

	public void a(l result) {
		if (result == l.SUCCESS) {
			if (outer.config.descImageUrl != null
					&& outer.config.descImageUrl.trim().length() > 0) {
				outer.callback
						.onLoaded(2, items);
			} else {
				outer.callback
						.onLoaded(1, items);
			}
		} else {
			outer.callback.onLoaded(0, items);
		}
	}
}
