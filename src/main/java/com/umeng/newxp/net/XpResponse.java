package com.umeng.newxp.net;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告服务的应答：状态码、上报码、消息与推广列表。
 */
public class XpResponse {
	public int statusCode;
	public int reportCode;
	public String message = "";
	public JSONArray promoters;
	/** 应答的整个JSON对象。 */
	public JSONObject json;
}
