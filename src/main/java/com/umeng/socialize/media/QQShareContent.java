package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享到QQ好友的内容：文字与可选的图片。
 */
public class QQShareContent extends BaseShareContent {

    public QQShareContent(){
    }

    protected QQShareContent(Parcel in) {
    	super(in);
    }

    @Override
    public SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.QQ;
    }

    public static final Parcelable.Creator CREATOR = new QQShareContentCreator();
}
