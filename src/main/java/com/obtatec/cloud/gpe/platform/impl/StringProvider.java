/*
 * The engine's property component (PropertyStore); nothing reads from it.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Context;

import com.obtatec.cloud.gpe.core.common.PropertyStore;

public class StringProvider implements PropertyStore {

    public StringProvider(Context context) {
    }
}
