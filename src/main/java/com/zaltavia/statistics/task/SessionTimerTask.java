package com.zaltavia.statistics.task;

import com.zaltavia.statistics.util.SessionUtil;

// A screen went away: the session's quit time and duration move on, the screen's page ends and
// what is stored is uploaded
public class SessionTimerTask implements Runnable {
    private final String contextName;
    private final long time;

    private SessionTimerTask(String contextName, long time) {
        this.contextName = contextName;
        this.time = time;
    }

    public static SessionTimerTask create(String contextName, long time) {
        return new SessionTimerTask(contextName, time);
    }

    @Override
    public void run() {
        SessionUtil.updateSessionQuitTime(time);
        SessionUtil.updateSessionDuration();
        new PageEndTask(null, contextName, time).run();
        new FlushTask().run();
    }
}
