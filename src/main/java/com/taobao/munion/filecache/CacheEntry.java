package com.taobao.munion.filecache;

/**
 * 缓存索引中的一个条目。
 */
public interface CacheEntry {
	String getKey();
}
