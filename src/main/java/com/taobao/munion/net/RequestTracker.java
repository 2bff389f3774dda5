/*
 * Keeps a bounded list of at most ten URL-and-timestamp records for its owning request. record
 * appends until the list is full, then overwrites the record with the smallest timestamp.
 * isAllowed checks a new timestamp against the stored ones, and serialize writes lastReset
 * followed by the records as one comma-separated string. reset clears the list and lastReset but
 * leaves windowStart and total untouched.
 */
package com.taobao.munion.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class RequestTracker {

  final NetworkRequest owner;

  long windowStart;

  long total;
  long lastReset;

  List entries;

  static final int MAX_ENTRIES = 10;

  RequestTracker(NetworkRequest owner) {
    this.owner = owner;
    this.windowStart = 0L;
    this.total = 0L;
    this.lastReset = 0L;

    entries = new ArrayList();
  }

  Boolean isAllowed(long now) {
    // A time of zero is refused outright; while the list holds fewer than ten records, any other
    // time is allowed.
    if (now == 0L) return false;

    if (entries.size() < MAX_ENTRIES) return true;

    // Zero means "not set yet", so a leading stored timestamp of zero is replaced by the next
    // record's timestamp.
    long oldestTime = 0L;
    for (Iterator it = entries.iterator(); it.hasNext();) {
      CacheRecord item = (CacheRecord) it.next();
      if (oldestTime == 0L) {
        oldestTime = item.timestamp;
      } else {
        if (oldestTime > item.timestamp) {
          oldestTime = item.timestamp;
        }
      }
    }

    for (Iterator it = entries.iterator(); it.hasNext();) {
      CacheRecord item = (CacheRecord) it.next();
      // Allowed as soon as now is later than some stored timestamp, or equals one that is not the
      // oldest. For example, with stored times 5 to 14 and now equal to 9, the check passes at the
      // record holding 5.
      if (now > item.timestamp) {
        return true;
      } else if (now == item.timestamp) {
        if (item.timestamp > oldestTime) {
          return true;
        } else {
          if (entries.size() < MAX_ENTRIES) {
            return true;
          }
        }
      }
    }

    return false;
  }

  void reset() {
    lastReset = 0L;
    entries.clear();
  }

  /**
   * Adds an entry; once full, overwrites the one with the oldest timestamp.
   */
  void record(String url, long timestamp) {
    int size = entries.size();
    if (size < MAX_ENTRIES) {
      CacheRecord item = new CacheRecord(owner);
      item.key = url;
      item.timestamp = timestamp;
      entries.add(item);
    } else if (size == MAX_ENTRIES) {
      int index = 0;

      long oldestTime = 0L;
      for (int i = 0; i < size; i++) {
        CacheRecord item = (CacheRecord) entries.get(i);
        if (oldestTime == 0L) {
          oldestTime = item.timestamp;
          index = i;
        } else {
          if (oldestTime > item.timestamp) {
            oldestTime = item.timestamp;
            index = i;
          }
        }
      }
      CacheRecord item = (CacheRecord) entries.get(index);
      item.key = url;
      item.timestamp = timestamp;
    }
  }

  String serialize() {
    StringBuffer sb = new StringBuffer();

    sb.append(String.valueOf(lastReset)).append(",");
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      CacheRecord item = (CacheRecord) entries.get(i);
      // Each record becomes key_timestamp. For example, lastReset 0 and one record a at 7 give
      // "0,a_7", and an empty list gives "0,".
      sb.append(item.key).append("_").append(String.valueOf(item.timestamp));

      if (i != size - 1) sb.append(",");
    }

    return sb.toString();
  }

}
