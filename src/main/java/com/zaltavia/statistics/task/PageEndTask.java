package com.zaltavia.statistics.task;

import android.content.ContentValues;
import android.content.Context;

import com.zaltavia.statistics.database.LocalDatabaseHelper;

// Ends the latest open page of that name
public class PageEndTask implements Runnable {
    private final String pageName;
    private final long time;

    public PageEndTask(Context context, String pageName, long time) {
        this.pageName = pageName;
        this.time = time;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("end_time", time);
        LocalDatabaseHelper.getInstance().update("page", values,
                "_id = (SELECT MAX(_id) FROM page WHERE name = ? AND end_time = 0)",
                new String[]{pageName});
    }
}
