package com.umeng.newxp.net;

import com.umeng.newxp.b.AdConfig;

import java.util.Map;

/**
 * 向广告服务请求推广列表：请求参数与其数据服务。
 */
public class QueryRequest {
	public final Map params;
	public final AdConfig config;

	public QueryRequest(Map params, AdConfig config) {
		this.params = params;
		this.config = config;
	}
}
