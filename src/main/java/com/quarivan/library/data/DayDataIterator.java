package com.quarivan.library.data;

/**
 * Both methods share one index. From the start, advanceAndGet yields slots 1 to 7 and
 * getAndAdvance yields slots 0 to 7.
 */
public class DayDataIterator {
	final WeatherData group;
	private int index;

	DayDataIterator(WeatherData group) {
		this.group = group;
		this.index = 0;
	}

	public boolean hasNext() {
		boolean result = true;
		// True while the index is 0 to 6, so the next slot falls within 1 to 7.
		int index = this.index + 1;
		if (index < WeatherData.FIRST || index > WeatherData.SEVENTH) {
			result = false;
		}
		return result;
	}

	public int index() {
		return index;
	}

	public boolean hasCurrent() {
		boolean result = true;
		int index = this.index;
		// The current index is valid from 0 to 7.
		if (index < WeatherData.ZERO || index > WeatherData.SEVENTH) {
			result = false;
		}
		return result;
	}

	public DailyForecast advanceAndGet() {

		if (hasNext()) {
			return group.getDayWeather(++index);
		} else {

			throw new IllegalStateException("Next element does not exist!");
		}
	}

	public DailyForecast next() {
		return advanceAndGet();
	}

	public DailyForecast getAndAdvance() {
		if (hasCurrent()) {
			return group.getDayWeather(index++);
		} else {

			throw new IllegalStateException("Next element does not exist!");
		}
	}
}
