/*
 * Holds one day's weather for an area: live conditions, per-date forecast entries, warning and air
 * readings, and index infos whose setters mark the object dirty. setDate derives the weekday and
 * day of month in GMT+8. loadFrom must run after setLiveData and putForecastInfo, because it
 * builds the condition, temperature and life-index infos from them. It then reads the area code
 * and update time from a ForecastDataGroup and walks that group's days to copy humidity and
 * temperature into their index infos.
 */
package com.weather.source;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import com.weather.model.AQIInfo;
import com.weather.model.BodyFeelInfo;
import com.weather.model.ConditionInfo;
import com.weather.model.DressingInfo;
import com.weather.model.ForecastInfo;
import com.weather.model.HumidityIndexInfo;
import com.weather.model.LifeIndexInfo;
import com.weather.model.LiveWeatherInfo;
import com.weather.model.PreWarningInfo;
import com.weather.model.TemperatureInfo;
import com.weather.model.TourIndexInfo;
import com.weather.model.UltravioletRayInfo;
import com.weather.model.UmbrellaInfo;
import com.weather.model.WashCarIndexInfo;
import com.weather.model.WindPowerIndexInfo;

public class ForecastData {
    
    private static final String TAG = "ForecastData";

    /**
     * Forecast entries keyed by date string; a second put for the same date replaces the first.
     */
    private HashMap forecastInfos;

    private LiveWeatherInfo liveData;

    private PreWarningInfo preWarningInfo;

    /**
     * Day of week set by setDate, from 0 for Sunday through 6 for Saturday.
     */
    private int week;

    private AQIInfo aqiInfo;

    private UltravioletRayInfo ultravioletRayInfo;

    private DressingInfo dressingInfo;

    private HumidityIndexInfo humidityIndexInfo;

    private TourIndexInfo tourIndexInfo;

    private UmbrellaInfo umbrellaInfo;

    private WindPowerIndexInfo windPowerIndexInfo;

    private WashCarIndexInfo washCarIndexInfo;

    private BodyFeelInfo bodyFeelInfo;

    /**
     * Date for this forecast
     */
    private String date;

    /**
     * The full code from the group's city info; for example, "A-B" splits into parentAreaCode "A"
     * and areaCodeSuffix "B".
     */
    private String areaCode;

    private String parentAreaCode;

    private String areaCodeSuffix;

    /**
     * Day of the month for this date
     */
    private int dayInMonth;

    /**
     * Built in loadFrom; null until it runs.
     */
    private ConditionInfo dailyInfo;

    /**
     * Holds a TemperatureInfo built in loadFrom; linkSubInfos reads its temperature for the
     * dressing info.
     */
    private TemperatureInfo lifeIndexInfo;

    /**
     * Holds a LifeIndexInfo built in loadFrom; null until it runs.
     */
    private LifeIndexInfo airInfo;

    /**
     * Set in loadFrom from the group's update time, so getCityName returns that value.
     */
    private String cityName;
    
    /**
     * Set true by each index-info setter. Nothing in this class clears it, and the warning, AQI,
     * live-data and forecast setters leave it unchanged.
     */
    private boolean dirty;

    public ForecastData() {
        super();
        forecastInfos = new HashMap();
    }

    /**
     * Order matters here. The three infos are built from liveData and whatever forecast entries
     * exist now. linkSubInfos runs last so that, if this object is one of the group's days, its
     * temperature info is already set.
     */
    public void loadFrom(ForecastDataGroup forcast) {
        ArrayList infos = getForecastInfos();
        dailyInfo = ConditionInfo.create(liveData, infos);
        lifeIndexInfo = TemperatureInfo.create(liveData, infos);
        airInfo = LifeIndexInfo.create(liveData, infos);

        areaCode = forcast.getCityInfo().getCityCode();
        if (DateUtils.isNotEmpty(areaCode)) {
            // A non-empty code must contain "-" for array[1] to exist; only the first two pieces
            // are kept, so "A-B-C" yields "A" and "B".
            String[] array = areaCode.split("-");
            parentAreaCode = array[0];
            areaCodeSuffix = array[1];
        }

        cityName = forcast.getCityName();

        linkSubInfos(forcast);
    }

