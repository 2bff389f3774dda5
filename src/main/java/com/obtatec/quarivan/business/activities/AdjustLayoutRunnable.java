/*
 * Runnable that calls WeatherPagerAdapter.adjustLayout on one page's city text view when the
 * view's queue runs it.
 */
package com.obtatec.quarivan.business.activities;

import android.widget.TextView;

class AdjustLayoutRunnable implements Runnable {
  final WeatherPagerAdapter adapter;
  final TextView textView;
  AdjustLayoutRunnable(WeatherPagerAdapter adapter, TextView textView) {
    this.adapter = adapter;
    this.textView = textView;
  }
  
  @Override
  public void run() {
    adapter.adjustLayout(textView);
  }
}
