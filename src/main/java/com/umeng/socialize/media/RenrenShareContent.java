/*
 * Share content fixed to the RENREN platform. Its constructors delegate to BaseShareContent, and
 * serialization adds no fields of its own.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class RenrenShareContent extends BaseShareContent {


    public RenrenShareContent(){
    }
    
    
    protected RenrenShareContent(Parcel in) {
    	super(in);
    }
    
    public RenrenShareContent(String text){
    	super(text);
    }
    
    public RenrenShareContent(UMediaObject m){
    	super(m);
    }
    


    @Override
    public SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.RENREN;
    }

    @Override
    public String toString() {
        return super.toString() + "RenrenShareMedia";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    }
    
    /**
     * CREATOR is the static field Android looks up to rebuild these objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new RenrenShareContentCreator();
}
