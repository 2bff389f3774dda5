package com.umeng.socialize.media;

/**
 * 访问分享内容中的媒体对象。
 */
public interface ShareVisitor {
    void visit(UMediaObject media);
}
