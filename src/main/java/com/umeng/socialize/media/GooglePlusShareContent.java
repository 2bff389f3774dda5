/*
 * Share content fixed to the GOOGLEPLUS platform. Its constructors delegate to BaseShareContent,
 * and serialization adds no fields of its own.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class GooglePlusShareContent extends BaseShareContent {

    public GooglePlusShareContent(){
    }
    
    
    protected GooglePlusShareContent(Parcel in) {
    	super(in);
    }
    
    public GooglePlusShareContent(String text){
    	super(text);
    }
    
    public GooglePlusShareContent(UMediaObject m){
    	super(m);
    }
    


    @Override
    public SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.GOOGLEPLUS;
    }

    @Override
    public String toString() {
        return super.toString() + "GooglePlusShareContent";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    }
    
    /**
     * CREATOR is the static field Android looks up to rebuild Parcelable instances of this class
     * from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new GooglePlusShareContentCreator();
}
