package com.taobao.munion.ewall.ui;

import android.view.View;

import com.taobao.munion.util.LoginManager;

/**
 * The account screen's logout button: ends the session (the logout request and the local login
 * data) and shows the logged-out state.
 */
class LoginClickListener implements View.OnClickListener {
	final MyAccountFragment owner;

	LoginClickListener(MyAccountFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LoginManager.refreshSession();
		owner.refreshUserState();
	}
}
