package com.taobao.munion.filecache;

/**
 * 带时间戳的缓存索引条目，文本形式为"13位毫秒时间-键"。
 */
public class TimestampedEntry implements CacheEntry {
	private String key;
	private long timestamp;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void reset() {
		timestamp = 0;
	}

	@Override
	public String toString() {
		return timestamp + "-" + key;
	}
}
