package com.umeng.socialize.media;

import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 可分享的媒体或分享内容：媒体地址、所属平台、请求参数、缩略图数据与媒体类型。
 */
public interface UMediaObject extends Parcelable {
    String getMediaUrl();

    boolean hasMediaUrl();

    SHARE_MEDIA getShareMedia();

    void accept(ShareVisitor visitor);

    Map getMediaParams();

    byte[] getThumbBytes();

    MediaType getMediaType();

    boolean isValid();
}
