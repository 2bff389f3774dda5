/*
 * Starts OverseasCityActivity from the stored ChooseCityActivity when the overseas-city entry is
 * clicked.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 选择城市页面“海外城市”一栏的点击事件处理器。
 */
class ChooseCityOverseasClickListener implements OnClickListener {
    final ChooseCityActivity activity;
    
    /**
     * 构造函数。
     * @param activity 使用该监听器的Activity
     */
    ChooseCityOverseasClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The choose-city activity is not finished here, so it stays on the back stack under the
        // overseas list.
        Intent intent = new Intent(activity, OverseasCityActivity.class);
        activity.startActivity(intent);
    }
}
