/*
 * Tracks which weather page is showing and resets pages as the user swipes. While a drag is in
 * progress it turns off clicks on the root view and three buttons, unless the device has a smart
 * bar or the framework flag is set. Once the drag ends it turns the clicks back on and resets the
 * page that was left: its list scrolls back to the top and its weather block is refreshed.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.widget.AmigoListView;

import android.support.v4.view.ViewPager;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.views.WeatherblockView;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;
import com.obtatec.framework.log.Logger;

class WeatherPageChangeListener implements ViewPager.OnPageChangeListener {

    final ObviTecWeatherAmigoActivity activity;
    /**
     * previousPage and currentPage both start at 0 and change only in onPageSelected, which shifts
     * the old currentPage into previousPage.
     */
    int previousPage;
    int currentPage;

    WeatherPageChangeListener(ObviTecWeatherAmigoActivity activity) {
        this.activity = activity;
        this.previousPage = 0;
        this.currentPage = 0;
    }

    @Override
    public void onPageSelected(int page) {
        Logger.verbose("ObviTecWeatherAmigoActivity", "page = " + page);
        previousPage = currentPage;
        currentPage = page;
        activity.updateTitleForPage();
        StatTracker.trackEvent(this.activity, ActionConstants.SLIDE_KEY);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger.verbose("cng", "from = " + position + ",to = " + positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            if (!AppRuntime.hasSmartBar() && !AppRuntime.FRAMEWORK_FLAG) {
                activity.rootView.setClickable(false);
                activity.leftButton.setClickable(false);
                activity.rightButton.setClickable(false);
                activity.bottomButton.setClickable(false);
            }
        } else {
            if (!AppRuntime.hasSmartBar() && !AppRuntime.FRAMEWORK_FLAG) {
                activity.rootView.setClickable(true);
                activity.leftButton.setClickable(true);
                activity.rightButton.setClickable(true);
                activity.bottomButton.setClickable(true);
            }
            // The reset is skipped when no page change happened or the old index is past the end
            // of cityList. For example, with 3 cities and previousPage 3, this returns instead of
            // throwing in get(3).
            if (previousPage == currentPage || previousPage >= activity.cityList.size()) {
                return;
            }
            String previousCityKey = activity.cityList.get(previousPage).getCityKey();
            // Each page's list view is found by its tag, which is expected to be the city key.
            AmigoListView prevView = (AmigoListView)
                    activity.pagerLayout.findViewWithTag(previousCityKey);
            if (prevView != null) {
                Logger.verbose("cng", "set to zero!");
                prevView.setSelection(0);
                WeatherblockView weatherBlock = (WeatherblockView)
                        prevView.findViewById(R.id.pageBlockView);
                if (weatherBlock != null) {
                    weatherBlock.refreshPage(true);
                }
            }
        }
        Logger.verbose("ObviTecWeatherAmigoActivity", "onPageScrollStateChanged = " + state);
    }
}
