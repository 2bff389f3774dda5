/*
 * Routes usage statistics to one of two backends, chosen once from a build flag: Baidu's
 * StatService, or the statistics agent (ZaltaViaAgent) gated by the runtime config. The same flag picks the key
 * set whose strings the constant classes expose, so event ids always follow the active backend.
 * Each track call checks the flag again. The second backend is initialized lazily on first use,
 * while statistics are enabled.
 */
package com.obtatec.quarivan.stats;

import android.content.Context;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.quarivan.framework.channel.ChannelHelper;
import com.obtatec.quarivan.framework.channel.ChannelCodeHolder;
import com.obtatec.framework.log.Logger;
import com.zaltavia.statistics.ZaltaViaAgent;

public final class StatTracker {
    private static final boolean baiduEnabled = !BuildFlags.isBaiduStatDisabled();
    /**
     * Volatile, so a thread that reads true also sees the setup calls made before the flag was
     * written.
     */
    private static volatile boolean initialized = false;

    /**
     * Package-private and assigned only in the static block. LifeIndexConstants, ActionConstants
     * and ShareConstants read it, which forces this class to initialize before them.
     */
    static KeySet keys;

    static {
        if (baiduEnabled) {
            keys = new DefaultKeySet();
        } else {
            keys = new NamedKeySet();
        }
    }

    /**
     * With Baidu, the app key comes from the cached channel code and the channel from
     * ChannelCodeHolder. Otherwise only the second backend is set up, and that setup is skipped
     * while the config disables statistics.
     */
    public static void init(Context context) {
        if (baiduEnabled) {
            final String appKey = ChannelHelper.getChannelCode();
            Logger.verbose("baidukey", appKey + " " + ChannelCodeHolder.getChannelCode());
            StatService.setAppKey(appKey);
            StatService.setAppChannel(context, ChannelCodeHolder.getChannelCode(), true);
            StatService.setDebugOn(true);
            StatService.setSendLogStrategy(context, SendStrategyEnum.SET_TIME_INTERVAL, 1);
        } else {
            ensureInitialized(context);
        }
    }

    public static void trackEvent(Context context, String eventId) {
        if (baiduEnabled) {
            BaiduStats.trackEvent(context, eventId);
        } else {
            // Only the second backend honours isStatEnabled; the Baidu path sends regardless of
            // it.
            if (AppDataHolder.getInstance().getSettings().isStatisticsEnabled()) {
                ensureInitialized(context);
                ZaltaViaAgent.onEvent(context, eventId);
            }
        }
    }

    public static void trackEventWithLabel(Context context, String key, String label) {
        if (baiduEnabled) {
            BaiduStats.trackEventWithLabel(context, key, label);
        } else {
            if (AppDataHolder.getInstance().getSettings().isStatisticsEnabled()) {
                ensureInitialized(context);
                ZaltaViaAgent.onEvent(context, key, label);
            }
        }
    }

    public static void trackResume(Context context) {
        if (baiduEnabled) {
            StatService.onResume(context);
        } else {
            if (AppDataHolder.getInstance().getSettings().isStatisticsEnabled()) {
                ensureInitialized(context);
                ZaltaViaAgent.onResume(context);
            }
        }
    }

    public static void trackPause(Context context) {
        if (baiduEnabled) {
            StatService.onPause(context);
        } else {
            if (AppDataHolder.getInstance().getSettings().isStatisticsEnabled()) {
                ensureInitialized(context);
                ZaltaViaAgent.onPause(context);
            }
        }
    }

    private static void ensureInitialized(Context context) {
        // If statistics are disabled, the flag stays false, so a later call retries setup once
        // they are turned on.
        if (initialized == false) {
            if (AppDataHolder.getInstance().getSettings().isStatisticsEnabled()) {
                ZaltaViaAgent.init(context);
                ZaltaViaAgent.setReportUncaughtExceptions(false);
                ZaltaViaAgent.setAssociateUserImprovementPlan(context, false);
                initialized = true;
            }
        }
    }

}
