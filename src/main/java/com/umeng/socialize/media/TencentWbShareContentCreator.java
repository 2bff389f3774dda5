/*
 * Parcelable creator that rebuilds TencentWbShareContent objects from a Parcel through their Parcel constructor and
 * makes TencentWbShareContent arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class TencentWbShareContentCreator
implements Parcelable.Creator
{
public TencentWbShareContent readTencentWb(Parcel parcel)
{
return new TencentWbShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readTencentWb(parcel);
}

public TencentWbShareContent[] newTencentWbArray(int i)
{
return new TencentWbShareContent[i];
}

public Object[] newArray(int i)
{
return newTencentWbArray(i);
}
}
