/*
 * Opens the clicked overseas city through DisplayUtils.openCity with a URL built from a string
 * resource, records a stat event, then closes the overseas list.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.framework.citydb.OverseaCityInfo;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

/**
 * 海外城市列表项的点击事件监听器。
 */
class OverseasCityItemClickListener implements OnItemClickListener {
    final OverseasCityActivity activity;

    /**
     * 构造函数，初始化海外城市列表项的点击事件监听器。
     * 
     * @param activity 使用该监听器的Activity
     */
    OverseasCityItemClickListener(OverseasCityActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The format string gets two arguments in this order: the city's Chinese name passed
        // through translateCityForDisplay, then the city id. Both come from overseasCityList at
        // the clicked position.
        String url = String.format(activity.getString(R.string.ad_overseas_city_url),
                LocalizedNameManager.getInstance().
                translateCityForDisplay(((OverseaCityInfo) activity.overseasCityList.get(position)).chineseName),
                ((OverseaCityInfo) activity.overseasCityList.get(position)).id);
        DisplayUtils.openCity(url, activity);
        // The event is logged after openCity and before finish.
        com.obtatec.quarivan.constants.Logger.onEventSimple(activity, ChannelStatKeys.adKey);
        activity.finish();
    }
}
