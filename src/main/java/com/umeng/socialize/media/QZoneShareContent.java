/*
 * Share content fixed to the QZONE platform. Unlike most of its siblings, its media constructors
 * take only a UMImage, UMVideo or UMusic, each passed to BaseShareContent as a UMediaObject.
 * writeToParcel is inherited unchanged.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * This content is used for QZoneShareMedia.
 * 
 */
public class QZoneShareContent extends BaseShareContent {

    
    public QZoneShareContent(){
    }
    
    
    protected QZoneShareContent(Parcel in) {
    	super(in);
    }
    
    public QZoneShareContent(String text){
    	super(text);
    }
    
    public QZoneShareContent(UMImage image){
    	super(image);
    }

    public QZoneShareContent(UMVideo uMediaObject) {
        super (uMediaObject);
    }

    public QZoneShareContent(UMusic uMediaObject) {
        super (uMediaObject);
    }
    
    @Override
    public SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.QZONE;
    }

    @Override
    public String toString() {
        return super.toString() + "[QZoneShareMedia]";
    }

    /**
     * Static CREATOR that Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new QZoneShareContentCreator();
}
