package com.umeng.socialize.media;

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
