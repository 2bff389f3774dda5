package com.obtatec.quarivan.constants;

import android.content.Context;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.channel.ChannelCodeHolder;
import com.obtatec.quarivan.framework.channel.ChannelHelper;
import com.zaltavia.statistics.ZaltaViaAgent;

/**
 * Routes statistics to Baidu StatService or ZaltaViaAgent. The choice is made once at class load and
 * cannot change while the process runs.
 */
public final class Logger {

    private static final boolean useBaiduStats;
    static StatKeys implementation;
    private static final String defaultEventLabel = "C";
    /**
     * Set after ZaltaVia is initialised, so later calls skip init.
     */
    private static volatile boolean zaltaViaInitialized = false;

    static {
        // Accessing Logger.implementation from the *StatKeys classes runs this block first, so
        // their static fields always read an initialised key set.
        useBaiduStats = !AppConfig.isAutoRefreshDisabled();
        if (useBaiduStats) {
            implementation = new StatKeysImpl();
        } else {
            implementation = new DefaultConstants();
        }
    }

    /**
     * Initialises ZaltaVia only when statistics are enabled in settings. While they stay disabled the
     * flag stays false and each later call checks again.
     */
    private static void initZaltaVia(Context context) {
        if (!zaltaViaInitialized && AppDataHolder.getInstance().getSettings().isStatisticsEnabled()) {
            ZaltaViaAgent.init(context);
            ZaltaViaAgent.setReportUncaughtExceptions(false);
            ZaltaViaAgent.setAssociateUserImprovementPlan(context, false);
            zaltaViaInitialized = true;
        }
        return;
    }

    /**
     * The Baidu path ignores the statistics setting. The ZaltaVia path runs only when that setting is
     * on and initialises ZaltaVia lazily first. onPause and the event methods follow the same
     * pattern.
     */
    public static void onResume(Context context) {
        if (useBaiduStats) {
            StatService.onResume(context);
        } else if (AppDataHolder.getInstance().getSettings().isStatisticsEnabled()) {
            initZaltaVia(context);
            ZaltaViaAgent.onResume(context);
        }
        return;
    }

    public static void onPause(Context context) {
        if (useBaiduStats) {
            StatService.onPause(context);
        } else if (AppDataHolder.getInstance().getSettings().isStatisticsEnabled()) {
            initZaltaVia(context);
            ZaltaViaAgent.onPause(context);
        }
        return;
    }

    public static void onEventWithLabel(Context context, String identifier, String label) {
        if (useBaiduStats) {
            StatService.onEvent(context, identifier, label);
        } else if (AppDataHolder.getInstance().getSettings().isStatisticsEnabled()) {
            initZaltaVia(context);
            ZaltaViaAgent.onEvent(context, identifier, label);
        }
        return;
    }

    /**
     * Under Baidu, the app key comes from ChannelHelper and the channel from ChannelCodeHolder.
     * Logs are sent on a time interval of 1.
     */
    public static void init(Context context) {
        if (useBaiduStats) {
            StatService.setAppKey(ChannelHelper.getChannelCode());
            StatService.setAppChannel(context, ChannelCodeHolder.getChannelCode(), true);
            StatService.setDebugOn(true);
            StatService.setSendLogStrategy(context, SendStrategyEnum.SET_TIME_INTERVAL, 1);
        } else {
            initZaltaVia(context);
        }
        return;
    }

    public static void onEventSimple(Context context, String identifier) {
        if (useBaiduStats) {
            // Baidu receives the fixed label "C", while ZaltaVia gets the event with no label.
            StatService.onEvent(context, identifier, defaultEventLabel);
        } else if (AppDataHolder.getInstance().getSettings().isStatisticsEnabled()) {
            initZaltaVia(context);
            ZaltaViaAgent.onEvent(context, identifier);
        }
        return;
    }
}
