/*
 * Pager adapter over a fixed list of views. Each list entry serves both as the page's view and as
 * the key object the pager tracks.
 */
package com.obtatec.amiweatherlock;

import android.view.View;
import android.view.ViewGroup;

import com.obtatec.amiweatherlock.framework.LockLog;
import android.support.v4.view.PagerAdapter;

import java.util.List;

/**
 * Simple pager adapter for view pager in lock screen.
 */
public class LockScreenPagerAdapter extends PagerAdapter {
    private List pages;
    private String tag = "LockScreenPagerAdapter";

    public LockScreenPagerAdapter(List pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * Returns the view itself as the key, which lets isViewFromObject use a plain identity check.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LockLog.logWithTag(tag, " instantiateItem ......." + pages.get(position));
        container.addView((View) pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Guards against a position past the end of the list, for example after the list shrank,
        // and against null entries.
        if (position < pages.size() && pages.get(position) != null)
            container.removeView((View) pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
