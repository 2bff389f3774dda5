/*
 * Pager adapter over a fixed list of views, where each page's key object is the view itself:
 * instantiateItem adds the view at that position to the container and returns it, and
 * isViewFromObject matches by identity.
 */
package com.obtatec.amiweatherlock;

import android.view.View;
import android.view.ViewGroup;

import com.obtatec.amiweatherlock.framework.Logger;
import com.obtatec.amiweatherlock.view.PagerAdapterBase;

import java.util.List;

public class LockViewPagerAdapter extends PagerAdapterBase {
    private String TAG = "LockScreenPagerAdapter";
    private List lockViews;

    public LockViewPagerAdapter(List list) {
        lockViews = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The bounds and null checks skip removal when the list has shrunk below this position or
        // holds no view there.
        if (position < lockViews.size() && lockViews.get(position) != null) {
            container.removeView((View) lockViews.get(position));
        }
    }

    @Override
    public int getCount() {
        return lockViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Logger.debug(TAG, " instantiateItem ......." + lockViews.get(position));
        container.addView((View) lockViews.get(position));
        return lockViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
