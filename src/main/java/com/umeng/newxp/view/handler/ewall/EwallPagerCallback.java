/*
 * Extends ao with method declarations only: refresh, attaching a ViewPager whole or at a position,
 * setting another ao listener, and c. It has no behavior of its own.
 */
package com.umeng.newxp.view.handler.ewall;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ao;

/**
 * Page change callback of the e-wall pager.
 */
public interface EwallPagerCallback extends ao {
	/**
	 * Refreshes the ads.
	 */
    public void refresh();

    /**
     * Attach the pager to the callback
     */
    public void attachPager(ViewPager pager);

    /**
     * Attach the pager at position callback
     */
    public void attachPagerAt(ViewPager pager, int position);

    /**
     * Set the page change listener
     * 
     * @param listener
     */
    public void setPageChangeListener(ao listener);

    public void c(int position);

}
