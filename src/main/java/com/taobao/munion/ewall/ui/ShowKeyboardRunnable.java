/*
 * When run, asks the panel's input method manager to show the soft keyboard for the search input,
 * using the implicit flag.
 */
package com.taobao.munion.ewall.ui;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

	final SearchPanel panel;

	ShowKeyboardRunnable(SearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		this.panel.inputMethodManager.showSoftInput(this.panel.searchInput,
				InputMethodManager.SHOW_IMPLICIT);
	}
}
