package com.umeng.socialize.utils;

import com.umeng.socialize.controller.listener.MapListener;

import java.util.Map;

/**
 * 调用方未给监听器时使用的空监听器。
 */
public class ListenerUtils {

	public static MapListener createDataListener() {
		return new MapListener() {
			public void onStart() {
			}

			public void onComplete(int status, Map<String, Object> info) {
			}
		};
	}
}
