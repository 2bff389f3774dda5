/*
 * Parcelable creator that rebuilds GooglePlusShareContent objects from a Parcel through their Parcel constructor and
 * makes GooglePlusShareContent arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class GooglePlusShareContentCreator
implements Parcelable.Creator
{
public GooglePlusShareContent readGooglePlus(Parcel parcel)
{
return new GooglePlusShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readGooglePlus(parcel);
}

public GooglePlusShareContent[] newGooglePlusArray(int i)
{
return new GooglePlusShareContent[i];
}

public Object[] newArray(int i)
{
return newGooglePlusArray(i);
}
}
