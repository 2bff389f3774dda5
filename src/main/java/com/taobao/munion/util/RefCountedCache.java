/*
 * Reference-counted cache keyed by String: acquire returns the stored value and bumps its count,
 * or builds one with create and stores it with count 1; release lowers the count and removes the
 * entry when it reaches 0. Each entry is an Object[] of value and Integer count. The public
 * methods synchronize on the cache.
 */
package com.taobao.munion.util;

import java.util.HashMap;

public abstract class RefCountedCache {
	protected HashMap entries;

	public RefCountedCache() {
		entries = new HashMap();
	}

	private void incrementRef(String key) {
		Object[] entry = (Object[]) entries.get(key);
		if (entry != null) {
			int refCount = (Integer) entry[1];
			entry[1] = refCount + 1;
		}
	}

	private Object peekValue(String key) {
		Object[] entry = (Object[]) entries.get(key);
		if (entry != null) {
			return entry[0];
		}
		return null;
	}

	/**
	 * Returns the new count, 0 without change when the count is already 0, or -1 for an unknown
	 * key.
	 */
	protected int decrementRef(String key) {
		Object[] entry = (Object[]) entries.get(key);
		if (entry != null) {
			int refCount = (Integer) entry[1];
			if (refCount == 0) {
				return 0;
			}

			entry[1] = refCount - 1;
			return refCount - 1;
		}

		return -1;
	}

	protected abstract Object create(String key, Object param);

	/**
	 * Reads without changing the count.
	 */
	public synchronized Object get(String key) {
		return this.peekValue(key);
	}

	/**
	 * A null from create is returned but not stored, so the next acquire calls create again.
	 */
	public synchronized Object acquire(String key, Object param) {
		Object result = this.peekValue(key);
		if (result != null) {
			this.incrementRef(key);
		} else {
			result = this.create(key, param);
			if (result != null) {
				Object[] entry = new Object[] { result, 1 };
				entries.put(key, entry);
			}
		}

		return result;
	}

	public synchronized void clear() {
		entries.clear();
	}

	/**
	 * Example: two acquires give count 2; the first release leaves 1 and returns false, the second
	 * reaches 0, removes the entry and returns true. An unknown key returns false.
	 */
	public synchronized boolean release(String key) {
		if (this.decrementRef(key) == 0) {
			entries.remove(key);
			return true;
		}

		return false;
	}
}
