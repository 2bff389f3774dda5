/*
 * Parcelable creator that rebuilds TwitterShareContent objects from a Parcel through their Parcel constructor and
 * makes TwitterShareContent arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class TwitterShareContentCreator
implements Parcelable.Creator
{
public TwitterShareContent readTwitter(Parcel parcel)
{
return new TwitterShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readTwitter(parcel);
}

public TwitterShareContent[] newTwitterArray(int i)
{
return new TwitterShareContent[i];
}

public Object[] newArray(int i)
{
return newTwitterArray(i);
}
}
