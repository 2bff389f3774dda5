/*
 * Stand-in for the Picks ad SDK's entry point (an SDK no registry serves): it holds the
 * application's context; an ad request brings no ad.
 */
package com.picksinit;

import android.app.ActivityThread;
import android.content.Context;

import com.alterel.ui.app.market.Ad;

public class PicksMob {
    private static final PicksMob instance = new PicksMob();

    public static PicksMob getInstance() {
        return instance;
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }

    public void loadad(int placementId, ICallBack callBack, int loadSize, int type) {
        callBack.onPreExecute();
        callBack.onLoadError(new ErrorInfo("no ad"));
    }

    public void onClickAdNoDialog(Context context, String placementId, Ad ad, ClickAdFinishListener listener) {
        listener.onClickFinish(null);
    }

    public void reportRender(Ad ad, String placementId, String renderTag, int renderCode) {
    }
}
