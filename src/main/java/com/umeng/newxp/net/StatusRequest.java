package com.umeng.newxp.net;

import com.umeng.newxp.b.AdConfig;

import java.util.Map;

/**
 * 向广告服务报告一个状态码（如展示、点击的结果）。
 */
public class StatusRequest extends QueryRequest {
	public final int statusCode;

	public StatusRequest(Map params, AdConfig config, int statusCode) {
		super(params, config);
		this.statusCode = statusCode;
	}
}
