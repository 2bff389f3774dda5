package com.download.logic.basic;

/**
 * 下载队列长度变化（含正在下载的一项）
 */
public interface QueueListener {
    void onQueueSizeChanged(int queueSize);
}
