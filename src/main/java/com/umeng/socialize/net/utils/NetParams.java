package com.umeng.socialize.net.utils;

/**
 * 分享请求参数的键名。
 */
public class NetParams {
    public static final String MEDIA_URL = "media_url";
    public static final String MEDIA_TYPE = "media_type";
}
