/*
 * Share content fixed to the TENCENT platform. Its constructors delegate to BaseShareContent, and
 * serialization writes only the base fields.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TencentWbShareContent extends BaseShareContent {

    public TencentWbShareContent(){
    }
    
    
    protected TencentWbShareContent(Parcel in) {
    	super(in);
    }
    
    public TencentWbShareContent(String text){
    	super(text);
    }
    
    public TencentWbShareContent(UMediaObject m){
    	super(m);
    }
    



    @Override
    public SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.TENCENT;
    }

    @Override
    public String toString() {
        return super.toString() + "TencentWbShareContent";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    }
    /**
     * CREATOR is the static field Android looks up to rebuild these objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new TencentWbShareContentCreator();
}
