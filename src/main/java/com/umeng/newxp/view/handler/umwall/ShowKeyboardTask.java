/*
 * Task that asks the owner's input method manager to show the soft keyboard for its search field,
 * as an implicit request.
 */
package com.umeng.newxp.view.handler.umwall;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {
	
	final WallViewController owner;
	
	ShowKeyboardTask(WallViewController owner) {
		this.owner=owner;
	}
	
	public void run() { 
		owner.inputMethodManager.showSoftInput(owner.searchEdit, InputMethodManager.SHOW_IMPLICIT);
    }  
}
