package com.quarivan.library.info;

/**
 * A life index entry of one day as the weather source fills it and the views read it: the shared
 * index fields of {@link com.quarivan.library.bean.IndexInfo} under the names this package uses.
 * The level is the server's "ev" value and the day index is the day of the month ("d").
 */
public abstract class IndexInfo extends com.quarivan.library.bean.IndexInfo {

    public void setEvent(String event) {
        setGrade(event);
    }

    public String getLevel() {
        return getGrade();
    }

    public void setDayIndex(int dayIndex) {
        setDayInMonth(dayIndex);
    }

    public int getDayIndex() {
        return getDayInMonth();
    }

    public String getSummary() {
        return getDescription();
    }

    public String getDetail() {
        return getSuggestion();
    }
}
