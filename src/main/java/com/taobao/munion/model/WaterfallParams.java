package com.taobao.munion.model;

/**
 * 瀑布流查询：关键词、透传的url参数和会话id。
 */
public class WaterfallParams {
	private final String keywords;
	private final String urlParams;
	private final String sid;

	public WaterfallParams(String keywords, String urlParams, String sid) {
		this.keywords = keywords;
		this.urlParams = urlParams;
		this.sid = sid;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getUrlParams() {
		return urlParams;
	}

	public String getSid() {
		return sid;
	}
}
