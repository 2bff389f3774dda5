/*
 * Holds the status icons and progress bar of one theme row, which ThemeListAdapter.getView fills
 * in. hideAllIcons resets them before the adapter shows the icon for the current state, and
 * setProgress is what updateProgress uses to move the bar.
 */
package com.obtatec.amiweathertheme;

import lorrotia.widget.AmigoProgressBar;

import android.view.View;
import android.widget.ImageView;

class ThemeViewHolder {
  final ThemeListAdapter adapter;
  ImageView installedIcon;
  ImageView deleteIcon;
  ImageView waitingIcon;
  ImageView downloadingIcon;
  ImageView downloadIcon;
  AmigoProgressBar progressBar;

  ThemeViewHolder(ThemeListAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  /**
   * All six view fields must already be assigned before this runs, because each one is
   * dereferenced here.
   */
  public void hideAllIcons() {
    deleteIcon.setVisibility(View.GONE);
    installedIcon.setVisibility(View.GONE);
    waitingIcon.setVisibility(View.GONE);
    downloadingIcon.setVisibility(View.GONE);
    downloadIcon.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    
    adapter.notifyDataSetChanged();
  }

  public void setProgress(int percent) {
    progressBar.setProgress(percent);
  }
}
