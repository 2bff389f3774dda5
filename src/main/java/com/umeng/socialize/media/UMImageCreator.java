/*
 * Parcelable creator that rebuilds UMImage objects from a Parcel through their Parcel constructor and
 * makes UMImage arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class UMImageCreator
implements Parcelable.Creator
{
public UMImage readImage(Parcel parcel)
{
return new UMImage(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readImage(parcel);
}

public UMImage[] newImageArray(int i)
{
return new UMImage[i];
}

public Object[] newArray(int i)
{
return newImageArray(i);
}
}
