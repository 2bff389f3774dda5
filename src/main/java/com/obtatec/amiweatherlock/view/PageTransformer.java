/*
 * Callback that adjusts a page view from its scroll position value.
 */
package com.obtatec.amiweatherlock.view;

import android.view.View;

public interface PageTransformer {

    public abstract void transformPage(View page, float position);

}
