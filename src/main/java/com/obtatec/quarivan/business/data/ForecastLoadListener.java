/*
 * Called by CacheLoadTask, on its pool thread, when cache loading ends.
 */
package com.obtatec.quarivan.business.data;

public interface ForecastLoadListener {

    void onLoadFinished();

}
