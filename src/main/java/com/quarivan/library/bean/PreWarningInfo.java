/*
 * Holds one weather warning as values set one by one: its title, message, sort, date, update time
 * and numeric level. Nothing here checks or converts them, and toString lists every field.
 */
package com.quarivan.library.bean;

public class PreWarningInfo {
    private String warningTitle;
    private String warningUpdateTime;
    private String warningDate;
    private String warningMsg;
    private String warningSort;
    /**
     * A primitive int, so it reads 0 until setWarningLevel is called, whereas the string fields
     * start as null.
     */
    private int warningLevel;

    public void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }

    public void setWarningSort(String warningSort) {
        this.warningSort = warningSort;
    }

    public void setWarningTitle(String warningTitle) {
        this.warningTitle = warningTitle;
    }

    public void setWarningUpdateTime(String warningUpdateTime) {
        this.warningUpdateTime = warningUpdateTime;
    }

    public void setWarningDate(String warningDate) {
        this.warningDate = warningDate;
    }

    public void setWarningLevel(int warningLevel) {
        this.warningLevel = warningLevel;
    }

    public String getWarningTitle() {
        return warningTitle;
    }

    public String getWarningUpdateTime() {
        return warningUpdateTime;
    }

    public String getWarningDate() {
        return warningDate;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    public String getWarningSort() {
        return warningSort;
    }

    public int getWarningLevel() {
        return warningLevel;
    }

    @Override
    public String toString() {
        return "PreWarningInfo [warningTitle=" + warningTitle + ", warningUpdateTime=" + warningUpdateTime + ", warningDate=" + warningDate + ", warningLevel="
                + warningLevel + ", warningSort=" + warningSort + ", warningMsg=" + warningMsg + "]";
    }

}
