/*
 * Click callback receiving the item's position, its Promoter and the clicked view.
 */
package com.umeng.newxp.controller;

import android.view.View;

import com.umeng.newxp.Promoter;

public interface PromoterClickListener {
	void onItemClick(int index, Promoter pr, View v);
}
