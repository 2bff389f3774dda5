/*
 * Click callback receiving the content view that was clicked.
 */
package com.umeng.newxp.controller;

import android.view.View;

public interface ViewClickListener {
	void onClick(View contentView);
}
