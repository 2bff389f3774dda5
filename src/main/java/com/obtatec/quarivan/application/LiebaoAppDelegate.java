/*
 * Delegate for the :liebaoservice process. On creation, and only when
 * AppConfig.isAnimationWidgetEnabled() is true, it logs the process name with its context and then
 * makes the three calls on com.cmcm.adsdk.a_2 in the order shown.
 */
package com.obtatec.quarivan.application;

import com.obtatec.quarivan.business.liebao.BitmapDownloader;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.channel.ChannelCodeHolder;
import com.obtatec.framework.component.BaseApplication;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.util.ProcessUtils;

class LiebaoAppDelegate extends BaseAppDelegate {

    private static final String TAG = "LiebaoApplication";

    /** 猎豹广告初始化 */
    private void initLiebaoAds() {
        Logger.log(TAG, " initLiebaoAd " + (ProcessUtils.getProcessName(getContext(), android.os.Process.myPid()) + "~~~~"+getContext()));
        com.cmcm.adsdk.a_2.a(new BitmapDownloader());
        // Uses getContext(), so it depends on RootApplication having called attachContext before
        // onAppCreate.
        com.cmcm.adsdk.a_2.d(getContext(), "YOUR_AD_MID", ChannelCodeHolder.getChannelCode());
        com.cmcm.adsdk.a_2.rz();
    }
    
    @Override
    public void onAppCreate(BaseApplication app) {
        super.onAppCreate(app);
        if(AppConfig.isAnimationWidgetEnabled()) {
            initLiebaoAds();
        }
    }
    
}
