package com.umeng.socialize.weixin.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

/**
 * 分享到微信朋友圈的内容：文字或图片。
 */
public class CircleShareContent extends BaseShareContent {

	public CircleShareContent(){}

	/**
	 * Called by CircleShareContentCreator.
	 */
	protected CircleShareContent(Parcel in) {
		super(in);
	}

	@Override
	public SHARE_MEDIA getShareMedia(){
		return SHARE_MEDIA.WEIXIN_CIRCLE;
	}

	public static final Parcelable.Creator CREATOR = new CircleShareContentCreator();
}
