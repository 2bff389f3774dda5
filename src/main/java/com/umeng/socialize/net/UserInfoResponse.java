package com.umeng.socialize.net;

/**
 * 服务器对当前用户的用户中心请求的应答：状态码与数据。
 */
public class UserInfoResponse {
	public int statusCode;
	public com.umeng.socialize.bean.UserCenter userCenter;
}
