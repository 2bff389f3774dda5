package com.cmcm.adsdk.nativead;

/**
 * 各广告平台加载器的基类
 */
public abstract class FeedAdBase {
}
