/*
 * Stores an Object array as a char[] extra, taking the first character of each element's string
 * form.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Intent;

final class CharArrayExtraWriter implements ExtraWriter {

    @Override
    public void putValue(Intent intent, String key, Object value) {
        Object[] _values = (Object[]) value;
        int length = _values.length;
        char[] values = new char[length];
        for (int index = 0; index < length; ++index) {
            // An element whose string form is empty throws here.
            values[index] = _values[index].toString().charAt(0);
        }

        intent.putExtra(key, values);
    }

}
