/*
 * Answers which part of the current local day it is by delegating to TimeHelper, which reads the
 * clock on every call. The single shared instance comes from LibTimeDefinitionHolder. Nothing is
 * cached, so two calls made on either side of a boundary hour can disagree.
 */
package com.quarivan.library.bean;

final class LibTimeDefinition {
    static LibTimeDefinition getInstance() {
        return LibTimeDefinitionHolder.instance;
    }

    boolean isDay() {
        return isDayPeriod(false);
    }

    boolean isDayOrEvening() {
        return isDayPeriod(true);
    }

    boolean isMorning() {
        return TimeHelper.isMorning();
    }

    boolean isNight() {
        return TimeHelper.getTimeSection().equals(TimeSection.NIGHT);
    }

    boolean isEvening() {
        return TimeHelper.getTimeSection().equals(TimeSection.EVENING);
    }

    /**
     * With includeEvening true, hours 17 and 18 also count, so the check covers hours 6 to 18.
     */
    boolean isDayPeriod(boolean includeEvening) {
        TimeSection section = TimeHelper.getTimeSection();
        if (includeEvening) return section.equals(TimeSection.DAY) || section.equals(TimeSection.EVENING);
        return section.equals(TimeSection.DAY);
    }

    TimeSection getTimeSection() {
        return TimeHelper.getTimeSection();
    }

    enum TimeSection {
        DAY,
        EVENING,
        NIGHT;
    }
}
