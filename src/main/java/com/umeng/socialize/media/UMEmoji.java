/*
 * Image media object that wraps a UMImage built from a file or a path, plus an optional thumbnail
 * image. Its parameter map carries the media URL and the IMAGE type only when a URL is set.
 * Visitors are ignored, and only the base URL fields travel through a Parcel.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.net.utils.NetParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UMEmoji extends BaseMediaObject {

    public UMEmoji(Context context, File file){
    	// This constructor leaves mediaUrl empty, so getMediaParams returns an empty map for it.
    	image = new UMImage(context, file);
    }
    
    public UMEmoji(Context context, String filePath){
    	super(filePath);
    	image = new UMImage(context, filePath);
    }
    
    protected UMEmoji(Parcel in) {
    	super(in);
    }
    

    @Override
    public void accept(ShareVisitor visitor) {
        
        
    }

    @Override
    public final Map getMediaParams(){
    	Map params = new HashMap();
    	if (hasMediaUrl()) {
    	    params.put(NetParams.MEDIA_URL, mediaUrl);
    	    params.put(NetParams.MEDIA_TYPE, getMediaType());
        }
    	return params;
    }
    
    

    @Override
    public byte[] getThumbBytes() {
        // The bytes come from thumb and are returned only once a thumb has been set; with no thumb
        // the result is null.
        return thumb != null ? thumb.getThumbBytes() : null;
    }


    @Override
    public MediaType getMediaType() {
        return MediaType.IMAGE;
    }

    @Override
    public boolean isValid() {
        return true;
    }
   
	public UMImage image;
	public UMImage thumb ;

	public UMImage getThumb() {
		return thumb;
	}

	public void setThumb(UMImage thumb) {
		this.thumb = thumb;
	}



	@Override
	public String toString() {
	    
		return "UMEmoji [" + thumb + "]";
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    super.writeToParcel(dest, flags);
	}
	
	public static final Parcelable.Creator CREATOR = new UMEmojiCreator();
}
