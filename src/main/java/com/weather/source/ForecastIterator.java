/*
 * Walks a ForecastDataGroup's days 1 to 7 once, fetching each through getWeatherForDay; it cannot
 * be reset.
 */
package com.weather.source;

public class ForecastIterator {

    private int position;

    final ForecastDataGroup source;

    ForecastIterator(ForecastDataGroup source) {
        super();
        this.source = source;
        position = 0;
    }

    public boolean hasNext() {
        int next = position + 1;
        // Positions 0 to 6 give next values 1 to 7, so exactly seven next calls succeed and the
        // eighth throws.
        if (next >= 1 && next <= 7) {
            return true;
        } else {
            return false;
        }
    }

    public int getPosition() {
        return position;
    }

    public ForecastData next() {
        if (!hasNext()) {
            throw new IllegalStateException("Next element does not exist!");
        }
        return source.getWeatherForDay(++position);
    }

}
