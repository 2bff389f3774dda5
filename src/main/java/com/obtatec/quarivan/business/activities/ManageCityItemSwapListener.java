/*
 * Receives the drag-finished callback of the manage-city list with its start and end positions;
 * onDragFinished takes no action on them.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.views.ItemSwapListener;

/**
 * 城市列表拖动事件监听器。
 */
class ManageCityItemSwapListener implements ItemSwapListener {
    final ManageCityActivity activity;
    
    /**
     * 构造函数，初始化拖动事件监听器。
     * 
     * @param activity 使用该监听器的Activity
     */
    ManageCityItemSwapListener(ManageCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragFinished(int fromPosition, int toPosition) {
    }
}
