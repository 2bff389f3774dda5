/*
 * Settings screen that sets up the action bar, backgrounds and a posted runnable for the content
 * view, logs which entrance opened it, and builds a confirmation dialog by id. It extends
 * BaseActivity directly, so the language redirect in ChineseEvnvironmentActivity does not run
 * here.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.BaseActivity;

public class ConfigurationActivity extends BaseActivity {
    
    /**
     * Dialog id that onCreateDialog handles itself; any other id falls through to the superclass.
     */
    public static final int DIALOG_CONFIRM = 1;
    
    private LinearLayout secondaryLayout;
    private LinearLayout contentLayout;
    private View contentView;
    
    /**
     * The parent of contentView must be a LinearLayout, because its params are cast to
     * LinearLayout.LayoutParams. The method adds the action bar height, plus the status bar height
     * from API 19, to the current top margin on every call.
     */
    final void adjustContentTopMargin() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView
                .getLayoutParams();
        if (Build.VERSION.SDK_INT >= 19) {// 19是android 4.4
            params.topMargin += getAmigoActionBar().getHeight()
                    + DisplayUtils.getStatusBarHeightPx();
        } else {
            params.topMargin += getAmigoActionBar().getHeight();
        }
        contentView.setLayoutParams(params);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AmigoTheme);
        AmigoActionBar actionBar = getAmigoActionBar();
        if(actionBar != null){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.configuration);
        }
        setContentView(R.layout.configuration);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        contentLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());
        secondaryLayout = (LinearLayout) findViewById(R.id.secondary_layout);
        secondaryLayout.setBackgroundResource(R.drawable.quarivan_bottombar_bg);
        contentView = findViewById(R.id.content_view);
        // contentView is assigned just above, so it exists before the runnable is queued.
        contentView.post(new ConfigurationRefreshRunnable(this));
        
        boolean isPushedJump = getIntent().getBooleanExtra("manual_push_jump", false);
        // The "manual_push_jump" extra chooses the statistics label, and a missing extra counts as
        // a normal entrance.
        String label = isPushedJump ? "manual_push_entrance" :"normal_entrance";
        Logger.onEventWithLabel(this, ChannelStatKeys.configurationKey, label);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DIALOG_CONFIRM:
                // Only DIALOG_CONFIRM is built here, and a new dialog is created each time from
                // the clear-cache string resources.
                dialog = new lorrotia.app.r(this, 1)
                .u(R.string.dialog_clear_cache_tip)
                .t(R.string.dialog_clear_cache_alert)
                .b(R.string.positive_string, null).ep();
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
}
