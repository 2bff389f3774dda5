/*
 * Parcelable carrier for one share: title, summary, link and image file path, with plain getters
 * and setters. The matching ShareMsgCreator rebuilds it from a Parcel.
 */
package com.obtatec.quarivan.business.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareMsg implements Parcelable {
    
    public String title;
    public String summary;
    public String tag_url;
    public String path;
    
    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag_url() {
        return tag_url;
    }

    public String getPath() {
        return path;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written is title, summary, path, tag_url, which differs from the field order.
        // CREATOR must read in this same order, or the fields come back swapped.
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(path);
        dest.writeString(tag_url);
    }
    
    public static final Parcelable.Creator CREATOR = new ShareMsgCreator();
    
    @Override
    public String toString() {
        return " title " + title + " " + summary
                + " " + path + " " + tag_url;
    }
}
