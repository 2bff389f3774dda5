package com.zaltavia.statistics.task;

import android.content.Context;

import com.zaltavia.statistics.core.StatisticsManager;
import com.zaltavia.statistics.crash.TableEmptyException;
import com.zaltavia.statistics.store.SessionRecord;
import com.zaltavia.statistics.util.SessionUtil;

// A screen came to the front: continue the last session, or open a new one when the app was away
// longer than the session interval; the screen's page starts
public class ResumeTask implements Runnable {
    private final Context context;
    private final String contextName;
    private final long time;

    public ResumeTask(Context context, String contextName, long time) {
        this.context = context;
        this.contextName = contextName;
        this.time = time;
    }

    @Override
    public void run() {
        SessionRecord session;
        try {
            session = SessionUtil.getLastSession();
            long lastActive = Math.max(session.getTime(), session.getLastQuitTime());
            if (SessionUtil.isNewSession(lastActive, time)) {
                session = SessionUtil.createSession(context, time, SessionUtil.getSessionFlag());
            }
        } catch (TableEmptyException ex) {
            session = SessionUtil.createSession(context, time, SessionUtil.getSessionFlag());
        }
        StatisticsManager.getInstance().setSessionId(session.getSessionId());
        new PageStartTask(context, contextName, time).run();
    }
}
