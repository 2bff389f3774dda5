/*
 * Parcelable creator that rebuilds a BaseRequest from a parcel by reading only its params map, and
 * allocates BaseRequest arrays.
 */
package com.taobao.munion.net;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableResultCreator implements Parcelable.Creator {

    public BaseRequest readFromParcel(Parcel source) {
        BaseRequest buffer = new BaseRequest();
        // Only params is restored; a null class loader means the default loader is used for the
        // map's values.
        buffer.params = source.readHashMap(null);
        return buffer;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    public BaseRequest[] newBaseRequestArray(int size) {
        return new BaseRequest[size];
    }

    @Override
    public Object[] newArray(int size) {
        return newBaseRequestArray(size);
    }

}
