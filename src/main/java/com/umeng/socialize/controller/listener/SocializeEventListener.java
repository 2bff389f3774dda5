package com.umeng.socialize.controller.listener;

/**
 * 分享过程事件的监听器。
 */
public interface SocializeEventListener {
}
