package com.obtatec.quarivan.business.data;

import com.quarivan.library.data.WeatherData;

/**
 * Reports the end of a download.
 */
public interface ForecastCallback {
    /**
     * 下载指定城市的预报数据完成时调用
     *
     * @param targetCity 城市代码
     * @param forecast 下载到的预报数据，为null表示没有下载到数据。
     */
    void onForecastFetched(String targetCity, WeatherData forecast);

}
