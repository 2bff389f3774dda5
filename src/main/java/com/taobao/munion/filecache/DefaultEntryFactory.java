/*
 * Creates and updates timestamped cache entries and parses them from UTF-8 bytes laid out as a
 * 13-digit timestamp, a dash and the key.
 */
package com.taobao.munion.filecache;

import java.io.UnsupportedEncodingException;

public class DefaultEntryFactory implements EntryFactory {

	@Override
	public int getVersion() {
		return 14;
	}

	@Override
	public CacheEntry update(String key, CacheEntry entry,
			int operation, long timestamp) {
		TimestampedEntry tent = (TimestampedEntry)entry;
		// Operations 1 and 2 only restamp the entry, 3 resets it and 4 replaces it with a fresh
		// keyed entry; any other code returns the passed entry unchanged.
		switch (operation) {
		case 1:
			tent.setTimestamp(timestamp);
			break;
		case 2:
			tent.setTimestamp(timestamp);
			break;
		case 3:
			tent.reset();
			break;
		case 4:
			tent = new TimestampedEntry();
			tent.setKey(key);
			tent.setTimestamp(timestamp);
			break;
		}
		return tent;
	}

	@Override
	public CacheEntry parse(byte[] v, int offset, int length) {
		CacheEntry ent = null;
		String raw = null;
		try {
			raw = new String(v, offset, length, "UTF-8");
			// layout: 13-digit timestamp, '-', key
			if (raw.charAt(13) == '-') {
				TimestampedEntry tent = new TimestampedEntry();
				long timestamp;
				try {
					timestamp = Long.parseLong(raw.substring(0, 13));
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				tent.setTimestamp(timestamp);
				tent.setKey(new String(raw.substring(14)));
				ent = tent;
			} else {
				ent = null;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ent;
	}

}
