/*
 * Groups registry values into per-key UniqueStringList buckets. Null or blank keys are skipped,
 * and duplicate or blank values are dropped by the list's add. getBuckets hands out the live map,
 * and reset clears it.
 */
package com.taobao.munion.pingback;

import java.util.HashMap;

public class StringListMap implements Resettable {

  private HashMap buckets;

  /**
   * default constructure capacity will be 7
   */
  public StringListMap() {
    buckets = new HashMap(7);
  }

  public HashMap getBuckets() {
    return buckets;
  }

  public void onEvent(TrackerRegistry registry) {
    if (registry != null) {
      String key = registry.key;
      if (key != null && key.trim().length() > 0) {
        // The first value for a key creates that key's list, so each non-blank key maps to one
        // list.
        UniqueStringList list = (UniqueStringList) buckets.get(key);
        if (list != null) {
          list.add(registry.value);
        } else {
          list = new UniqueStringList(key);
          list.add(registry.value);
          buckets.put(key, list);
        }
      }
    }
  }


  @Override
  public void reset() {
    buckets.clear();
  }

}
