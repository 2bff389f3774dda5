/*
 * Queued task that replays setTouchListener on the NativeAdPlayer with the listener captured when
 * the call was deferred, tagged by subtype.
 */
package com.torrobex.sdk.bridge;

import android.view.View.OnTouchListener;

final class TouchListenerTask extends ApiTask {
	final NativeAdPlayer owner;
	final OnTouchListener listener;

	TouchListenerTask(NativeAdPlayer owner, String subtype,
			OnTouchListener listener) {
		super(subtype);
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.owner.setTouchListener(this.listener);
	}
}
