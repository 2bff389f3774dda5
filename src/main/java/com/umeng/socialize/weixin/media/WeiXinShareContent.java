/*
 * Share content for WeChat chats. Each constructor hands its text or media to BaseShareContent.
 * The class itself only fixes the target platform, adds title and targetUrl to toString, and
 * exposes the CREATOR that Android uses to rebuild instances from a Parcel.
 */
package com.umeng.socialize.weixin.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

public class WeiXinShareContent extends BaseShareContent {
	
	public WeiXinShareContent(){}
	
	public WeiXinShareContent(String shareText){
		super(shareText);
	}
	
	public WeiXinShareContent(UMImage shareImage){
		super(shareImage);
	}
	
	public WeiXinShareContent(UMVideo video){
		super(video);
	}
	
	public WeiXinShareContent(UMusic music){
		super(music);
	}
	
	public WeiXinShareContent(UMEmoji umEmojiMedia){
        super(umEmojiMedia);
    }
	
	/**
	 * Called by WeiXinShareContentCreator, and BaseShareContent does all the reading.
	 */
	protected WeiXinShareContent(Parcel in) {
		super(in);
	}
	
	@Override
	public SHARE_MEDIA getShareMedia(){
		// Always WEIXIN, whatever media the content carries.
		return SHARE_MEDIA.WEIXIN;
	}

	@Override
	public String toString() {
		return super.toString() + "WeiXinShareMedia [mTitle=" + title
				+ ", mTargetUrl =" + targetUrl + "]";
	}

	/**
	 * Android finds this field by name when unparceling, so it has to stay public, static and
	 * named CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new WeiXinShareContentCreator();

}
