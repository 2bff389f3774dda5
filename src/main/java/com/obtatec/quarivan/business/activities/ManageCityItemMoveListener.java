/*
 * Applies a drag move to cityDisplayList, stores the new order through moveCity and redraws the
 * list; equal positions change nothing.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.views.ItemMoveListener;

import java.util.Map;

/**
 * 城市列表移动事件监听器。
 * 如果实际进行了移动，则更新数据列表，保存新的排列顺序，并通知adapter刷新。
 */
class ManageCityItemMoveListener implements ItemMoveListener {
    final ManageCityActivity activity;

    /**
     * 构造函数，为管理城市界面的列表数据变化事件初始化监听器。
     * 
     * @param activity 使用该监听器的Activity
     */
    ManageCityItemMoveListener(ManageCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            // toPosition indexes the list after the removal: moving 0 to 2 in [A, B, C] gives [B,
            // C] and then [B, C, A].
            Map moveItem = (Map) activity.cityDisplayList.get(fromPosition);
            activity.cityDisplayList.remove(fromPosition);
            
            activity.cityDisplayList.add(toPosition, moveItem);
            if (fromPosition != toPosition) {
                activity.moveCity(fromPosition, toPosition);
            }
            
            activity.cityAdapter.notifyDataSetChanged();
        }
    }
}
