/*
 * Parcelable creator that rebuilds QQShareContent objects from a Parcel through their Parcel constructor and
 * makes QQShareContent arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class QQShareContentCreator
implements Parcelable.Creator
{
public QQShareContent readQQ(Parcel parcel)
{
return new QQShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readQQ(parcel);
}

public QQShareContent[] newQQArray(int i)
{
return new QQShareContent[i];
}

public Object[] newArray(int i)
{
return newQQArray(i);
}
}
