package com.umeng.common.ufp.net;

import java.util.HashMap;
import java.util.Map;

/**
 * 发往SDK服务器的一个请求：它的参数。
 */
public class Request {
	protected final Map params = new HashMap();

	public Map getParams() {
		return params;
	}
}
