package com.umeng.socialize.bean;

/**
 * 分享的方式。
 */
public enum ShareType {
	NORMAL
}
