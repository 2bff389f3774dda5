/*
 * Answers time-of-day questions for the lock screen by delegating to TimeSectionHelper, which
 * reads the clock again on every call. A single instance comes from LockscreenTimeHolder.
 */
package com.obtatec.amiweatherlock.framework;

public final class LockscreenTime {
	public static enum TimeSection {
		DAY, EVENING, NIGHT
	}

	
	LockscreenTime() {
	}
	
	public static LockscreenTime getInstance() {
		return LockscreenTimeHolder.instance;
	}
	

	
	public boolean isDay() {
		return checkDayPeriod(false);
	}
	
	/**
	 * Example: at hour 17 the section is EVENING, so this returns true while isDay returns false.
	 */
	public boolean isDayOrEvening() {
		return checkDayPeriod(true);
	}
	
	/**
	 * Hours 6 to 10 also fall in DAY, so this and isDay can both be true at the same time.
	 */
	public boolean isMorning() {
		return TimeSectionHelper.isMorning();
	}

	public boolean isNight() {
		return getTimeSection().equals(TimeSection.NIGHT);
	}

	public boolean isEvening() {
		return getTimeSection().equals(TimeSection.EVENING);
	}
	
	
	public TimeSection getTimeSection() {
		return TimeSectionHelper.getTimeSection();
	}

	
	
	 /**
     * 判断是否是白天（isCountEvening为true时傍晚也算）
     * 
     * @return true:是白天;false:不是白天
     */
    public boolean checkDayPeriod(boolean isCountEvening) {
        TimeSection timeSection = TimeSectionHelper.getTimeSection();
        if (isCountEvening) {
            return timeSection.equals(TimeSection.DAY) || timeSection.equals(TimeSection.EVENING);
        } else {
            return timeSection.equals(TimeSection.DAY);
        }
    }
}
