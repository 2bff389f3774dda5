/*
 * Puts one value into an Intent under a key, converting as each implementation needs.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Intent;

interface ExtraWriter {

    void putValue(Intent intent, String key, Object value);

}
