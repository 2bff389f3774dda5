/*
 * Outside edit mode, a tap on a city row opens ObviTecWeatherActivity for that city and closes the
 * manage screen; in edit mode taps are ignored.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

/**
 * 管理城市Activity中城市列表的点击事件监听器。
 */
class ManageCityItemClickListener implements OnItemClickListener {
    final ManageCityActivity activity;

    /**
     * 构造函数，初始化城市列表的点击事件监听器。
     * 
     * @param activity 使用该监听器的Activity对象
     */
    ManageCityItemClickListener(ManageCityActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, 
            long id) {
        if (!activity.editing) {
            // The row map's "city" value is sent as targetCity, together with "itemClick" set to
            // true and the row's "isLocation" flag.
            String cityId = ((Map) activity.cityDisplayList.get(position)).get("city").toString();
            Intent intent = new Intent(activity, ObviTecWeatherActivity.class);
            intent.putExtra("targetCity", cityId);
            intent.putExtra("itemClick", true);
            // The Boolean is unboxed for putExtra, so a row without "isLocation" throws
            // NullPointerException.
            intent.putExtra("isLocation", (Boolean) ((Map) activity.cityDisplayList.get(position)).get("isLocation"));
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
