/*
 * Callback receiving a response status code, a report code and an error message.
 */
package com.umeng.newxp.controller;

public interface ResultListener {
	void onResponse(int statusCode, int reportCode, String errMsg);
}
