/*
 * Wraps one weather fetch as a Runnable that reports its result to a callback.
 */
package com.obtatec.amiweatherlock.weather;

public class QueryTask implements Runnable {
    private boolean cancelled;
    private WeatherCallback callback;

    public QueryTask(final WeatherCallback callback) {
        this.callback = callback;
    }

    public void setCancelled(final boolean cancel) {
        this.cancelled = cancel;
    }

    @Override
    public void run() {
        final WeatherCondition condition = WeatherManager.getWeather();
        // Checked only after the fetch, so a cancelled task still queries but drops its result;
        // available is true exactly when a condition came back.
        if (!cancelled) {
            callback.onResult(condition, condition != null);
        }
    }

}
