/*
 * Share content for the SMS platform built on SimpleShareContent, so it has no title or target
 * URL. It takes either text or a UMImage, and toString and writeToParcel add nothing to the
 * parent.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SmsShareContent extends SimpleShareContent {

    public SmsShareContent(){
    }
    
    
    protected SmsShareContent(Parcel in) {
    	super(in);
    }
    
    public SmsShareContent(UMImage image){
    	super(image);
    }
    
    public SmsShareContent(String text){
    	super(text);
    }
    

    @Override
    public SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.SMS;
    }

    @Override
    public String toString() {
        return super.toString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    }
    
    /**
     * Android rebuilds instances of this class through this CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new SmsShareContentCreator();
}
