/*
 * A long press on a city row switches the activity into edit mode.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

/**
 * 管理城市界面中列表的长按事件监听器，长按后进入编辑模式。
 */
class ManageCityItemLongClickListener implements OnItemLongClickListener {
    final ManageCityActivity activity;

    /**
     * 构造函数，初始化城市列表长按事件监听器。
     * 
     * @param activity 使用该监听器的Activity
     */
    ManageCityItemLongClickListener(ManageCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns true only when it entered edit mode, which consumes the press; when already
        // editing it returns false, so the press is not consumed.
        boolean result = false;
        
        if (!activity.editing) {
            activity.enterEditMode();
            result = true;
        }
        
        return result;
    }
}
