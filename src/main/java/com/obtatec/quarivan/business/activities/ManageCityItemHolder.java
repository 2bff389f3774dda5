/*
 * Base holder for one manage-city row: ManageCityAdapter.getView fills these view fields each time
 * it binds a row, and the subclasses only mark which layout was used.
 */
package com.obtatec.quarivan.business.activities;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 城市管理中，城市列表项的持有者。
 */
abstract class ManageCityItemHolder {
    final ManageCityActivity activity;
    TextView cityNameView;
    TextView weatherView;
    ImageView weatherIcon;
    TextView temperatureView;
    ImageView locationIcon;
    ImageView topBadge;
    ImageView deleteButton;
    
    /**
     * 构造函数。
     * @param activity 使用该持有者的Activity
     */
    ManageCityItemHolder(ManageCityActivity activity) {
        this.activity = activity;
    }
}
