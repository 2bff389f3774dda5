/*
 * Turns a page selection into a delayed background change: each onPageSelected cancels any pending
 * message 1, then sends a new one for the selected page 400 ms later. Swiping through pages 1, 2
 * and 3 in under 400 ms reaches PreviewHandler only once, with arg1 equal to 3.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Message;
import android.support.v4.view.ViewPager;

/**
 * 预览页面ViewPager的页面改变监听器。负责在用户切换城市后发出指令，延迟更新
 * 城市数据。
 */
class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final PreviewActivity activity;

    /**
     * 构造函数，初始化页面改变监听器。
     * 
     * @param activity 使用该监听器的Activity
     */
    PreviewPageChangeListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // 按照当前位置获取城市ID
        activity.mHandler.removeMessages(1);
        Message message = activity.mHandler.obtainMessage(1);
        message.arg1 = position;
        String currentKey = (String) activity.cityNames.get(position);
        // currentPosition is set at once, not after the delay. It holds the parsed code mapped
        // from the page's city name, not the page index, and a non-numeric code throws
        // NumberFormatException.
        activity.currentPosition = Integer.parseInt((String) activity.cityCodes.get(currentKey));
        activity.mHandler.sendMessageDelayed(message, 400L);
    }
}