    /**
     * Visits days 1 to 7 through the group's iterator and skips null days. Where both sides exist,
     * each day's humidity info gets the live humidity and its dressing info gets the temperature.
     */
    private void linkSubInfos(ForecastDataGroup forcast) {
        ForecastIterator it = forcast.toBuilder();
        while (it.hasNext()) {
            ForecastData data = it.next();
            if (data != null) {
                HumidityIndexInfo humidityIndexInfo = data.getHumidityIndexInfo();
                if (humidityIndexInfo != null && data.getLiveData() != null) {
                    humidityIndexInfo.setRelativeHumidity(data.getLiveData().getHumidity());
                }

                DressingInfo dressingInfo = data.getDressingInfo();
                if (dressingInfo != null && data.getLifeIndexInfo() != null) {
                    dressingInfo.setTemperature(data.getLifeIndexInfo().getTemperature());
                }
            }
        }
    }

    /**
     * Parses the date in the GMT+8 time zone and returns the start of its day in millis, 0 on failure.
     */
    public static long toMillis(String date) {
        long millis = 0;
        try {
            // Uses this thread's shared format, whose pattern includes the time, so a date-only
            // text fails to parse and the result is 0.
            SimpleDateFormat format = DateUtils.createFormat(null);
            Date tmpDate = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(tmpDate);
            // Setting the zone after setTime keeps the instant, so the hour cleared next is the
            // GMT+8 hour.
            calendar.setTimeZone(DateUtils.getTimeZone());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            millis = calendar.getTimeInMillis();
        } catch (Exception ex) {
            Logger.logDebug(TAG, "format date error", ex);
        }
        return millis;
    }

    /**
     * The text is stored even when parsing fails; week and dayInMonth then keep their earlier
     * values, which are 0 on a new object.
     */
    public void setDate(String date) {
        this.date = date;
        try {
            SimpleDateFormat format = DateUtils.createFormat(null);
            Date tmpDate = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(tmpDate);
            calendar.setTimeZone(DateUtils.getTimeZone());
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives 0 to 6.
            week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            dayInMonth = calendar.get(Calendar.DATE);
        } catch (Exception ex) {
            Logger.logDebug(TAG, "format date error", ex);
        }
    }

    // components

    public void setPreWarningInfo(PreWarningInfo preWarningInfo) {
        this.preWarningInfo = preWarningInfo;
    }

    public void setAqiInfo(AQIInfo aqiInfo) {
        this.aqiInfo = aqiInfo;
    }

    public void setUmbrellaInfo(UmbrellaInfo umbrellaInfo) {
        this.umbrellaInfo = umbrellaInfo;
        this.dirty = true;
    }

    public void setLiveData(LiveWeatherInfo liveData) {
        this.liveData = liveData;
    }

    /**
     * Returns null when no entry exists for that date.
     */
    public ForecastInfo getForecastInfo(String date) {
        return (ForecastInfo) forecastInfos.get(date);
    }

    public void putForecastInfo(String date, ForecastInfo fInfo) {
        forecastInfos.put(date, fInfo);
    }

    public void setDressingInfo(DressingInfo dressingInfo) {
        this.dressingInfo = dressingInfo;
        this.dirty = true;
    }

    public void setWashCarIndexInfo(WashCarIndexInfo washCarIndexInfo) {
        this.washCarIndexInfo = washCarIndexInfo;
        this.dirty = true;
    }

    public void setUltravioletRayInfo(UltravioletRayInfo ultravioletRayInfo) {
        this.ultravioletRayInfo = ultravioletRayInfo;
        this.dirty = true;
    }

    public void setTourIndexInfo(TourIndexInfo tourIndexInfo) {
        this.tourIndexInfo = tourIndexInfo;
        this.dirty = true;
    }

    public void setBodyFeelInfo(BodyFeelInfo bodyFeelInfo) {
        this.bodyFeelInfo = bodyFeelInfo;
        this.dirty = true;
    }

