/*
 * Holds the single PushManagerHelper, created when this holder class initializes.
 */
package com.obtatec.quarivan.business.push;

final class PushManagerHolder {
	final static PushManagerHelper instance = new PushManagerHelper();
	
	private PushManagerHolder() {
		
	}
}
