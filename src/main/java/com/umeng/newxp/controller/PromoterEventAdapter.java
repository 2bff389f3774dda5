/*
 * Abstract base whose hooks all do nothing by default, and whose shouldOverrideUrl returns false,
 * so subclasses override only the events they need.
 */
package com.umeng.newxp.controller;

public abstract class PromoterEventAdapter {
	public void onVisibilityChanged(boolean isVisible) {
		// empty
	}

	public boolean shouldOverrideUrl(String url) {
	    return false;
	}

    public void onClick() {
        // empty
    }

    public void onClose() {
        // empty
    }

    public void onPrepared(int mode) {
        // empty
    }

    public void onStart() {
     	// empty
    }

}
