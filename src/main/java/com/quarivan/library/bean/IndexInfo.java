/*
 * Base class for a lifestyle index entry for one city and day of the month, carrying its grade,
 * type and TypeKeyCode. Subclasses add their own values and may override getDescription and
 * getSuggestion to fill placeholders in the text that DynamicDataManager returns for the id. The
 * id must be set before the four lookup getters return anything meaningful.
 */
package com.quarivan.library.bean;

import com.quarivan.library.data.DynamicDataManager;
import com.quarivan.library.db.TypeKeyCode;

public abstract class IndexInfo {
    private String city;
    private String id;
    private TypeKeyCode keyCode;
    /**
     * Plain day number within the month, which stays 0 until setDayInMonth is called.
     */
    private int dayInMonth;
    private String grade;
    private String type;

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyCode(TypeKeyCode keyCode) {
        this.keyCode = keyCode;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setDayInMonth(int dayInMonth) {
        this.dayInMonth = dayInMonth;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * This getter and the three below query DynamicDataManager on each call using the current id.
     */
    public String getUrl() {
        return DynamicDataManager.getInstance().getLinkUrl(id);
    }

    public String getLevelText() {
        return DynamicDataManager.getInstance().getLinkText(id);
    }

    public String getDescription() {
        return DynamicDataManager.getInstance().getShortAdvise(id);
    }

    public String getSuggestion() {
        return DynamicDataManager.getInstance().getLongAdvise(id);
    }

    public TypeKeyCode getKeyCode() {
        return keyCode;
    }

    public int getDayInMonth() {
        return dayInMonth;
    }

    public String getGrade() {
        return grade;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "city=" + city + ", grade=" + grade + ", type=" + type
                + ", id=" + id + ", dayInMonth=" + dayInMonth + ", keyCode="
                + keyCode;
    }
}
