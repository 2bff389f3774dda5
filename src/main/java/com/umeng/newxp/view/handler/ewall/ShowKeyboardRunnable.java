/*
 * When run, asks the input method manager to show the soft keyboard for the search input as an
 * implicit request.
 */
package com.umeng.newxp.view.handler.ewall;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
	
	final EWallActivity owner;
	
	ShowKeyboardRunnable(EWallActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.inputManager.showSoftInput(owner.searchInput,
				InputMethodManager.SHOW_IMPLICIT);
	}
}
