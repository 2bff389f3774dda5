package com.umeng.newxp.controller;

import android.view.View;

import com.umeng.newxp.Promoter;

/**
 * Implementations place a promoter's fields into the given view.
 */
public interface PromoterBindListener {
    /**
     * define where View's field should be located,Promoter be view's bind data.
     */
    void bindView(View view, Promoter promoter, XpListenersCenter.FitType fitType);
}
