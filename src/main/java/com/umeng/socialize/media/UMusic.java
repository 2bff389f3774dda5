package com.umeng.socialize.media;

/**
 * 要分享的网络音乐，以其地址表示。
 */
public class UMusic extends BaseMediaObject {

    public UMusic(String url) {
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
        return MediaType.MUSIC;
    }

    @Override
    public boolean isValid() {
        return hasMediaUrl();
    }
}
