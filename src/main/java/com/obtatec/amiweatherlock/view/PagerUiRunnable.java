/*
 * When run on API 19 or later, applies the same system UI flags as hideSystemUi to the pager. On
 * older versions it sets nothing and only logs the value 6.
 */
package com.obtatec.amiweatherlock.view;

import android.os.Build;
import android.util.Log;

class PagerUiRunnable implements Runnable {

    final NewViewPager pager;

    PagerUiRunnable(NewViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        int flags;
        if (Build.VERSION.SDK_INT >= 19) {
            flags = 5894;
            pager.setSystemUiVisibility(5894);
        } else {
            flags = 6;
        }
        Log.d("lock_cng", "onAttachedToWindow uiOptions " + flags);
    }

}
