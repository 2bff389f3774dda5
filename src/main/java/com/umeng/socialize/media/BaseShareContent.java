/*
 * Extends SimpleShareContent with a title and a target URL, and forwards media queries to the
 * wrapped media object. When no media is set, getMediaUrl gives an empty string, hasMediaUrl gives
 * false, getMediaParams gives an empty map and getThumbBytes gives null. getMediaType falls back
 * to TEXT when there is share text, else null. Platform subclasses only choose the SHARE_MEDIA
 * value, and serialization appends the title and target URL after the superclass fields.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.text.TextUtils;

import com.umeng.socialize.bean.ShareEntity;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseShareContent extends SimpleShareContent {
    
    /** title */
    protected String title = "";
    
    /** 目标adrress */ 
    protected String targetUrl = "";

    
    public BaseShareContent(){
    }
    
    
    /**
     * The superclass reads the text and media first, then this reads the title and target URL,
     * mirroring writeToParcel's order.
     */
    protected BaseShareContent(Parcel in) {
    	super(in);
        if (in != null) {
            this.title          = in.readString();
            this.targetUrl = in.readString();
        }
    }
    
    /**
     * The implicit no-argument superclass constructor runs first, so shareContent stays empty.
     */
    public BaseShareContent(UMediaObject m){
    	this.shareMedia = m;
    }
    
    public BaseShareContent(String text){
    	super(text);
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
    	return null != shareMedia ? shareMedia.hasMediaUrl() : false;
    }
    
    
    
    public UMediaObject getShareMediaObject(){
    	return this.shareMedia;
    }
    
    @Override
    public Map getMediaParams() {
        // Unlike SimpleShareContent, this returns an empty map rather than null when there is no
        // media.
        return null != shareMedia ? shareMedia.getMediaParams() : new HashMap();
    }
    
    @Override
    public byte[] getThumbBytes() {
        return null != shareMedia ? shareMedia.getThumbBytes() : null;
    }
    
    @Override
    public MediaType getMediaType() {
        // Example: with no media and text "hi" the result is TEXT; with no media and empty text it
        // is null.
        return null != shareMedia ? shareMedia.getMediaType() : !TextUtils.isEmpty(shareContent) ? MediaType.TEXT : null;
    }
    
    @Override
    public boolean isValid() {
        return true;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException{
    	return super.clone();
    }
    
    public void setShareMedia(UMediaObject media){
    	this.shareMedia = media;
    }
    
    public String getTargetUrl() {
        return targetUrl;
    }

   
    public String getTitle() {
        return title;
    }
    
    public void setPlatformContent(String c){
        // Passes the text to ShareEntity.putMediaTitle under this content's platform, so the
        // subclass's getShareMedia decides the key.
        ShareEntity.putMediaTitle(getShareMedia(), c); 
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
        return "BaseShareContent [mShareContent=" + shareContent + ", mShareMedia=" + shareMedia + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.targetUrl);
    }
}
