package com.umeng.socialize.bean;

/**
 * 一个平台的授权信息。
 */
public class AuthInfo {
}
