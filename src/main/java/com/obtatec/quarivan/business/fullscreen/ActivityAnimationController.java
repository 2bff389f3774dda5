package com.obtatec.quarivan.business.fullscreen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Shows the full-screen animation in FullScreenActivity instead of a window overlay (the
 * manager's ACTIVITY mode): onStart opens the activity, which takes contentView; each tick redraws
 * the view, and onStop closes the activity.
 */
class ActivityAnimationController extends AnimationController {
    final View contentView;
    private Activity mActivity;

    ActivityAnimationController(FullScreenView view) {
        super(view);
        contentView = view;
    }

    void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void onStart() {
        Intent intent = new Intent(appContext, FullScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    @Override
    protected void onTick() {
        mView.postInvalidate();
    }

    @Override
    protected void onStop() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