    public void setHumidityIndexInfo(HumidityIndexInfo humidityIndexInfo) {
        this.humidityIndexInfo = humidityIndexInfo;
        this.dirty = true;
    }

    /**
     * @return the dirty
     */
    public boolean isDirty() {
        return dirty;
    }

    public void setWindPowerIndexInfo(WindPowerIndexInfo windPowerIndexInfo) {
        this.windPowerIndexInfo = windPowerIndexInfo;
        this.dirty = true;
    }

    /**
     * @return the areaCode
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * @return the parentAreaCode
     */
    public String getParentAreaCode() {
        return parentAreaCode;
    }

    /**
     * @return the areaCodeSuffix
     */
    public String getAreaCodeSuffix() {
        return areaCodeSuffix;
    }

    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return the dailyInfo
     */
    public ConditionInfo getDailyInfo() {
        return dailyInfo;
    }

    /**
     * @return the lifeIndexInfo
     */
    public TemperatureInfo getLifeIndexInfo() {
        return lifeIndexInfo;
    }

    /**
     * @return the airInfo
     */
    public LifeIndexInfo getAirInfo() {
        return airInfo;
    }

    /**
     * @return the cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * @return the dayInMonth
     */
    public int getDayInMonth() {
        return dayInMonth;
    }

    /**
     * @return the bodyFeelInfo
     */
    public BodyFeelInfo getBodyFeelInfo() {
        return bodyFeelInfo;
    }

    /**
     * @return the washCarIndexInfo
     */
    public WashCarIndexInfo getWashCarIndexInfo() {
        return washCarIndexInfo;
    }

    /**
     * @return the windPowerIndexInfo
     */
    public WindPowerIndexInfo getWindPowerIndexInfo() {
        return windPowerIndexInfo;
    }

    /**
     * @return the umbrellaInfo
     */
    public UmbrellaInfo getUmbrellaInfo() {
        return umbrellaInfo;
    }

    /**
     * @return the tourIndexInfo
     */
    public TourIndexInfo getTourIndexInfo() {
        return tourIndexInfo;
    }

    /**
     * @return the humidityIndexInfo
     */
    public HumidityIndexInfo getHumidityIndexInfo() {
        return humidityIndexInfo;
    }

    /**
     * @return the dressingInfo
     */
    public DressingInfo getDressingInfo() {
        return dressingInfo;
    }

    /**
     * @return the ultravioletRayInfo
     */
    public UltravioletRayInfo getUltravioletRayInfo() {
        return ultravioletRayInfo;
    }

    /**
     * @return the aqiInfo
     */
    public AQIInfo getAqiInfo() {
        return aqiInfo;
    }

    /**
     * @return the preWarningInfo
     */
    public PreWarningInfo getPreWarningInfo() {
        return preWarningInfo;
    }

    /**
     * @return the week
     */
    public int getWeek() {
        return week;
    }

    /**
     * @return the liveData
     */
    public LiveWeatherInfo getLiveData() {
        return liveData;
    }

    /**
     * @return Returns the forecastInfos.
     */
    public ArrayList getForecastInfos() {
        // Returns a new list on each call, in HashMap order. Changing the list leaves the map
        // alone, but the elements are the same entry objects.
        return new ArrayList(forecastInfos.values());
    }

    @Override
    public String toString() {
        // Leaves out the area codes, the city name, the three loadFrom infos and the dirty flag.
        return "ForecastData [forecastInfos=" + forecastInfos + ", liveData=" + liveData + ", preWarningInfo=" + preWarningInfo
                + ", week=" + week + ", aqiInfo=" + aqiInfo + ", ultravioletRayInfo=" + ultravioletRayInfo + ", dressingInfo="
                + dressingInfo + ", humidityIndexInfo=" + humidityIndexInfo + ", tourIndexInfo=" + tourIndexInfo + ", umbrellaInfo="
                + umbrellaInfo + ", windPowerIndexInfo=" + windPowerIndexInfo + ", washCarIndexInfo=" + washCarIndexInfo + ", bodyFeelInfo="
                + bodyFeelInfo + ", date=" + date + ", dayInMonth=" + dayInMonth + "]";
    }

}
