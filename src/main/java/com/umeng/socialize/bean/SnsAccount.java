package com.umeng.socialize.bean;

/**
 * 用户在某个平台上的账号。
 */
public class SnsAccount {
	private final String platform;
	private final String usid;

	public SnsAccount(String platform, String usid) {
		this.platform = platform;
		this.usid = usid;
	}

	public String getPlatform() {
		return platform;
	}

	public String getUsid() {
		return usid;
	}
}
