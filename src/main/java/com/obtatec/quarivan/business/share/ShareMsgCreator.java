/*
 * Rebuilds a ShareMsg from a Parcel by reading four strings in the order title, summary, path,
 * tag_url. Parcel data is positional, so this order must match the order in which the strings were
 * written.
 */
package com.obtatec.quarivan.business.share;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareMsgCreator implements Parcelable.Creator<ShareMsg> {

    @Override
    public ShareMsg createFromParcel(Parcel source) {
        ShareMsg msg = new ShareMsg();
        msg.setTitle(source.readString());
        msg.setSummary(source.readString());
        msg.setPath(source.readString());
        msg.setTag_url(source.readString());
        return msg;
    }

    @Override
    public ShareMsg[] newArray(int size) {
        return new ShareMsg[size];
    }
}
