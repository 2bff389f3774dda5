package com.zaltavia.statistics.task;

import android.content.ContentValues;
import android.content.Context;

import com.zaltavia.statistics.core.StatisticsManager;
import com.zaltavia.statistics.database.LocalDatabaseHelper;

public class PageStartTask implements Runnable {
    private final String pageName;
    private final long time;

    public PageStartTask(Context context, String pageName, long time) {
        this.pageName = pageName;
        this.time = time;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("session_id", StatisticsManager.getInstance().getSessionId());
        values.put("name", pageName);
        values.put("start_time", time);
        LocalDatabaseHelper.getInstance().insert("page", null, values);
    }
}
