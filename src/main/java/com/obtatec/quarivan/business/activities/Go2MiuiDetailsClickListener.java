/*
 * Passes a click on the button in Go2MIUIDetailsActivity to PackageUtils.openAppSettings, with the
 * stored activity as the context.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.obtatec.framework.util.PackageUtils;

/**
 * 按钮“打开系统应用详情”点击事件监听器。
 */
class Go2MiuiDetailsClickListener implements OnClickListener {
    final Go2MIUIDetailsActivity activity;
    
    /**
     * 构造函数，创建新的按钮点击监听器。
     * 
     * @param activity 使用该监听器的Activity
     */
    Go2MiuiDetailsClickListener(Go2MIUIDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 跳转失败时忽略异常
        try {
            // Any exception thrown by this call is swallowed, so a failure leaves the current page
            // unchanged and shows no message.
            PackageUtils.openAppSettings(activity);
        } catch (Exception e) {}
    }
}
