package com.umeng.socialize.bean;

/**
 * 分享面板上的一个平台项。
 */
public class SnsPlatform {
	public final SHARE_MEDIA media;

	public SnsPlatform(SHARE_MEDIA media) {
		this.media = media;
	}
}
