/*
 * Posts a NewGuideNavigateTask to the activity's handler 200 ms after a click on the guide screen;
 * each click posts its own task.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 首次使用APP引导页按钮的点击事件监听器，点击后稍作延迟再进行页面跳转。
 */
class NewGuideClickListener implements OnClickListener {
    final NewGuideActivity activity;
    
    /**
     * 构造函数，初始化引导页按钮的点击事件监听器。
     * 
     * @param activity 使用该监听器的Activity
     */
    NewGuideClickListener(NewGuideActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.mHandler.postDelayed(new NewGuideNavigateTask(this), 200L);
    }
}
