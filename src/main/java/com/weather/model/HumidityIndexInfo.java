/*
 * Humidity index entry whose advice texts fill the [相对湿度] placeholder with the stored humidity
 * plus a percent sign; for example, "65" becomes "65%". The base texts are read fresh on every
 * call, so nothing substituted is stored.
 */
package com.weather.model;

/**
 * 湿度指数信息。
 * <p>
 * 继承自 {@link BaseWeatherInfo}，添加相对湿度百分比值，
 * 并重写摘要/建议访问器以在模板占位符 {@code [相对湿度]} 中注入实际湿度值。
 *
 */
public class HumidityIndexInfo extends BaseWeatherInfo {

    private String relativeHumidity;

    public void setRelativeHumidity(String humidity) {
        this.relativeHumidity = humidity;
    }

    @Override
    public String getShortAdvise() {
        String shortAdvise = null;
        try {
            String original = super.getShortAdvise();
            // 替换失败（如 original 为 null）时回退到原始文本
            shortAdvise = original.replace("[相对湿度]", relativeHumidity + "%");
        } catch (Exception e) {
            shortAdvise = super.getShortAdvise();
        }
        return shortAdvise;
    }

    @Override
    public String getLongAdvise() {
        String longAdvise = null;
        try {
            String original = super.getLongAdvise();
            // Same substitution as getShortAdvise; on any exception the base text is returned
            // unchanged.
            longAdvise = original.replace("[相对湿度]", relativeHumidity + "%");
        } catch (Exception e) {
            longAdvise = super.getLongAdvise();
        }
        return longAdvise;
    }

    @Override
    public String toString() {
        return "HumidityIndexInfo [" + super.toString() + "]";
    }
}
