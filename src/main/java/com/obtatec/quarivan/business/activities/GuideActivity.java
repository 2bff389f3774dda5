/*
 * Activity that registers as a ViewPager page listener, but every page callback is empty. onCreate
 * only requests window feature 1, so no content view is set.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.obtatec.framework.component.BaseActivity;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageSelected(int value) {
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
