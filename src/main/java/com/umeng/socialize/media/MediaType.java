package com.umeng.socialize.media;

/**
 * 分享媒体的类型。
 */
public enum MediaType {
    TEXT, IMAGE, VIDEO, MUSIC
}
