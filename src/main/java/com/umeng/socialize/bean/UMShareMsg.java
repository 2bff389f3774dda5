package com.umeng.socialize.bean;

/**
 * 一条分享消息的文字。
 */
public class UMShareMsg {
}
