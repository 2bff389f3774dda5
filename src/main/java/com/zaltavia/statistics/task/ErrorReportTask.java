package com.zaltavia.statistics.task;

import android.content.ContentValues;
import android.content.Context;

import com.zaltavia.statistics.core.StatisticsManager;
import com.zaltavia.statistics.database.LocalDatabaseHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

// Stores an error with its stack trace
public class ErrorReportTask implements Runnable {
    private final Throwable error;
    private final long timestamp;

    public ErrorReportTask(Context context, Throwable error, long timestamp) {
        this.error = error;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        ContentValues values = new ContentValues();
        values.put("session_id", StatisticsManager.getInstance().getSessionId());
        values.put("content", writer.toString());
        values.put("timestamp", timestamp);
        LocalDatabaseHelper.getInstance().insert("error", null, values);
    }
}
