/*
 * Registers receivers for screen-off and for time, time-zone and minute-tick broadcasts.
 * Screen-off starts a weather fetch whose result reaches the listener, and the time broadcasts
 * post a refresh message to the given Handler. Both receivers stay registered until onDestory.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * 监听一些系统Intent事件而刷新时间的工具类
 */
public class LockscreenTimeUpdateManager{
	/**
	 * Shared with TimeChangeReceiver, which posts its refresh message here, so it must not be
	 * null.
	 */
	Handler mHandler;
    private final String updateKey = "update_all";
    private final String TAG = "LockscreenTimeUpdateManager";
    private Context mContext;
    TimeUpdateListener listener;
    private BroadcastReceiver mReceiver = new ScreenOffReceiver(this);
    private BroadcastReceiver timeReceiver = new TimeChangeReceiver(this);

    public LockscreenTimeUpdateManager(Context context, Handler handler){
        mContext = context;
        mHandler = handler;
        
        IntentFilter screenOffReceiverFilter = new IntentFilter();
        // Priority only affects delivery order among receivers of an ordered broadcast.
        screenOffReceiverFilter.setPriority(Integer.MAX_VALUE - 10);
        screenOffReceiverFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mContext.registerReceiver(mReceiver, screenOffReceiverFilter);

        registerTimeReceiver();
    }
    
    public void registerTimeReceiver() {
        IntentFilter itF = new IntentFilter();
        itF.addAction(Intent.ACTION_TIME_CHANGED);
        // The minute tick reaches only receivers registered in code, as this one is.
        itF.addAction(Intent.ACTION_TIME_TICK);
        itF.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        mContext.registerReceiver(timeReceiver, itF);
    }
    
    public void unregisterTimeReceiver(){
        // Swallows the exception thrown for a receiver that is not registered, so repeated
        // unregistering is harmless.
        try {
            mContext.unregisterReceiver(timeReceiver);
        } catch (IllegalArgumentException e) {
        }
    }
    
    public void setListener(TimeUpdateListener listener){
        this.listener = listener;
    }
    
    public void onDestory(){
        // Unlike the time receiver, this one is unregistered without a guard, so call this method
        // once.
        mContext.unregisterReceiver(mReceiver);
        unregisterTimeReceiver();
    }




}
