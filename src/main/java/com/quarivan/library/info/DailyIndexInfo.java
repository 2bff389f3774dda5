package com.quarivan.library.info;

import com.quarivan.library.bean.ConditionInfo;
import com.quarivan.library.bean.LiveDataInfo;

import java.util.ArrayList;

/**
 * The day's weather condition, as {@link ConditionInfo} derives it from the live observation and
 * the forecast entries.
 */
public class DailyIndexInfo extends ConditionInfo {

    private DailyIndexInfo(LiveDataInfo liveData, ArrayList forecastInfos) {
        super(liveData, forecastInfos);
    }

    public static DailyIndexInfo create(LiveDataInfo liveData, ArrayList forecastInfos) {
        return new DailyIndexInfo(liveData, forecastInfos);
    }
}
