package com.taobao.munion.pingback;

import java.util.ArrayList;

/**
 * Keeps trimmed, non-blank, distinct strings; duplicate checks are linear in size.
 */
public class UniqueStringList {
  String key;
  int hits = 0;
  public ArrayList items;

  public UniqueStringList(final String itemKey) {
    this.key = itemKey;
    this.items = new ArrayList();

  }

  public int size() {
    return (items != null) ? items.size() : 0;
  }

  // adds the trimmed value unless it is blank or already present
  public void add(final String value) {

    // Duplicates are compared after trimming, so " a" and "a" count as one.
    if (value != null && value.trim().length() > 0 && !items.contains(value.trim())) {
      items.add(value.trim());
    }
  }
}
