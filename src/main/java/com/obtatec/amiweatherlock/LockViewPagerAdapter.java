package com.obtatec.amiweatherlock;

import android.view.View;
import android.view.ViewGroup;

import com.obtatec.amiweatherlock.framework.Logger;
import com.obtatec.amiweatherlock.view.PagerAdapterBase;

import java.util.List;

/**
 * Each page is the list entry itself, used as its own key, so isViewFromObject compares by
 * identity.
 */
public class LockViewPagerAdapter extends PagerAdapterBase {
    private String TAG = "LockScreenPagerAdapter";
    private List lockViews;

    public LockViewPagerAdapter(List list) {
        lockViews = list;
    }

    @Override
    public void destroyItem(ViewGroup vg, int pos, Object obj) {
        // Positions past the end of the list and null entries are skipped instead of throwing.
        if (pos < lockViews.size() && lockViews.get(pos) != null) {
            vg.removeView((View) lockViews.get(pos));
        }
    }

    @Override
    public int getCount() {
        return lockViews.size();
    }

    @Override
    public int getItemPosition(Object obj) {
        return super.getItemPosition(obj);
    }

    @Override
    public Object instantiateItem(ViewGroup vg, int pos) {
        Logger.debug(TAG, " instantiateItem ......." + lockViews.get(pos));
        // A view can have only one parent, so destroyItem must remove it before it is instantiated
        // again.
        vg.addView((View) lockViews.get(pos));
        return lockViews.get(pos);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
