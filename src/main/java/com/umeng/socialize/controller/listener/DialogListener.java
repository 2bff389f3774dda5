/*
 * Two no-argument callbacks, onShow and onDismiss, for tracking a dialog's visibility.
 */
package com.umeng.socialize.controller.listener;

public interface DialogListener {
   public void onShow() ;
   
   public void onDismiss() ;
}
