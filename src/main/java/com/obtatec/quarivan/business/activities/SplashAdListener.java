/*
 * Passes the splash ad callbacks on to the splash activity. cp shows the ad container, while cq,
 * sE and sF each move on to the next activity; co does nothing.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.cmcm.adsdk.splashad.c;

class SplashAdListener implements c {

	final SplashParentActivity owner;

	SplashAdListener(final SplashParentActivity owner) {
		this.owner = owner;
	}

	@Override
	public void co(String arg0) {
	}

	@Override
	public void cp(String arg0) {
		owner.adContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void cq(String arg0) {
		owner.enterNextActivity();
	}

	@Override
	public void sE() {
		owner.enterNextActivity();
	}

	@Override
	public void sF() {
		owner.enterNextActivity();
	}

}
