package com.zaltavia.statistics.core;

import android.content.Context;

import com.zaltavia.statistics.database.LocalDatabaseHelper;

// Holds the agent's settings and the session in progress; its store opens on init
public class StatisticsManager {
    private static final long DEFAULT_SESSION_INTERVAL = 30 * 1000L;
    private static final StatisticsManager instance = new StatisticsManager();
    private static volatile boolean uploadEnabled = true;
    private static volatile boolean paused;
    private volatile long sessionInterval = DEFAULT_SESSION_INTERVAL;
    private volatile String sessionId = "";

    public static StatisticsManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        LocalDatabaseHelper.init(context);
    }

    public static void setUploadEnabled(boolean enabled) {
        uploadEnabled = enabled;
    }

    public static boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public static void setPaused(boolean isPaused) {
        paused = isPaused;
    }

    public void setSessionInterval(long millis) {
        sessionInterval = millis;
    }

    public long getSessionIntervalTime() {
        return sessionInterval;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String id) {
        sessionId = id;
    }
}
