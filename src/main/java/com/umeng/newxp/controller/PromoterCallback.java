/*
 * Single-method callback receiving the Promoter that was selected.
 */
package com.umeng.newxp.controller;

import com.umeng.newxp.Promoter;

public interface PromoterCallback {
	void onPromoterSelected(Promoter promoter);
}
