/*
 * Holds one row's views and is stored as the row view's tag. ThemeListAdapter.getView fills the
 * fields on every bind, and the click listeners and updateProgress then change their visibility
 * and progress.
 */
package com.obtatec.amiweathertheme;

import lorrotia.widget.AmigoProgressBar;

import android.view.View;
import android.widget.ImageView;

class ViewHolder {

    ImageView downloadButton;
    
    ImageView appliedIcon;
    
    ImageView applyButton;
    
    ImageView resumeButton;
    
    ImageView cancelButton;
    
    final ThemeListAdapter adapter;
    
    AmigoProgressBar progressBar;
    
    ViewHolder (ThemeListAdapter adapter) {
        this.adapter = adapter;
    }
    
    /**
     * Hides every button and the progress bar.
     */
    public void resetViews() {
        applyButton.setVisibility(View.GONE);
        appliedIcon.setVisibility(View.GONE);
        resumeButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public void setProgress(int progress) {
        // Called from ThemeListAdapter.updateProgress with the value from the download callback,
        // passed through unchanged.
        progressBar.setProgress(progress);
    }
};
