/*
 * Parcelable creator that rebuilds CircleShareContent objects from a Parcel through their Parcel
 * constructor and makes CircleShareContent arrays of the size Android asks for.
 */
package com.umeng.socialize.weixin.media;

import android.os.Parcel;
import android.os.Parcelable;

class CircleShareContentCreator
implements Parcelable.Creator
{
public CircleShareContent readCircle(Parcel parcel)
{
return new CircleShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readCircle(parcel);
}

public CircleShareContent[] newCircleArray(int i)
{
return new CircleShareContent[i];
}

public Object[] newArray(int i)
{
return newCircleArray(i);
}
}
