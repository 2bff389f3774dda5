/*
 * Callbacks for applying a bind mode or a status display to a container.
 */
package com.umeng.newxp.controller;

import android.view.ViewGroup;

public interface ViewBindListener {

	void bindMode(XpListenersCenter.BindMode bindMode, ViewGroup container);

	void showStatus(XpListenersCenter.STATUS status, ViewGroup container);
}
