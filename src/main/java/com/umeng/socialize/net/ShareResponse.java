package com.umeng.socialize.net;

import java.util.Map;

/**
 * 服务器对平台的分享接口数据请求的应答：状态码与数据。
 */
public class ShareResponse {
	public int statusCode;
	public Map data;
}
