package com.taobao.munion.net;

import org.json.JSONObject;

/**
 * 接口应答：服务端返回的JSON（data），status为"SUCCESS"时成功；请求失败时没有data，只有状态码和错误信息。
 */
public class ApiResponse {
	protected JSONObject data;
	protected RequestOptions options;
	private int code;
	private String errorMessage;

	public ApiResponse(JSONObject obj, RequestOptions options) {
		this.data = obj;
		this.options = options;
	}

	public ApiResponse(int code, String errorMessage) {
		this.code = code;
		this.errorMessage = errorMessage;
	}

	public boolean isSuccess() {
		return data != null && "SUCCESS".equalsIgnoreCase(data.optString("status"));
	}

	public int getCode() {
		return code;
	}

	public String getErrorMessage() {
		if (errorMessage == null && data != null) {
			return data.optString("message", null);
		}
		return errorMessage;
	}

	public JSONObject getJson() {
		return data;
	}

	public JSONObject getJsonObject(String key) {
		return data == null ? null : data.optJSONObject(key);
	}

	public Object getObject(String key) {
		return data == null ? null : data.opt(key);
	}
}
