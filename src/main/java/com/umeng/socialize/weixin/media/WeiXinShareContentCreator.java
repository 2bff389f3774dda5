/*
 * Parcelable creator that rebuilds WeiXinShareContent from a Parcel through its protected Parcel
 * constructor and makes WeiXinShareContent arrays of the size requested.
 */
package com.umeng.socialize.weixin.media;

import android.os.Parcel;
import android.os.Parcelable;

class WeiXinShareContentCreator
implements Parcelable.Creator
{
public WeiXinShareContent readWeiXin(Parcel parcel)
{
return new WeiXinShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readWeiXin(parcel);
}

public WeiXinShareContent[] newWeiXinArray(int i)
{
return new WeiXinShareContent[i];
}

public Object[] newArray(int i)
{
return newWeiXinArray(i);
}
}
