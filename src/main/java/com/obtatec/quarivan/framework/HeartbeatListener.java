/*
 * Callback that HeartbeatManager.triggerUpdate calls on its one registered listener.
 */
package com.obtatec.quarivan.framework;

public interface HeartbeatListener {

    /**
     * 定时更新事件发生时的回调
     */
    void onHeartbeat();
}
