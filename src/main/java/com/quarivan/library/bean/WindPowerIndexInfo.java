/*
 * Overrides the description and suggestion texts so that every wind-direction placeholder is
 * replaced by getType() and every wind-level placeholder by getGrade(). If the replacement throws,
 * for example because the parent text or a replacement value is null, the unmodified parent text
 * is returned instead.
 */
package com.quarivan.library.bean;

import com.quarivan.library.data.WeatherTags;

/**
 * 风力指数
 */
public class WindPowerIndexInfo extends IndexInfo {

    @Override
    public String getDescription() {
        String description = null;
        try {
            description = super.getDescription()
                    .replace(WeatherTags.WIND_DIRECTION_LABEL, getType())
                    .replace(WeatherTags.WIND_LEVEL_LABEL, getGrade());
        } catch (Exception e) {
            // 替换失败时返回未替换的原文
            description = super.getDescription();
        }

        return description;
    }

    @Override
    public String getSuggestion() {
        String suggetion = null;
        try {
            suggetion = super.getSuggestion().replace(WeatherTags.WIND_DIRECTION_LABEL, getType())
                    .replace(WeatherTags.WIND_LEVEL_LABEL, getGrade());
        } catch (Exception e) {
            // 替换失败时返回未替换的原文
            suggetion = super.getSuggestion();
        }
        return suggetion;
    }

    @Override
    public String toString() {
        return "WindPowerIndexInfo [" + super.toString() + "]";
    }

}
