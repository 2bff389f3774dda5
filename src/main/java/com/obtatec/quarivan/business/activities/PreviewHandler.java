/*
 * Handles PreviewActivity's message code 1 by calling applyBackgroundAt with the page position
 * from arg1, and ignores every other code. PreviewPageChangeListener sends these messages after a
 * 400 ms delay.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Handler;
import android.os.Message;

/**
 * 预览Activity使用的消息处理器。
 */
class PreviewHandler extends Handler {
    final PreviewActivity activity;
    
    /**
     * 构造函数，初始化预览页面的消息处理器。
     * 
     * @param activity 使用该消息处理器的Activity对象
     */
    PreviewHandler(PreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // 加载指定位置的页面
            int position = msg.arg1;
            activity.applyBackgroundAt(position);
            break;
        default:
            break;
        }
    }
}
