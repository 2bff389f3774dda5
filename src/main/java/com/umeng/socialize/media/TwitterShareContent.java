/*
 * Share content fixed to the TWITTER platform, built from text or a UMImage; it inherits
 * serialization and toString from BaseShareContent unchanged.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TwitterShareContent extends BaseShareContent {

    public TwitterShareContent(){
    }
    
    
    protected TwitterShareContent(Parcel in) {
    	super(in);
    }
    
    public TwitterShareContent(UMImage image){
    	super(image);
    }
    
    public TwitterShareContent(String content){
    	super(content);
    }
    

    @Override
    public SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.TWITTER;
    }

    /**
     * CREATOR restores instances of this class from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new TwitterShareContentCreator();
}
