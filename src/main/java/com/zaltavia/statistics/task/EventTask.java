package com.zaltavia.statistics.task;

import android.content.Context;

import com.zaltavia.statistics.core.StatisticsManager;
import com.zaltavia.statistics.database.LocalDatabaseHelper;
import com.zaltavia.statistics.store.EventInfo;
import com.zaltavia.statistics.util.Utils;

// Stores one event; an event given no session joins the session in progress
public class EventTask implements Runnable {
    private final EventInfo eventInfo;

    public EventTask(Context context, EventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    @Override
    public void run() {
        if (Utils.isNullOrEmpty(eventInfo.getSessionId())) {
            eventInfo.setSessionId(StatisticsManager.getInstance().getSessionId());
        }
        LocalDatabaseHelper.getInstance().insert("event", null, eventInfo.toContentValues());
    }
}
