/*
 * A settings entry that shows a progress bar whose max and progress can be set before its view
 * exists. Until onCreateView inflates the layout and finds the bar, setMax and setProgress keep
 * their values in pending fields. onCreateView then applies those values, max first. Once the bar
 * exists, both setters go straight to it.
 */
package com.obtatec.quarivan.widget;

import lorrotia.preference.AmigoPreference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.obtatec.quarivan.R;
import com.obtatec.framework.log.Logger;

public class ProgressBarPreference extends AmigoPreference {
    private static final String TAG = "Weather_ProgressBarPreference";
    
    private ProgressBar mProgressBar;

    /**
     * A value of -1 means nothing is pending, so any value of -1 or below given before the view
     * exists is treated as none.
     */
    private int pendingProgress = -1;
    private int pendingMax = -1;

    private Context mContext;

    public ProgressBarPreference(Context context) {
        super(context);
        mContext = context;
    }

    public ProgressBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ProgressBarPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, android.R.attr.preferenceStyle);
        mContext = context;
    }
    @Override
    protected View onCreateView(ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.progress_preference, null, false);
        mProgressBar = (ProgressBar)rootView.findViewById(R.id.progress_bar);
        Logger.debug(TAG, "mProgressBar == null"+(mProgressBar == null));
        // The max goes first, so a pending progress above the default max of 100 is kept.
        if (pendingMax > -1) {
        mProgressBar.setMax(pendingMax);
        }
        if (pendingProgress > -1) {
            mProgressBar.setProgress(pendingProgress);
        }
        return rootView;
  }

    public void setMax(int max) {
        if (mProgressBar != null) {
        // Example: with progress 40 and a new max of 30, the bar clamps the restored progress to
        // 30.
        final int progress = mProgressBar.getProgress();
      //先将最大值置0再设置新的最大值，并保持当前进度。
        mProgressBar.setMax(0);
        mProgressBar.setMax(max);
        mProgressBar.setProgress(progress);
        } else {
            pendingMax = max;
        }
    }

    public void setProgress(int progress) {
        if (mProgressBar != null) {
        mProgressBar.setProgress(progress);
        } else {
            // This is stored only while no bar exists, and onCreateView applies it after any
            // pending max.
            pendingProgress = progress;
    }
  }
}
