/*
 * Parcelable creator that rebuilds UMEmoji objects from a Parcel through their Parcel constructor and
 * makes UMEmoji arrays of the size Android asks for.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

class UMEmojiCreator
implements Parcelable.Creator
{
public UMEmoji readEmoji(Parcel parcel)
{
return new UMEmoji(parcel);
}

public Object createFromParcel(Parcel parcel)
{
return readEmoji(parcel);
}

public UMEmoji[] newEmojiArray(int i)
{
return new UMEmoji[i];
}

public Object[] newArray(int i)
{
return newEmojiArray(i);
}
}
