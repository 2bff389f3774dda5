/*
 * Load callback that uses the result to decide whether the PromoterView entrance is shown and
 * clickable. It also updates the new-item tips, sets the title and attaches the click action that
 * opens the promoters. Visibility rules differ by landing type.
 */
package com.umeng.newxp.view;

import android.view.View;

import com.umeng.newxp.LandingType;
import com.umeng.newxp.c.LoadCallback;
import com.umeng.newxp.service.EntranceListener;
import com.umeng.newxp.b.ResultCallback;
import com.umeng.newxp.view.handler.UMHandleRelativeLayout;

import java.util.List;

class ResultHandler implements LoadCallback {
    final PromoterView host;
    final EntranceListener callback;
    final ResultCallback listener;

    ResultHandler(PromoterView host, EntranceListener callback,
            ResultCallback listener) {
        this.host = host;
        this.callback = callback;
        this.listener = listener;
    }

    /**
     * Each load builds a fresh OpenPromoterAction, so its cached item list starts empty again.
     */
    private Runnable createAction(ResultCallback listener) {
        return new OpenPromoterAction(this, listener);
    }

    public void onLoaded(int local, List arg1) {

        // For WAP and ALI landings the list is ignored: any non-zero result shows the entrance,
        // and the stored newTips count is reported directly.
        if (LandingType.WAP == host.config.landingType
                || LandingType.ALI == host.config.landingType) {
            if (local != 0) {
                host.entranceView.setVisibility(View.VISIBLE);
                host.entranceView.setClickable(true);
                if (callback != null)
                    callback.onShow();
            } else {
                host.entranceView.setVisibility(View.INVISIBLE);
                host.entranceView.setClickable(false);
            }
            if (listener != null)
                listener.onResult(host.config.newTips);
        } else {
            // Other landings pass the list to updateNewTips, and when local is 2 no listener is
            // passed.
            if (arg1 != null && arg1.size() > 0) {
                if (local == 2) {
                    host.config.updateNewTips(host.context, arg1, null,
                            7);
                } else {
                    host.config.updateNewTips(host.context, arg1, listener,
                            7);
                }
            }

            // Example: local 1 with an empty list hides the entrance, unlike the WAP and ALI
            // branch.
            if (local != 0 && arg1 != null && arg1.size() > 0) {
                host.entranceView.setVisibility(View.VISIBLE);
                host.entranceView.setClickable(true);
                if (callback != null)
                    callback.onShow();
            } else {
                host.entranceView.setVisibility(View.INVISIBLE);
                host.entranceView.setClickable(false);
            }
        }

        if (host.titleView != null) {
            host.titleView.setText(host.config.entranceText);
        }

        Runnable action = createAction(listener);
        // A UMHandleRelativeLayout takes the action through its own setter; any other view gets a
        // click listener that runs the same action.
        if (host.entranceView instanceof UMHandleRelativeLayout) {
            ((UMHandleRelativeLayout) host.entranceView).setClickAction(action);
        } else {
            host.entranceView.setOnClickListener(new ResultClickListener(this, action));
        }
        // The animation needs an icon image or background, a visible entrance and display type 7.
        if ((host.iconView.getDrawable() != null || host.iconView.getBackground() != null)
                && host.entranceView.getVisibility() == View.VISIBLE
                && 7 == host.config.displayType) {
            host.playEntranceAnimation();
        }

    }
}
