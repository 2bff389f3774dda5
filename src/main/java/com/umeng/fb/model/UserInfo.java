package com.umeng.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 用户联系方式，以键值对保存在extras中（联系方式页面使用"plain"键）。
 */
public class UserInfo {
	private Map extras;

	public Map getExtras() {
		return extras;
	}

	public void setExtras(Map extras) {
		this.extras = extras;
	}

	public String toJson() throws JSONException {
		JSONObject json = new JSONObject();
		if (extras != null) {
			json.put("extras", new JSONObject(extras));
		}
		return json.toString();
	}

	public static UserInfo fromJson(String text) throws JSONException {
		UserInfo info = new UserInfo();
		JSONObject extras = new JSONObject(text).optJSONObject("extras");
		if (extras != null) {
			Map map = new HashMap();
			for (Iterator keys = extras.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				map.put(key, extras.getString(key));
			}
			info.extras = map;
		}
		return info;
	}
}
