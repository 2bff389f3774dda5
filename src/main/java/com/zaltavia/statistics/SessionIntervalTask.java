/*
 * Runnable that, when run, passes the millisecond value fixed at construction to the shared
 * StatisticsManager as its session interval.
 */
package com.zaltavia.statistics;

import com.zaltavia.statistics.core.StatisticsManager;

final class SessionIntervalTask implements Runnable {
    final long millis;

    SessionIntervalTask(long millis) {
        this.millis = millis;
    }

    @Override
    public void run() {
        StatisticsManager statisticsManager = StatisticsManager.getInstance();
        statisticsManager.setSessionInterval(millis);
    }
}
