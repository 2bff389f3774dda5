/*
 * Calls onPageChanged on the pager's listener with the stored value, which PageChangeListener
 * fills with a scroll state. Nothing happens when no listener is set.
 */
package com.obtatec.amiweatherlock.view;

class PageSelectedRunnable implements Runnable {

    final int position;
    final PageChangeListener listener;

    PageSelectedRunnable(PageChangeListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        if (listener.pager.touchCallback != null) {
            listener.pager.touchCallback.onPageChanged(position);
        }
    }
    
}
