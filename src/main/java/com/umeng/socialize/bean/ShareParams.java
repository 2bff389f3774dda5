package com.umeng.socialize.bean;

/**
 * 分享请求的目标：平台名及该平台上的用户id。
 */
public class ShareParams {
	public final String platform;
	public final String usid;

	public ShareParams(String platform, String usid) {
		this.platform = platform;
		this.usid = usid;
	}
}
