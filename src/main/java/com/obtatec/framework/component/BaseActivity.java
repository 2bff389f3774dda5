/*
 * Base activity that keeps each instance in the shared ActivityStack from creation until
 * destruction and reports pause and resume to StatTracker, so the stack can find, count or finish
 * any live screen.
 */
package com.obtatec.framework.component;

import lorrotia.app.AmigoActivity;
import lorrotia.widget.AmigoMagicBar;

import android.os.Bundle;

import com.obtatec.quarivan.stats.StatTracker;

public class BaseActivity extends AmigoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed only after super.onCreate returns, and removed again in onDestroy, so the stack
        // holds each live instance exactly once.
        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);
    }

    /**
     * 若需要使用Magic版则子类需要重写此方法
     */
    public AmigoMagicBar getMagicBar() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatTracker.trackPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatTracker.trackResume(this);
    }
    
}
