package com.download.framework.file;

import java.io.Serializable;

/**
 * 队列中的一项；可序列化，DbTaskQueue 以序列化做深拷贝
 */
public interface BaseQueue extends Serializable {
}
