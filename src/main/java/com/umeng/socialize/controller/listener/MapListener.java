/*
 * Callback pair whose completion delivers a status code and a string-keyed map.
 */
package com.umeng.socialize.controller.listener;

import java.util.Map;

public interface MapListener{
	public void onStart() ;
	public void onComplete(int status, Map<String, Object> info) ;
}
