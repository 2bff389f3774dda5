/*
 * Parcelable creator that rebuilds RenrenShareContent objects from a Parcel through their Parcel constructor and
 * makes RenrenShareContent arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class RenrenShareContentCreator
implements Parcelable.Creator
{
public RenrenShareContent readRenren(Parcel parcel)
{
return new RenrenShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readRenren(parcel);
}

public RenrenShareContent[] newRenrenArray(int i)
{
return new RenrenShareContent[i];
}

public Object[] newArray(int i)
{
return newRenrenArray(i);
}
}
