/*
 * Parcelable creator that rebuilds DoubanShareContent objects from a Parcel through their Parcel constructor and
 * makes DoubanShareContent arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class DoubanShareContentCreator
implements Parcelable.Creator
{
public DoubanShareContent readDouban(Parcel parcel)
{
return new DoubanShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readDouban(parcel);
}

public DoubanShareContent[] newDoubanArray(int i)
{
return new DoubanShareContent[i];
}

public Object[] newArray(int i)
{
return newDoubanArray(i);
}
}
