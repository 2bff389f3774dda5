/*
 * Shows crash entries in a list, with a text view for the empty case. A CrashFileScanner is
 * started on the background pool once the views have been looked up. emptyShown records which of
 * the two views is visible, and Back first swaps the empty view back to the list before it leaves.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoListView;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.executor.ThreadPools;

public class CrashListActivity extends BaseActivity {

    /**
     * Created on the main thread while the activity is constructed, so its messages run there.
     * onDestroy clears all of its callbacks and messages.
     */
    Handler mHandler = new Handler();
    AmigoListView crashListView;
    TextView emptyView;
    private boolean emptyShown;

    /**
     * Changes views, so it must run on the main thread. It is package-private, so other classes in
     * this package can call it.
     */
    final void setEmptyState(boolean empty) {
        emptyShown = empty;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        crashListView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void initViews() {
        // Any exception from the action bar setup, including a missing bar, is swallowed so that
        // the view lookups below still run.
        try {
            AmigoActionBar actionBar = getAmigoActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Crash List Activity");
        } catch (Exception e) {
        }
        emptyView = (TextView) findViewById(R.id.empty);
        crashListView = (AmigoListView) findViewById(R.id.crash_list);
    }

    @Override
    public void onBackPressed() {
        if (emptyShown) {
            setEmptyState(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AmigoTheme);
        setContentView(R.layout.crash_list);
        initViews();
        // Started after initViews, so both views are assigned before scanning begins.
        ThreadPools.executeOnBackgroundPool(new CrashFileScanner(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

}
