/*
 * Declares a one-method callback that is handed two ag values at once, named many and one.
 */
package com.obtatec.amiweatherlock.view;

interface PairCallback {

	public void onPair(ag many, ag one);
}
