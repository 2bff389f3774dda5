package com.zaltavia.statistics.store;

import android.content.ContentValues;

import org.json.JSONObject;

import java.util.Map;

// One event as the app reports it; params are kept as a JSON object
public class EventInfo {
    private String name;
    private String sessionId;
    private Map params;
    private long timestamp;

    public void setName(String name) {
        this.name = name;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        values.put("name", name);
        values.put("params", params == null ? "{}" : new JSONObject(params).toString());
        values.put("timestamp", timestamp);
        return values;
    }
}
