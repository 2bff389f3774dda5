/*
 * Callback pair that signals when a load starts and when it ends.
 */
package com.taobao.munion.ewall2;

public interface LoadStateListener {
    public void onLoadStart();
    
    public void onLoadEnd();

}
