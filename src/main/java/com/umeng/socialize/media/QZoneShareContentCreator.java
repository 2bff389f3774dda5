/*
 * Parcelable creator that rebuilds QZoneShareContent objects from a Parcel through their Parcel constructor and
 * makes QZoneShareContent arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class QZoneShareContentCreator
implements Parcelable.Creator
{
public QZoneShareContent readQZone(Parcel parcel)
{
return new QZoneShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readQZone(parcel);
}

public QZoneShareContent[] newQZoneArray(int i)
{
return new QZoneShareContent[i];
}

public Object[] newArray(int i)
{
return newQZoneArray(i);
}
}
