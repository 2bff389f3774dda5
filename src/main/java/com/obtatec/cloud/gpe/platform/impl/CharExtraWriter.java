/*
 * Stores any value as a char extra: the first character of its toString().
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Intent;

final class CharExtraWriter implements ExtraWriter {

    @Override
    public void putValue(Intent intent, String key, Object value) {
        intent.putExtra(key, value.toString().charAt(0));
    }

}
