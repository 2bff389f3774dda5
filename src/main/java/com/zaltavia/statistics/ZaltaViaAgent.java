/*
 * Static entry point for collecting app statistics: each public call checks that the agent has
 * been initialized, stamps the current time, wraps the data in a task object and posts it to a
 * Handler on one background HandlerThread. Because that Handler runs tasks one at a time in
 * posting order, recording, flushing and error reporting happen off the caller's thread and in the
 * order the calls arrived. init (also reached through onResume) must run first; it loads the app
 * id, starts the thread, queues InitTask and only then sets the initialized flag. Until then every
 * tracking call just logs and returns.
 */
package com.zaltavia.statistics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.zaltavia.statistics.core.StatisticsManager;
import com.zaltavia.statistics.store.EventInfo;
import com.zaltavia.statistics.crash.CrashHandler;
import com.zaltavia.statistics.crash.DataException;
import com.zaltavia.statistics.task.ErrorReportTask;
import com.zaltavia.statistics.task.EventTask;
import com.zaltavia.statistics.task.FlushTask;
import com.zaltavia.statistics.task.PageEndTask;
import com.zaltavia.statistics.task.PageStartTask;
import com.zaltavia.statistics.task.ResumeTask;
import com.zaltavia.statistics.task.SessionTimerTask;
import com.zaltavia.statistics.util.AppInfoUtil;
import com.zaltavia.statistics.util.LogUtils;
import com.zaltavia.statistics.util.Utils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ZaltaViaAgent {
    private static final String TAG = ZaltaViaAgent.class.getSimpleName();
    /**
     * Read without locking by every public call; it is set only after the handler exists, so a
     * caller that sees true always finds a non-null handler.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * A Thread can be started only once, so startBackgroundThread must run at most once per
     * process; the initialized check in init guards this.
     */
    private static final HandlerThread backgroundThread = new HandlerThread("backgroud Handler thread");
    private static Handler handler;
    private static String channelId = "";
    private static String appId = "";
    private static String appVersion = "";

    static void initDeviceInfo(Context context) {
        Utils.collectDeviceInfo(context);
    }

    public static void setLocationEnabled(boolean doLocate) {
        if (isNotInitialized()) {
            LogUtils.info(TAG, LogUtils.describeCaller("setLocationEnabled") + "SDK not init");
            return;
        }

        Handler handler = ZaltaViaAgent.handler;
        LocationTask locationTask = new LocationTask(doLocate);
        handler.post(locationTask);
    }

    public static void setReportUncaughtExceptions(boolean isCrashEnable) {
        try {
            if (isNotInitialized()) {
                LogUtils.info(TAG, "setReportUncaughtExceptions , SDK not initialized");
                return;
            }

            LogUtils.debug(TAG, LogUtils.describeCaller("setReportUncaughtExceptions") + isCrashEnable);
            CrashHandler.setIsReportUncaughtException(isCrashEnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The interval is not applied here; it is handed to the background thread like the other
     * tasks.
     */
    public static void setContinueSessionMillis(long milliseconds) {
        try {
            if (isNotInitialized()) {
                LogUtils.info(TAG, LogUtils.describeCaller("setContinueSessionMillis") + "SDK not init");
                return;
            }

            Handler handler = ZaltaViaAgent.handler;
            SessionIntervalTask sessionIntervalTask = new SessionIntervalTask(milliseconds);
            handler.post(sessionIntervalTask);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applied directly on the caller's thread rather than through the handler, so it takes effect
     * before any queued tasks run.
     */
    public static void setAssociateUserImprovementPlan(Context context, boolean isOpen) {
        try {
            if (isNotInitialized()) {
                LogUtils.info(TAG, LogUtils.describeCaller("setAssociateUserImprovementPlan") + "SDK not init");
                return;
            }

            StatisticsManager.setUploadEnabled(isOpen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getContextName(Context context) {
        return context.getClass().getSimpleName();
    }

    /**
     * Turns a null channel id into "", so callers never receive null.
     */
    public static String getChannelID() {
        if (Utils.isNullOrEmpty(channelId))
            return "";

        return channelId;
    }

    public static String getAppID() {
        return appId;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    static void loadAppVersion(Context context) {
        ZaltaViaAgent.appVersion = AppInfoUtil.getAppVersion(context);
    }

    /**
     * A channel id already supplied through the three-argument init is kept; AppInfoUtil is asked
     * only when the field is null or empty.
     */
    static void loadChannelId(Context context) {
        if (Utils.isNullOrEmpty(channelId))
            ZaltaViaAgent.channelId = AppInfoUtil.getChannelId(context);

        LogUtils.info(TAG, "ChannelID = " + channelId);
    }

    /**
     * The app id passed to the three-argument init takes precedence; if neither source gives a
     * non-empty id, the DataException makes init fail.
     */
    private static void loadAppId(Context context) throws DataException {
        if (Utils.isNullOrEmpty(appId))
            ZaltaViaAgent.appId = AppInfoUtil.getAppId(context);

        if (Utils.isNullOrEmpty(appId))
            throw new DataException("appid is null");
    }

    private static boolean isInitialized() {
        return initialized.get();
    }

    private static boolean isNotInitialized() {
        return !isInitialized();
    }

    private static void markInitialized() {
        initialized.set(true);
    }


    static void initConfig(Context context) {
        StatisticsManager.init(context);
    }


    /**
     * Synchronized so two threads cannot both pass the initialized check and start the thread
     * twice; a second call after success returns at once.
     */
    public static synchronized void init(Context context) {
        try {
            if (isInitialized()) {
                return;
            }

            final Context finalContext = context.getApplicationContext();
            // Runs before the thread is started, so a missing app id stops init before any
            // background state exists.
            loadAppId(finalContext);

            startBackgroundThread();

            postInitTask(finalContext);

            // Set last: the handler is assigned and InitTask is already queued, so any task posted
            // after this point runs after InitTask.
            markInitialized();

            LogUtils.info(TAG, "init completed, APP ID is " + appId);
        } catch (DataException ex) {
            // A missing app id is rethrown unchecked so the caller of this overload sees the
            // failure; any other exception is only printed.
            throw new RuntimeException("app id is null");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The fields are written before init(context) so loadAppId and loadChannelId see them. The
     * lock is reentrant, so the nested synchronized call does not block. A RuntimeException from
     * the inner init is caught below and only printed, so this overload does not throw for an
     * empty app id.
     */
    public static synchronized void init(Context context, String appId, String channelId) {
        try {
            if (isInitialized()) {
                return;
            }

            ZaltaViaAgent.appId = appId;
            ZaltaViaAgent.channelId = channelId;

            init(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private static void startBackgroundThread() {
        ZaltaViaAgent.backgroundThread.start();
        // getLooper blocks until the started thread has created its Looper, so the Handler is
        // always bound to a live looper.
        ZaltaViaAgent.handler = new Handler(ZaltaViaAgent.backgroundThread.getLooper());
    }

    private static void postInitTask(Context context) {
        InitTask initTask = new InitTask(context);
        handler.post(initTask);
    }

    static void postFlushTask() {
        FlushTask flushTask = new FlushTask();
        handler.post(flushTask);
    }

    /**
     * The timestamp is taken on the caller's thread, so the recorded time is when onResume was
     * called, not when the task runs.
     */
    private static void postSessionResume(Context context) {
        String context_name = getContextName(context);
        long currentTime = System.currentTimeMillis();
        ResumeTask resumeTask = new ResumeTask(context.getApplicationContext(), context_name, currentTime);
        handler.post(resumeTask);
    }

    /**
     * Replaces the process-wide default handler used by every thread that has no handler of its
     * own.
     */
    static void installExceptionHandler(Context context) {
        Thread.UncaughtExceptionHandler defaultHandle = CrashHandler.getInstance(context);
        Thread.setDefaultUncaughtExceptionHandler(defaultHandle);
    }

    /**
     * Only the context's class name and the current time are queued, so the task keeps no
     * reference to the context.
     */
    private static void postSessionPause(Context context) {
        String context_name = getContextName(context);
        SessionTimerTask sessionTimerTask = SessionTimerTask.create(context_name, System.currentTimeMillis());

        handler.post(sessionTimerTask);
    }

    /**
     * The event is stamped with the current time here, before queuing, so events keep their call
     * order and timing even if the queue is busy.
     */
    private static void postEvent(Context final_context, String event_name, String session, Map properties) {
        EventInfo eventInfo = new EventInfo();
        eventInfo.setName(event_name);
        eventInfo.setSessionId(session);
        eventInfo.setParams(properties);
        eventInfo.setTimestamp(System.currentTimeMillis());
        EventTask eventTask = new EventTask(final_context, eventInfo);
        handler.post(eventTask);

    }

    /**
     * The context is passed as given, not converted to the application context.
     */
    private static void postPageStart(Context context, String contextName) {
        PageStartTask pageStartTask = new PageStartTask(context, contextName, System.currentTimeMillis());
        handler.post(pageStartTask);
    }

    private static void postPageEnd(Context context, String contextName) {
        PageEndTask pageEndTask = new PageEndTask(context, contextName, System.currentTimeMillis());
        handler.post(pageEndTask);
    }

    private static void postError(Context context, Throwable ex) {
        long timestamp = System.currentTimeMillis();
        ErrorReportTask errorReportTask = new ErrorReportTask(context.getApplicationContext(), ex, timestamp);
        handler.post(errorReportTask);
    }

    public static void onError(Context context, Throwable ex) {
        try {
            if (isNotInitialized()) {
                LogUtils.info(TAG, "onError , SDK not initialized");
                return;
            }

            postError(context, ex);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void onPageEnd(Context context, String pageName) {

        try {
            if (isNotInitialized()) {
                LogUtils.info(TAG, LogUtils.describeCaller("onPageEnd") + "SDK not init");
                return;
            }

            postPageEnd(context, pageName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static void onPageStart(Context context, String pageName) {

        try {
            if (isNotInitialized()) {
                LogUtils.info(TAG, LogUtils.describeCaller("onPageStart") + "SDK not init");
                return;
            }

            postPageStart(context, pageName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Sends an empty session id and no properties.
     */
    public static void onEvent(Context context, String eventName) {
        onEvent(context, eventName, "");
    }

    public static void onEvent(Context context, String eventName, String sessionId) {
        onEvent(context, eventName, sessionId, null);
    }

    /**
     * properties may be null through the shorter overloads. The application context is queued
     * instead of the caller's context.
     */
    public static void onEvent(Context context, String eventName, String session, Map properties) {
        try {
            if (isNotInitialized()) {
                LogUtils.info(TAG, "onEvent , SDK not initialized");
                return;
            }
            postEvent(context.getApplicationContext(), eventName, session, properties);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The pause task is posted before the paused flag is changed.
     */
    public static void onPause(Context context) {

        try {
            if (isNotInitialized()) {
                LogUtils.info(TAG, "onPause , SDK not initialized");
                return;
            }

            postSessionPause(context);
            StatisticsManager.setPaused(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Calls init first, so a resume before any explicit init still starts the agent and creates
     * the handler that postSessionResume needs. With no app id in the manifest the
     * RuntimeException is caught below and the following post then fails on the missing handler,
     * which is also only printed.
     */
    public static void onResume(Context context) {
        try {
            init(context);
            postSessionResume(context);
            StatisticsManager.setPaused(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
