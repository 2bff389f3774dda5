package com.obtatec.amiweatherlock.view;

/**
 * Receives the previous and the new pager adapter, in that order.
 */
interface AdapterChangeListener {

    /**
     * @param oldAdapter old PagerAdapter
     * @param newAdapter new PagerAdapter
     */
    public abstract void onAdapterChanged(PagerAdapterBase oldAdapter, PagerAdapterBase newAdapter);

}
