/*
 * Handles messages for ManageCityActivity, reaching the activity through a weak reference so a
 * pending message does not keep it alive. Code 1 carries a city id String and calls refreshCities;
 * other codes go to Handler's default handling.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 管理城市Activity使用的消息处理器，以弱引用方式持有Activity，
 * 仅在Activity实例仍存在时处理消息。
 */
class ManageCityHandler extends Handler {
    private final WeakReference activityRef;
    
    /**
     * 构造函数，初始化Activity的消息处理器。
     * 
     * @param activity 绑定到该消息处理器的Activity
     */
    ManageCityHandler(ManageCityActivity activity) {
        activityRef = new WeakReference(activity);
    }
    
    @Override
    public void handleMessage(Message msg) {
        ManageCityActivity activity = (ManageCityActivity) activityRef.get();
        // If the activity has been collected, every message is dropped, whatever its code.
        if (activity != null) {  
            switch (msg.what) { 
            case 1:
                // 添加城市完成
                activity.refreshCities((String) msg.obj);
                break;
            default:
                super.handleMessage(msg);
            }
        }
    }
}
