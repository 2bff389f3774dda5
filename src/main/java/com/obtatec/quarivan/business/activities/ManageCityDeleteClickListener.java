/*
 * Hides the city at the row position captured when the row was bound, then redraws the activity's
 * adapter so the remaining rows get new positions.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 管理城市界面列表项中“删除”按钮的点击事件监听器。
 */
class ManageCityDeleteClickListener implements OnClickListener {
    final ManageCityAdapter parent;
    final int position;

    /**
     * 构造函数，初始化删除按钮的点击事件监听器。
     * 
     * @param parent 使用该监听器的Adapter
     * @param position 当前列表项所在位置
     */
    ManageCityDeleteClickListener(ManageCityAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        parent.activity.hideCity(position);
        parent.activity.cityAdapter.notifyDataSetChanged();
    }
}
