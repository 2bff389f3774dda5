package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.ShareHandler;
import com.umeng.socialize.sso.SsoHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社会化组件的配置：分享面板上的平台、按请求码登记的SSO handler、由第三方客户端完成分享的平台的分享handler，
 * 以及分享结果是否提示。
 */
public class SocializeConfig {
	private static final SocializeConfig DEFAULT = new SocializeConfig();
	private final List platforms = new ArrayList();
	private final Map ssoHandlers = new HashMap();
	private final Map shareHandlers = new HashMap();
	private boolean showToast = true;
	private String sinaCallbackUrl;
	private boolean shareLocation = true;

	public static SocializeConfig getDefaultConfig() {
		return DEFAULT;
	}

	public boolean addPlatform(SnsPlatform platform) {
		return !platforms.contains(platform) && platforms.add(platform);
	}

	public boolean addPlatformAt(SnsPlatform platform, int position) {
		if (platforms.contains(platform) || position < 0 || position > platforms.size()) {
			return false;
		}
		platforms.add(position, platform);
		return true;
	}

	public boolean removePlatform(SnsPlatform platform) {
		return platforms.remove(platform);
	}

	public boolean isSyncUserCenter() {
		return false;
	}

	public void setSsoHandler(SsoHandler handler) {
		ssoHandlers.put(handler.getRequestCode(), handler);
	}

	public SsoHandler getSsoHandler(int requestCode) {
		return (SsoHandler) ssoHandlers.get(requestCode);
	}

	public void setShareHandler(SHARE_MEDIA platform, ShareHandler handler) {
		shareHandlers.put(platform, handler);
	}

	public ShareHandler getShareHandler(SHARE_MEDIA platform) {
		return (ShareHandler) shareHandlers.get(platform);
	}

	/** 分享结果不再以toast提示。 */
	public void closeToast() {
		showToast = false;
	}

	public boolean isShowToast() {
		return showToast;
	}

	/** 开始一次新的分享（分享面板上每次点选平台之前）：上一次分享改过的选项（结果提示、附带位置）回到默认。 */
	public void resetShareOptions() {
		showToast = true;
		shareLocation = true;
	}

	public void setSinaCallbackUrl(String url) {
		sinaCallbackUrl = url;
	}

	public String getSinaCallbackUrl() {
		return sinaCallbackUrl;
	}

	public void setDefaultShareLocation(boolean shareLocation) {
		this.shareLocation = shareLocation;
	}

	public boolean isDefaultShareLocation() {
		return shareLocation;
	}
}
