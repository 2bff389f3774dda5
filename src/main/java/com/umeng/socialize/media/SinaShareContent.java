/*
 * Share content fixed to the SINA platform. Its constructors delegate to BaseShareContent, and
 * Parcel writing adds nothing beyond the base fields.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SinaShareContent extends BaseShareContent {

    public SinaShareContent(){
    }
    
    
    protected SinaShareContent(Parcel in) {
    	super(in);
    }
    
    public SinaShareContent(String text){
    	super(text);
    }
    
    public SinaShareContent(UMediaObject m){
    	super(m);
    }
    

    @Override
    public SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.SINA;
    }

    @Override
    public String toString() {
        return super.toString() + "SinaShareContent";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    }
    
    /**
     * CREATOR is the static field Android looks up to rebuild these objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new SinaShareContentCreator();
}
