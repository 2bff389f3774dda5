/*
 * Routes the back key to WebView history. On key release, if the WebView can go back, it goes back
 * one page and consumes the event; otherwise the event is left unhandled.
 */
package com.obtatec.quarivan.business.activities;

import android.view.KeyEvent;
import android.view.View;

class ShoppingIndexFragmentKeyListener implements View.OnKeyListener {

	final ShoppingIndexFragment fragment;

	ShoppingIndexFragmentKeyListener(ShoppingIndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& fragment.webView.canGoBack()) {
				fragment.webView.goBack();
				return true;
			}
		}
		return false;
	}
}
