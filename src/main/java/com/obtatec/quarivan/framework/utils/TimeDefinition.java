/*
 * Answers which part of the local day it is, from TimeHelper, which reads the clock on every call.
 * The one instance comes from TimeDefinitionHolder.
 */
package com.obtatec.quarivan.framework.utils;

public final class TimeDefinition {

    TimeDefinition() {
    }

    public static TimeDefinition getInstance() {
        return TimeDefinitionHolder.timeDefinition;
    }

    public TimeSection getTimeSection() {
        return TimeHelper.getCurrentTimeSection();
    }

    public TimeSection getCurrentTimeSection() {
        return getTimeSection();
    }

    /** Hours 6 to 16. */
    public boolean isDay() {
        return getTimeSection() == TimeSection.DAY;
    }

    /** Hours 6 to 18. */
    public boolean isDayOrEvening() {
        return getTimeSection() != TimeSection.NIGHT;
    }

    /** The daytime window of the forecasts, hours 8 to 19. */
    public boolean isDaytime() {
        return TimeHelper.getDaytimeSection() == TimeSection.DAY;
    }

    public boolean isDayTime() {
        return isDaytime();
    }

    public boolean isDaytimeAt(int hour, boolean includeEvening) {
        TimeSection section = TimeHelper.getTimeSectionForHour(hour);
        return section == TimeSection.DAY || (includeEvening && section == TimeSection.EVENING);
    }

    /** The evening hours between day and night, 17 and 18. */
    public boolean isTransitionHour(int hour) {
        return TimeHelper.getTimeSectionForHour(hour) == TimeSection.EVENING;
    }

    public enum TimeSection {
        DAY,
        EVENING,
        NIGHT
    }
}
