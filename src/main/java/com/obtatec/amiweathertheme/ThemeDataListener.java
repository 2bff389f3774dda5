/*
 * Storage listener that rebinds the theme list both when storage becomes enabled and when it
 * becomes disabled.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.framework.storage.StorageListener;

class ThemeDataListener implements StorageListener {
  final ThemeActivity activity;

  ThemeDataListener(ThemeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEnabled() {
    activity.adapter.notifyDataSetChanged();
  }

  @Override
  public void onDisabled() {
    activity.adapter.notifyDataSetChanged();
  }
}
