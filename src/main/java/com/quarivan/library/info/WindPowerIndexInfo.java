/*
 * Substitutes the index type and level into bracketed placeholders in the summary and detail. Any
 * exception, such as a null type or level, falls back to the unmodified parent text.
 */
package com.quarivan.library.info;

public class WindPowerIndexInfo extends IndexInfo {
    @Override
    public String getSummary() {
        String result;
        try {
            result = super.getSummary().replace("[\u98ce\u5411]", getType()).replace("[\u7ea7\u6570]", getLevel());
        } catch (Exception e) {
            result = super.getSummary();
        }
        return result;
    }

    @Override
    public String getDetail() {
        String result;
        try {
            result = super.getDetail().replace("[\u98ce\u5411]", getType()).replace("[\u7ea7\u6570]", getLevel());
        } catch (Exception e) {
            result = super.getDetail();
        }
        return result;
    }

    @Override
    public String toString() {
        return "WindPowerIndexInfo [" + super.toString() + "]";
    }

}
