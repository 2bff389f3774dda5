/*
 * Parcelable creator that rebuilds SmsShareContent objects from a Parcel through their Parcel constructor and
 * makes SmsShareContent arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class SmsShareContentCreator
implements Parcelable.Creator
{
public SmsShareContent readSms(Parcel parcel)
{
return new SmsShareContent(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readSms(parcel);
}

public SmsShareContent[] newSmsArray(int i)
{
return new SmsShareContent[i];
}

public Object[] newArray(int i)
{
return newSmsArray(i);
}
}
