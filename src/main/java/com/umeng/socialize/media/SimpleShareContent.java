/*
 * Base share content that holds a text and an optional media object. The media queries delegate to
 * that object and fall back to empty values when it is null, and subclasses must name their
 * platform through getShareMedia. It serializes the text and then the media as a nested
 * Parcelable, and rebuilds them in that order.
 */
package com.umeng.socialize.media;

import android.os.Parcel;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public abstract class SimpleShareContent implements UMediaObject{

    /**
     * Holds the runtime class name of the concrete subclass, not SimpleShareContent.
     */
    protected String TAG = getClass().getName();
    
    /** 分享内容 */
    protected String shareContent = "";

    /** 分享element */
    protected UMediaObject shareMedia = null;
    
    public SimpleShareContent(){
    }
    
    
    protected SimpleShareContent(Parcel in) {
        if (in != null) {
            this.shareContent = in.readString();
            // Uses UMediaObject's class loader to find the concrete media class that
            // writeParcelable recorded.
            this.shareMedia = in.readParcelable(UMediaObject.class.getClassLoader());
        }
    }
    
    public SimpleShareContent(UMImage umImage){
    	shareMedia = umImage;
    }
    
    public SimpleShareContent(String text){
    	shareContent = text;
    }
    
    public String getShareContent(){
    	return shareContent;
    }
    
    /**
     * setShareImage and setShareVideo both replace the single shareMedia slot, so the last call
     * wins.
     */
    public void setShareImage(UMImage umImage){
    	shareMedia = umImage;
    }

    public void setShareVideo(UMVideo umVideo){
        shareMedia = umVideo;
    }
    
    public void setShareContent (String content){
        shareContent = content;
    }
    
    @Override
    public void accept(ShareVisitor visitor) {
        if (null != shareMedia) {
            shareMedia.accept(visitor);
        }
    }
    
    @Override
    public String getMediaUrl(){
    	return null != shareMedia ? shareMedia.getMediaUrl() : "";
    }
    
    @Override
    public boolean hasMediaUrl(){
    	return null != shareMedia ? shareMedia.hasMediaUrl() : false; }
   
    /**
     * 返回当前的类型
     */
    
    @Override
    public abstract SHARE_MEDIA getShareMedia();
    
    
    /**
     * 返回参数
     */
    
    @Override
    public Map getMediaParams(){
    	// Returns null when there is no media, unlike BaseShareContent's empty map, so callers
    	// must check.
    	return null != shareMedia ? shareMedia.getMediaParams() : null;
    }
    
    @Override
    public byte[] getThumbBytes(){
    	return null != shareMedia ? shareMedia.getThumbBytes() : null;
    }
    
    @Override
    public MediaType getMediaType(){
    	return null != shareMedia ? shareMedia.getMediaType() : null;
    }
    
    
    @Override
    public boolean isValid(){
    	return true;
    }
    
    
    /**
     * shareMedia为图片时返回它，否则返回null
     */
    public UMImage getShareImage(){
    	// instanceof is false for null, so missing media or media that is not an image both give
    	// null.
    	return shareMedia instanceof UMImage ? (UMImage) shareMedia : null;
    }

    public UMVideo getShareVideo(){
        return null != shareMedia&&shareMedia instanceof UMVideo ? (UMVideo) shareMedia : null;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException{
    	return super.clone();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SimplaShareContent [mShareContent=" + shareContent + ", mShareImage=" + shareMedia
                + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareContent);
        // Writes the media with flags 0; a null media is written as a null Parcelable and read
        // back as null.
        dest.writeParcelable(shareMedia, 0);
    }
}
