/*
 * Logs each keyboard state change and stores the raw state in the owning activity's searchState
 * field without interpreting it.
 */
package com.umeng.newxp.view.handler.ewall;

import android.util.Log;

import com.umeng.newxp.view.widget.OnKeyboardStateChangeListener;

class KeyboardStateListener implements OnKeyboardStateChangeListener {
	
	final EWallActivity owner;
	
	KeyboardStateListener(EWallActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onKeyboardStateChanged(int state) {
		Log.i(EWallActivity.TAG, "the keyboard state has changed " + state);
		owner.searchState = state;
	}
}
