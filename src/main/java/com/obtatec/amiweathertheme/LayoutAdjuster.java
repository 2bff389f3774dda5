/*
 * A Runnable posted to the list view in onCreate, so the list's top margin is adjusted once after
 * layout.
 */
package com.obtatec.amiweathertheme;

class LayoutAdjuster implements Runnable {
  final ThemeActivity activity;

  LayoutAdjuster(ThemeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.adjustListTopMargin();
  }
}
