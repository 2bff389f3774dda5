/*
 * In-process singleton cache of at most 20 entries, each with an absolute expiry time, that evicts
 * the earliest-written key once the limit is passed. put and get honor the no-write and no-read
 * flag bits; get ignores its level argument, and clearAll and remove ignore their flags. Entries
 * are PendingRequest objects carrying the payload and an expiry timestamp, and keyOrder tracks
 * write order, kept in step with entries under the entries lock.
 */
package com.taobao.munion.net;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class MemoryCache {

  private static MemoryCache instance = null;

  public static final int FLAG_NO_READ = 1;

  public static final int FLAG_NO_WRITE = 2;

  public static final int FLAG_MEMORY_ONLY = 4;

  public static final int FLAG_DISK_ONLY = 8;

  public static final int FLAG_FORCE_REFRESH = 32;

  /**
   * Equal to FLAG_NO_READ, so get skips the lookup whenever bit 1 is set.
   */
  public static final int FLAG_READ_MASK = 1;

  public static final int FLAG_WRITE_MASK = FLAG_NO_WRITE;

  /**
   * 当前最大存储数
   */
  final int maxSize = 20;

  private final HashMap entries = new HashMap();

  private final ArrayList keyOrder = new ArrayList();

  private MemoryCache() {
  }

  /**
   * Created on first call; the method is synchronized, so only one instance is made.
   */
  public static synchronized MemoryCache getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new MemoryCache();
    return instance;
  }

  public void put(String key, Object payload, int storageFlags, int level, int ttl) {
    // 入口限制
    if (key == null || (FLAG_WRITE_MASK == (storageFlags & FLAG_WRITE_MASK))) {
      return;
    }

    // ttl is in milliseconds added to the current time, so a ttl of 60000 keeps the entry readable
    // for one minute.
    final PendingRequest entry = new PendingRequest(this, payload, level,
        System.currentTimeMillis() + ttl);
    synchronized (entries) {
      entries.put(key, entry);
      // Re-putting an existing key moves it to the end of keyOrder.
      keyOrder.remove(key);
      keyOrder.add(key);
      // At most one key is evicted per put, which is enough because each put adds at most one;
      // writing a 21st distinct key drops the earliest written one.
      if (entries.size() > maxSize) {
        final String oldKey = (String) keyOrder.remove(0);
        entries.remove(oldKey);
      }
    }

  }

  /**
   * Flags are ignored; both structures are always cleared and true is returned.
   */
  public boolean clearAll(int storageFlags) {
    synchronized (entries) {
      entries.clear();
      keyOrder.clear();
    }
    return true;
  }

  public boolean init(Context context) {
    return true;
  }

  public boolean remove(String key, int storageFlags) {
    synchronized (entries) {
      keyOrder.remove(key);
      entries.remove(key);
    }
    return true;
  }

  public boolean isAvailable() {
    return true;
  }

  public Object get(String key, int storageFlags, int level) {
    if (key == null) {
      return null;
    }
    // 需求不读
    if (FLAG_READ_MASK == (storageFlags & FLAG_READ_MASK)) {
      return null;
    }

    synchronized (entries) {
      final PendingRequest entry = (PendingRequest) entries.get(key);
      // 当前timestamp小于记录的缓存有效期, 认为缓存未过期, 否则认为过期.
      if ((entry != null) && (entry.timeMillis > System.currentTimeMillis())) {
        return entry.payload;
      } else {
        // Expired entries are not removed here; they stay until evicted, removed or overwritten.
        return null;
      }
    }
  }

  /**
   * Reports presence regardless of expiry or flags, so it can be true while get returns null.
   */
  public boolean containsKey(String key, int storageFlags) {
    synchronized (entries) {
      return entries.containsKey(key);
    }
  }

}
