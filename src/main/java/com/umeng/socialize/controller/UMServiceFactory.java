package com.umeng.socialize.controller;

import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.controller.auth.SocializeController;

import java.util.HashMap;
import java.util.Map;

/**
 * 按描述符取得社会化分享服务；同一描述符总是得到同一个服务。
 */
public class UMServiceFactory {
	private static final Map services = new HashMap();

	public static synchronized SocialService getUMSocialService(String descriptor) {
		SocialService service = (SocialService) services.get(descriptor);
		if (service == null) {
			service = new SocializeController(new ShareEntity(descriptor));
			services.put(descriptor, service);
		}
		return service;
	}
}
