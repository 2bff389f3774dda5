/*
 * Called once per load from the pool thread, whether or not reading succeeded.
 */
package com.obtatec.quarivan.business.b;

public interface LoadCompleteListener {
    void onLoadFinished();
}
