/*
 * Share content fixed to the DOUBAN platform. Every constructor delegates to BaseShareContent, and
 * Parcel reading and writing add nothing beyond the base fields.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class DoubanShareContent extends BaseShareContent {

    public DoubanShareContent(){
    }
    
    
    protected DoubanShareContent(Parcel in) {
    	super(in);
    }
    
    public DoubanShareContent(String text){
    	super(text);
    }
    
    public DoubanShareContent(UMediaObject m){
    	super(m);
    }
    
    @Override
    public SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.DOUBAN;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return super.toString() + "DoubanShareContent";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    }
    
    /**
     * CREATOR is the static field Android looks up to rebuild Parcelable instances; here it is a
     * DoubanShareContentCreator.
     */
    public static final Parcelable.Creator CREATOR = new DoubanShareContentCreator();
}
