/*
 * Starts theme downloads in the background by attaching a VideoBackgroundListener to
 * NetworkCenter, which then reacts to every later Wi-Fi change. startDownload does nothing when
 * BuildFlags is enabled or an offline config is stored. The downloading flag lets only the first
 * call that passes both checks attach a listener, so repeated calls never add a second one.
 */
package com.obtatec.quarivan.framework.g;

import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.framework.network.NetworkCenter;

public final class AutoDownloadVideoManager {

    private static final String logTag = "Weather_AutoDownloadVideo";
    
    private PreferenceStorage cache;

    private boolean downloading;

    AutoDownloadVideoManager() {
    }

    public static AutoDownloadVideoManager getInstance() {
        return AutoDownloadVideoManagerHolder.instance;
    }

    private PreferenceStorage getCache() {
        // Built on first use from NetworkCenter's context, then reused for every later check.
        if (cache == null) {
            cache = new PreferenceStorage(NetworkCenter.getInstance().getContext());
        }

        return cache;
    }

    public void startDownload() {
        if (BuildFlags.isEnabled()) {
            return;
        }
        
        if (getCache().hasOfflineConfig()) {
            return;
        }
        
        NetworkCenter mNet = NetworkCenter.getInstance();
        if (!downloading) {
            downloading = true;
            mNet.addListener(new VideoBackgroundListener(this));
        }
    }
}
