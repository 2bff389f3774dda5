package com.umeng.socialize.media;

import com.umeng.socialize.net.utils.NetParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 要分享的网络视频，以其地址表示。
 */
public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }

    @Override
    public void accept(ShareVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public Map getMediaParams() {
        Map params = new HashMap();
        if (hasMediaUrl()) {
            params.put(NetParams.MEDIA_URL, mediaUrl);
            params.put(NetParams.MEDIA_TYPE, getMediaType());
        }
        return params;
    }

    @Override
    public byte[] getThumbBytes() {
        return null;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.VIDEO;
    }

    @Override
    public boolean isValid() {
        return hasMediaUrl();
    }
}
