/*
 * Gathers one day's weather for one city: forecast entries keyed by string, live conditions, a
 * pre-warning, AQI, an hourly list and eleven per-type index objects such as body feel, dressing,
 * humidity and UV. Index objects arrive through addIndex or their setters, which mark the day as
 * changed. loadFromGroup then builds the daily, temperature and weather summaries from the live
 * data and forecast entries, copies city and update time from the owning WeatherData, adjusts the
 * humidity and dressing indexes and rebuilds the list of display positions. setDate derives the
 * weekday and day of month, and getInfoByIndex maps fixed positions 0 to 10 to index objects.
 */
package com.quarivan.library.data;

import com.quarivan.library.info.AqiInfo;
import com.quarivan.library.info.BodyFeelInfo;
import com.quarivan.library.info.ColdInfo;
import com.quarivan.library.info.CurrentConditions;
import com.quarivan.library.info.DailyIndexInfo;
import com.quarivan.library.info.DressingInfo;
import com.quarivan.library.info.ForecastEntry;
import com.quarivan.library.info.HumidityIndexInfo;
import com.quarivan.library.info.IndexInfo;
import com.quarivan.library.info.PreWarningInfo;
import com.quarivan.library.info.SportsInfo;
import com.quarivan.library.info.SunriseInfo;
import com.quarivan.library.info.TemperatureInfo;
import com.quarivan.library.info.TourIndexInfo;
import com.quarivan.library.info.UltravioletRayInfo;
import com.quarivan.library.info.UmbrellaInfo;
import com.quarivan.library.info.WashCarIndexInfo;
import com.quarivan.library.info.WeatherInfo;
import com.quarivan.library.info.WindPowerIndexInfo;
import com.obtatec.quarivan.business.views.WeatherIndexBlockView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 这个类是显示的一天的数据 come from {@link WeatherData#getDayWeather(int)}
 *
 */
public class DailyForecast {

    /**
     * Forecast entries keyed by index key; a second put with the same key replaces the first, and
     * getForecastInfo reads values back through a cast.
     */
    private HashMap forecastInfos = new HashMap<String, ForecastEntry>();
    /**
     * Positions, 0 to 10 as numbered by getInfoByIndex, whose index object is non-null, refilled
     * in ascending order by refreshIndexIndexes.
     */
    private ArrayList indexIndexes = new ArrayList<Integer>();
    private CurrentConditions liveData; // 实况
    private PreWarningInfo preWarningInfo; // 预警
    /**
     * Sunday is 0 and Saturday 6, as derived in setDate.
     */
    private int week; // 星期
    private AqiInfo aqiInfo;
    private UltravioletRayInfo ultravioletRayInfo; // 紫外线
    private DressingInfo dressingInfo; // 穿衣
    private HumidityIndexInfo humidityIndexInfo; // 湿度
    private TourIndexInfo tourIndexInfo; // 旅游
    private UmbrellaInfo umbrellaInfo; // 雨伞
    private WindPowerIndexInfo windPowerIndexInfo; // 风速
    private WashCarIndexInfo washCarIndexInfo; // 洗车
    private BodyFeelInfo bodyFeelInfo; // 体感(增减衣服)
    private String date; // 日期
    /**
     * Set by setDate and returned by both getDayInMonth and getDayIndex.
     */
    private int dayInMonth; // 哪一天
    private SunriseInfo sunriseInfo; // 日出
    private ColdInfo coldInfo; // 感冒
    private SportsInfo sportsInfo; // 运动
    private DailyIndexInfo dailyIndexInfo;
    /**
     * Built from live data and forecast entries in loadFromGroup; its Celsius and Fahrenheit texts
     * are passed on to the dressing index.
     */
    private TemperatureInfo hourlyIndexInfo;
    private WeatherInfo dayNightInfo;
    private HourlyList twentyFourInfo; // 逐小时天气
    private String city; // 城市名-城市id
    /**
     * 设置指数信息后为true
     */
    private boolean changed;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * The parts of city before and after its last '-', filled only when city is non-empty.
     */
    private String cityName;
    private String cityId;

    private static final String TAG = "ForecastData";

    // 更新指数信息
    private void updateIndexViews(WeatherData group) {
        // With live data present the humidity index takes its type from the live humidity;
        // otherwise its current type is set again unchanged.
        HumidityIndexInfo humIndex = getHumidityIndexInfo();
        if (humIndex != null) {
            if (getLiveData() != null) {
                humIndex.setType(getLiveData().getHumidity());
            }else {
                humIndex.setType(humIndex.getType());
            }
        }

        DressingInfo dressingInfo = getDressingInfo();
        // Dressing gets both temperature texts only when the dressing index and the temperature
        // summary both exist.
        if (dressingInfo != null && getHourlyIndexInfo() != null) {

            dressingInfo.setTemperature(getHourlyIndexInfo().getTemperatureTextCelsius(),
                    getHourlyIndexInfo().getTemperatureTextFahrenheit());

        }
        // Runs last so the positions reflect the index objects as they stand after the adjustments
        // above.
        refreshIndexIndexes();
    }

    /**
     * 解析Index中的date
     */
    public static long parseDateMillis(String strDate) {
        // Stays 0 when the string cannot be parsed, null included, so callers get 0 rather than an
        // exception.
        long dateInMillis = 0;
        try {
            Date date = DataUtils.createGmt8Format(null).parse(strDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The zone is set after setTime, so the instant is kept and the hour below is read and
            // set in GMT+8.
            calendar.setTimeZone(DataUtils.getGmt8TimeZone());
            // Only the hour is set to 0; minutes, seconds and milliseconds from the parsed value
            // remain.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            dateInMillis = calendar.getTimeInMillis();
        } catch (Exception e) {
        }

        return dateInMillis;
    }

    /**
     * AQI and the pre-warning, unlike the index setters, leave changed as it is.
     */
    public void setAqiInfo(AqiInfo aqiInfo) {
        this.aqiInfo = aqiInfo;
    }

    public void setBodyFeelInfo(BodyFeelInfo bodyFeelInfo) {
        this.bodyFeelInfo = bodyFeelInfo;
        // Each index setter marks the day changed; nothing in this class sets the flag back to
        // false.
        changed = true;
    }

    public void setColdInfo(ColdInfo coldInfo) {
        this.coldInfo = coldInfo;
        changed = true;
    }

    public void setDressingInfo(DressingInfo dressingInfo) {
        this.dressingInfo = dressingInfo;
        changed = true;
    }

    public void setHumidityIndexInfo(HumidityIndexInfo humidInfo) {
        this.humidityIndexInfo = humidInfo;
        changed = true;
    }

    public void setPreWarningInfo(PreWarningInfo preWarningInfo) {
        this.preWarningInfo = preWarningInfo;
    }

    public void setSportsInfo(SportsInfo sportsInfo) {
        this.sportsInfo = sportsInfo;
        changed = true;
    }

    public void setSunriseInfo(SunriseInfo sunriseInfo) {
        this.sunriseInfo = sunriseInfo;
        changed = true;
    }

    public void setTourIndexInfo(TourIndexInfo tourInfo) {
        this.tourIndexInfo = tourInfo;
        changed = true;
    }

    public void setUltravioletRayInfo(UltravioletRayInfo ultravioletRayInfo) {
        this.ultravioletRayInfo = ultravioletRayInfo;
        changed = true;
    }

    public void setUmbrellaInfo(UmbrellaInfo umbreInfo) {
        this.umbrellaInfo = umbreInfo;
        changed = true;
    }

    public void setWashCarIndexInfo(WashCarIndexInfo washCarInfo) {
        this.washCarIndexInfo = washCarInfo;
        changed = true;
    }

    public void setWindPowerIndexInfo(WindPowerIndexInfo windInfo) {
        this.windPowerIndexInfo = windInfo;
        changed = true;
    }

    /**
     * Call after liveData and the forecast entries are in place, since the three summaries are
     * built from them; each call replaces the previous summaries.
     */
    public void loadFromGroup(WeatherData group) {
        // A fresh copy of the map values, in HashMap order rather than insertion order.
        ArrayList infos = getForecastInfos();
        dailyIndexInfo = DailyIndexInfo.create(liveData, infos);
        hourlyIndexInfo = TemperatureInfo.create(liveData, infos);
        dayNightInfo = WeatherInfo.create(liveData, infos);
        // group.getCityInfo() must be non-null; LocationInfo builds this string as name, '-', id.
        city = group.getCityInfo().getNameWithId();
        if (DataUtils.isNotEmpty(city)) {
            // Split at the last '-': "Abc-12" gives cityName "Abc" and cityId "12", and "A-b-12"
            // gives "A-b" and "12".
            int separator = city.lastIndexOf('-');
            cityName = city.substring(0, separator);
            cityId = city.substring(separator + 1);
        }

        // Replaces any time set earlier through setUpdateTime with the group's.
        updateTime = group.getUpdateTime();

        // Must follow the summary builds above, since it reads hourlyIndexInfo.
        updateIndexViews(group);

    }

    public void setTwentyFourInfo(HourlyList twentyFourInfo) {
        this.twentyFourInfo = twentyFourInfo;
    }


    public void putForecastInfo(String indexKey, ForecastEntry info) {
        forecastInfos.put(indexKey, info);
    }

    public void setDate(String date) {
        // The raw string is kept even when parsing fails; week and dayInMonth then keep their
        // earlier values, 0 if never set.
        this.date = date;
        try {
            Date parseDate = DataUtils.createGmt8Format(null).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseDate);
            calendar.setTimeZone(DataUtils.getGmt8TimeZone());
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday gives 4 - 1 =
            // 3.
            week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            dayInMonth = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
        }
    }

    public void setLiveData(CurrentConditions liveData) {
        this.liveData = liveData;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public ForecastEntry getForecastInfo(String indexKey) {
        // Null when the key was never put; the cast holds because putForecastInfo stores only
        // ForecastEntry values.
        return (ForecastEntry) forecastInfos.get(indexKey);
    }

    public String getCity() {
        return city;
    }

    public int getDayInMonth() {
        return dayInMonth;
    }

    /**
     * The day of the month, by which the index entries ("d") find their day.
     */
    public int getDayIndex() {
        // Same value as getDayInMonth.
        return dayInMonth;
    }

    /**
     * Files an index entry or a warning under its kind.
     */
    public void addIndex(Object info) {
        // Only the first matching type is stored, replacing any earlier object of that kind; other
        // types, AQI included, are ignored, and the pre-warning goes through a setter that leaves
        // changed as it is.
        if (info instanceof BodyFeelInfo) {
            setBodyFeelInfo((BodyFeelInfo) info);
        } else if (info instanceof DressingInfo) {
            setDressingInfo((DressingInfo) info);
        } else if (info instanceof HumidityIndexInfo) {
            setHumidityIndexInfo((HumidityIndexInfo) info);
        } else if (info instanceof TourIndexInfo) {
            setTourIndexInfo((TourIndexInfo) info);
        } else if (info instanceof UltravioletRayInfo) {
            setUltravioletRayInfo((UltravioletRayInfo) info);
        } else if (info instanceof UmbrellaInfo) {
            setUmbrellaInfo((UmbrellaInfo) info);
        } else if (info instanceof WashCarIndexInfo) {
            setWashCarIndexInfo((WashCarIndexInfo) info);
        } else if (info instanceof WindPowerIndexInfo) {
            setWindPowerIndexInfo((WindPowerIndexInfo) info);
        } else if (info instanceof SunriseInfo) {
            setSunriseInfo((SunriseInfo) info);
        } else if (info instanceof ColdInfo) {
            setColdInfo((ColdInfo) info);
        } else if (info instanceof SportsInfo) {
            setSportsInfo((SportsInfo) info);
        } else if (info instanceof PreWarningInfo) {
            setPreWarningInfo((PreWarningInfo) info);
        }
    }

    public void addInfo(IndexInfo info) {
        // Sends IndexInfo values through the same type dispatch as addIndex.
        addIndex(info);
    }

    public String getDate() {
        return date;
    }

    public PreWarningInfo getPreWarningInfo() {
        return preWarningInfo;
    }

    public boolean isChanged() {
        return changed;
    }

    public DailyIndexInfo getDailyIndexInfo() {
        return dailyIndexInfo;
    }

    public TemperatureInfo getHourlyIndexInfo() {
        return hourlyIndexInfo;
    }

    public WeatherInfo getDayNightInfo() {
        return dayNightInfo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public BodyFeelInfo getBodyFeelInfo() {
        return bodyFeelInfo;
    }

    public SunriseInfo getSunriseInfo() {
        return sunriseInfo;
    }

    public ColdInfo getColdInfo() {
        return coldInfo;
    }

    public SportsInfo getSportsInfo() {
        return sportsInfo;
    }

    public WashCarIndexInfo getWashCarIndexInfo() {
        return washCarIndexInfo;
    }

    public WindPowerIndexInfo getWindPowerIndexInfo() {
        return windPowerIndexInfo;
    }

    public UmbrellaInfo getUmbrellaInfo() {
        return umbrellaInfo;
    }

    public TourIndexInfo getTourIndexInfo() {
        return tourIndexInfo;
    }

    public HumidityIndexInfo getHumidityIndexInfo() {
        return humidityIndexInfo;
    }

    public DressingInfo getDressingInfo() {
        return dressingInfo;
    }

    public UltravioletRayInfo getUltravioletRayInfo() {
        return ultravioletRayInfo;
    }

    public AqiInfo getAqiInfo() {
        return aqiInfo;
    }

    public int getWeek() {
        return week;
    }

    public CurrentConditions getLiveData() {
        return liveData;
    }

    public HourlyList getTwentyFourInfo() {
        return twentyFourInfo;
    }


    public ArrayList getForecastInfos() {
        // A new list on each call, so changes to it do not reach the map.
        return new ArrayList<ForecastEntry>(forecastInfos.values());
    }

    /**
     * @return 有指数对象的index集合
     */
    public ArrayList getIndexIndexes() {
        // The live list that refreshIndexIndexes clears and refills, not a copy.
        return indexIndexes;
    }

    public void refreshIndexIndexes() {
        indexIndexes.clear();
        // One less than the number of Index constants, so the last constant is never checked; with
        // 12 constants, positions 0 to 10 are checked.
        int indexSize = WeatherIndexBlockView.Index.values().length - 1;
        for (int index = 0; index < indexSize; index++) {
            IndexInfo info = getInfoByIndex(index);
            // Absent objects are skipped: body feel and dressing present with wind absent gives
            // [0, 2].
            if (info != null) {
                indexIndexes.add(index);
            }
        }
    }

    public com.quarivan.library.info.IndexInfo getInfoByIndex(int index) {
        com.quarivan.library.info.IndexInfo indexInfo;
        // Positions are fixed; reordering these cases changes what each stored entry of
        // indexIndexes refers to.
        switch (index) {
            case 0:
                indexInfo = getBodyFeelInfo();
                break;
            case 1:
                indexInfo = getWindPowerIndexInfo();
                break;
            case 2:
                indexInfo = getDressingInfo();
                break;
            case 3:
                indexInfo = getUltravioletRayInfo();
                break;
            case 4:
                indexInfo = getHumidityIndexInfo();
                break;
            case 5:
                indexInfo = getUmbrellaInfo();
                break;
            case 6:
                indexInfo = getWashCarIndexInfo();
                break;
            case 7:
                indexInfo = getTourIndexInfo();
                break;
            case 8:
                indexInfo = getSunriseInfo();
                break;
            case 9:
                indexInfo = getColdInfo();
                break;
            case 10:
                indexInfo = getSportsInfo();
                break;
            // Unknown positions fall back to the body feel object, the same as position 0.
            default:
                indexInfo = getBodyFeelInfo();
                break;
        }
        return indexInfo;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }

    @Override
    public String toString() {
        return "ForecastData [forecastInfos=" + forecastInfos
                + ", liveData=" + liveData + ", preWarningInfo="
                + preWarningInfo + ", week=" + week + ", aqiInfo=" + aqiInfo
                + ", ultravioletRayInfo=" + ultravioletRayInfo
                + ", dressingInfo=" + dressingInfo + ", humidityIndexInfo="
                + humidityIndexInfo + ", tourIndexInfo=" + tourIndexInfo
                + ", umbrellaInfo=" + umbrellaInfo + ", windPowerIndexInfo="
                + windPowerIndexInfo + ", washCarIndexInfo=" + washCarIndexInfo
                + ", bodyFeelInfo=" + bodyFeelInfo + ", date=" + date
                + ", dayInMonth=" + dayInMonth + ", sunriseInfo"
                + sunriseInfo + ", coldInfo" + coldInfo
                + ", sportsInfo" + sportsInfo + ", twentyFourInfo"
                + twentyFourInfo + "]";
    }
}
