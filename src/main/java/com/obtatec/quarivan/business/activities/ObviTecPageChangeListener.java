/*
 * Tracks the city weather pager. When a page is selected, it records the previous and current
 * positions, may remove the footer from the new city's list, reloads the current city's weather
 * and logs a stats event. When scrolling settles on a different page, it resets the page that was
 * left: it updates that city item, scrolls its list to the top and refreshes its weather block
 * selection. City pages are found in the pager by their city name tag.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.widget.AmigoListView;

import android.support.v4.view.ViewPager;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.views.FooterListView;
import com.obtatec.quarivan.business.views.WeatherblockView;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.AppConfig;

class ObviTecPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Positions before and after the last onPageSelected. Both start at 0 and are compared once
     * scrolling settles.
     */
    int previousPosition;
    int currentPosition;
    final ObviTecWeatherActivity owner;

    ObviTecPageChangeListener(final ObviTecWeatherActivity owner) {
        previousPosition = 0;
        currentPosition = 0;
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any state other than 1, ViewPager's dragging state, counts as settled, and nothing
        // happens if the page did not change.
        if (state != 1) {
            if (previousPosition != currentPosition) {
                // Guards against cityList having shrunk: for example, previousPosition 3 with only
                // 3 cities fails 3 < 3 and is skipped.
                if (previousPosition < owner.cityList.size()) {
                    String city = owner.cityList.get(previousPosition).getCity();
                    AmigoListView city_listView = (AmigoListView) owner.viewPager.findViewWithTag(
                            city);
                    if (city_listView != null) {
                        owner.updateCityItem(1, city);
                        city_listView.setSelection(0);

                        WeatherblockView blockView = (WeatherblockView) city_listView
                                .findViewById(R.id.weatherBlockView);
                        if (blockView != null) {
                            blockView.refreshSelection(true);
                        }
                    }
                }
            }
        }
    
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        previousPosition = currentPosition;
        currentPosition = position;
        // The footer is taken off the newly selected list only when ads are not disabled and the
        // animation widget config is on.
        if (!owner.cityPagerAdapter.getAdDisabled() && AppConfig.isAnimationWidgetEnabled()) {
            String city = owner.cityList.get(position).getCity();
            FooterListView city_listView = (FooterListView) owner.viewPager.findViewWithTag(city);
            if (city_listView != null && city_listView.getFooterViewsCount() > 0
                    && city_listView.getFooterView() != null) {
                city_listView.removeFooterView(city_listView.getFooterView());
            }
        }

        owner.loadCurrentCityWeather();

        Logger.onEventSimple(owner, ChannelStatKeys.slKey);
    }

}
