package com.umeng.socialize.bean;

import java.util.Locale;

/**
 * 社会化分享支持的平台。每个平台有一个请求码（授权回调时用来找回对应的SSO handler），
 * 其字符串形式为小写的平台名。
 */
public enum SHARE_MEDIA {
	GENERIC, SINA, TENCENT, RENREN, DOUBAN, QZONE, QQ, WEIXIN, WEIXIN_CIRCLE, SMS, FACEBOOK, TWITTER, GOOGLEPLUS;

	private static final int REQUEST_CODE_BASE = 5650;

	/** 授权请求码。 */
	public int getPlatformKey() {
		return REQUEST_CODE_BASE + ordinal();
	}

	/** 由平台名（大小写均可）得到平台，未知名称返回null。 */
	public static SHARE_MEDIA fromString(String name) {
		for (SHARE_MEDIA media : values()) {
			if (media.toString().equalsIgnoreCase(name)) {
				return media;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return name().toLowerCase(Locale.US);
	}
}
