package com.zaltavia.statistics.store;

import android.content.ContentValues;
import android.database.Cursor;

import com.zaltavia.statistics.util.DbUtil;

// One row of the session table
public class SessionRecord {
    private String sessionId = "";
    private long duration;
    private long interval;
    private long time;
    private int launch;
    private long lastQuitTime;

    public static SessionRecord fromCursor(Cursor cursor) {
        SessionRecord record = new SessionRecord();
        record.sessionId = DbUtil.getString(cursor, "session_id");
        record.time = DbUtil.getLong(cursor, "start_time");
        record.lastQuitTime = DbUtil.getLong(cursor, "last_quit_time");
        record.duration = DbUtil.getLong(cursor, "duration");
        record.interval = DbUtil.getLong(cursor, "session_interval");
        record.launch = DbUtil.getInt(cursor, "launch");
        return record;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        values.put("start_time", time);
        values.put("last_quit_time", lastQuitTime);
        values.put("duration", duration);
        values.put("session_interval", interval);
        values.put("launch", launch);
        return values;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setLaunch(int launch) {
        this.launch = launch;
    }

    public long getLastQuitTime() {
        return lastQuitTime;
    }
}
