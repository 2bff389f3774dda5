package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个分享实体（按描述符区分）：分享的文字与媒体、分享方式、链接、昵称、描述，以及它自己的配置。
 * 各平台的app id与各平台的分享标题为全局所有实体共用。
 */
public class ShareEntity {
	private static final Map appIds = new HashMap();
	private static final Map mediaTitles = new HashMap();
	public final String descriptor;
	public String description;
	private SocializeConfig config;
	private UMediaObject media;
	private String shareContent;
	private ShareType shareType = ShareType.NORMAL;
	private String shareUrl;
	private String nickName;
	private String sessionId;
	private Map snsMap;

	public ShareEntity(String descriptor) {
		this.descriptor = descriptor;
	}

	public static void setAppId(SHARE_MEDIA platform, String appId) {
		appIds.put(platform, appId);
	}

	public static String getAppId(SHARE_MEDIA platform) {
		return (String) appIds.get(platform);
	}

	public static void putMediaTitle(SHARE_MEDIA platform, String title) {
		mediaTitles.put(platform, title);
	}

	public static String getMediaTitle(SHARE_MEDIA platform) {
		return (String) mediaTitles.get(platform);
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setConfig(SocializeConfig config) {
		this.config = config;
	}

	public UMediaObject getMedia() {
		return media;
	}

	public void setMedia(UMediaObject media) {
		this.media = media;
	}

	public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public ShareType getShareType() {
		return shareType;
	}

	public void setShareType(ShareType shareType) {
		this.shareType = shareType;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getSessionId() {
		return sessionId;
	}

	public Map toSnsMap() {
		return snsMap;
	}
}
