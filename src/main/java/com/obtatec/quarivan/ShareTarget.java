/*
 * A plain holder for one share entry: its label and icon, the target package and class, and the
 * prepared send intent.
 */
package com.obtatec.quarivan;

import android.content.Intent;

class ShareTarget {
    String packageName;
    String appName;
    int iconRes;
    String className;
    String extraText;
    Intent intent;
}
