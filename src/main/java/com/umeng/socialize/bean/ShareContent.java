package com.umeng.socialize.bean;

/**
 * 本地的分享内容，向服务器请求分享内容时作为默认值。
 */
public class ShareContent {
}
