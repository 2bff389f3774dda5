/*
 * Parcelable creator that rebuilds SinaShareContent objects from a Parcel through their Parcel constructor and
 * makes SinaShareContent arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class SinaShareContentCreator
implements Parcelable.Creator
{
public SinaShareContent readSina(Parcel parcel)
{
return new SinaShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readSina(parcel);
}

public SinaShareContent[] newSinaArray(int i)
{
return new SinaShareContent[i];
}

public Object[] newArray(int i)
{
return newSinaArray(i);
}
}
