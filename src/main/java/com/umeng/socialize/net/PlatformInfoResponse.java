package com.umeng.socialize.net;

import java.util.Map;

/**
 * 服务器对平台上的用户资料请求的应答：状态码与数据。
 */
public class PlatformInfoResponse {
	public int statusCode;
	public Map data;
}
