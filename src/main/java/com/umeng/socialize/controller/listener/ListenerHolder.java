/*
 * Abstract class whose private constructor blocks subclassing from outside it.
 */
package com.umeng.socialize.controller.listener;

public abstract class ListenerHolder {
	private ListenerHolder() {
	}
}
