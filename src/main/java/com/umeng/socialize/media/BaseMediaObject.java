/*
 * Common base for shareable media items: it holds a media URL, title, thumbnail URL, target URL
 * and a few extra text fields, all defaulting to empty strings. It supplies getters and setters,
 * reports GENERIC as its platform, offers a shallow clone and serializes itself to a Parcel.
 * Subclasses add the media type and visitor handling; the request parameters carry the media URL
 * and the type while a URL is set.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.utils.NetParams;

import java.util.HashMap;
import java.util.Map;

/**
 *         媒体对象的基类
 */
public abstract class BaseMediaObject implements UMediaObject{

    /** 媒体元素的连接URL, 视频，图片，音频 等 */
    protected String mediaUrl = "";
    
    protected String title="";
    /** 媒体元素的缩略图URL */
    protected String thumbUrl= "";
    
    /** 降媒媒体元素指向的URL */
    protected String targetUrl= "";
    protected String summary="";
    protected String description ="";
    protected int sortOrder = 0 ;
    
    public BaseMediaObject() {
    }
	
    
    /**
     * Reads the four strings in the same order writeToParcel writes them; a null Parcel leaves
     * every field at its empty default.
     */
    protected BaseMediaObject(Parcel in) {
        if (in != null) {
            mediaUrl  = in.readString();
            title     = in.readString();
            thumbUrl  = in.readString();
            targetUrl = in.readString();
        }
    }

    /**
     * Sets only the media URL; the other strings keep their empty defaults.
     */
    public BaseMediaObject(String url){
    	this.mediaUrl = url;
    }
	
    /**
     * 返回媒体元素URL
     */
    
    @Override
    public String getMediaUrl(){
    	return this.mediaUrl ;
    }
    
	@Override
	public boolean hasMediaUrl() {
		// Both null and an empty string count as no URL, so setMediaUrl(null) makes this false.
		return !TextUtils.isEmpty(mediaUrl) ;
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

    public String getThumbUrl(){
    	return this.thumbUrl;
    }
    
    @Override
    public SHARE_MEDIA getShareMedia(){
    	return SHARE_MEDIA.GENERIC;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException{
    	// Object.clone copies field references, which gives independent copies here because every
    	// field is a String or an int.
    	return super.clone();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getTargetUrl() {
        return targetUrl;
    }

   
    public String getTitle() {
        return title;
    }

    /**
     * Set media url.
     * 
     * @param mediaUrl
     *            Media url.
     */
    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }


    /**
     * Set thumb url.
     * 
     * @param thumbUrl
     *            Thumb url.
     */
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }


    /**
     * Set target url.
     * 
     * @param targetUrl
     */
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Set title
     * 
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "BaseMediaObject [media_url=" + mediaUrl + ", qzone_title=" + title + ", qzone_thumb=" + thumbUrl + "]";
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; summary, description and sortOrder are
        // not written and so are not restored.
        dest.writeString(this.mediaUrl);
        dest.writeString(this.title);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.targetUrl);
    }
}
