package com.taobao.munion.filecache;

/**
 * 缓存索引条目的格式：版本号，由文本解析出条目，按操作（1、2刷新时间，3重置，4新建）更新条目。
 */
public interface EntryFactory {
	int getVersion();

	CacheEntry update(String key, CacheEntry entry, int operation, long timestamp);

	CacheEntry parse(byte[] v, int offset, int length);
}
