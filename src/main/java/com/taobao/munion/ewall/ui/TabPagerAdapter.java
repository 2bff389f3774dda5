/*
 * Pager adapter that shows one page per tab. Titles come from each ItemInfo's name, and the pages
 * are built by PageFactory with the EwallFragment as owner.
 */
package com.taobao.munion.ewall.ui;

import android.support.v4.app.aa;
import android.support.v4.app.ah;
import android.support.v4.app.az;

import com.taobao.munion.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends aa {
    final EwallFragment owner;
    List tabs;

    public TabPagerAdapter(EwallFragment ewallFragment, ah ahVar, List list) {
        super(ahVar);
        this.owner = ewallFragment;
        // The list is copied, so later changes to the caller's list do not change the pages.
        this.tabs = new ArrayList(list);
    }

    @Override
    public CharSequence a_(int i) {
        return ((ItemInfo) this.tabs.get(i)).getName();
    }

    @Override
    public int a() {
        // A null tab list counts as zero pages.
        return this.tabs == null ? 0 : this.tabs.size();
    }

    @Override
    public az a(int i) {
        return this.tabs != null ? PageFactory.createPage((ItemInfo) this.tabs.get(i), this.owner) : null;
    }
}
