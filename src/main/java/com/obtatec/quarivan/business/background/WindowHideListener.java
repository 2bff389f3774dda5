package com.obtatec.quarivan.business.background;

/**
 * 事件监听
 *
 */
public interface WindowHideListener {
    /**
     * 事件分发
     * 
     */
    void onWindowHide(boolean isHide);
}
