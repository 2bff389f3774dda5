package com.umeng.socialize.bean;

/**
 * 社会化组件回调接口的共同类型。
 */
public interface ShareMediaObject {
}
