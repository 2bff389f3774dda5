/*
 * Stores WeatherInfo snapshots as rows of a content-provider table keyed by a city column, and
 * rebuilds them. saveWeather builds one insert through appendInsertOperation and applies it as a
 * batch. loadCityWeather queries the same table and maps every column back into a WeatherInfo and
 * its nested objects, and loadAllWeather repeats that for each city in the DataController city
 * list. The write and read paths must use identical column names, because each field is written
 * under one column and read back from that same column, sometimes with a different cursor getter.
 * An empty city string drops the selection, so the query, check and delete methods then act on
 * every row.
 */
package com.obvitec.weather.db_provider;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.util.Log;

import com.obvitec.weather.a.AqiInfo;
import com.obvitec.weather.a.ColdIndex;
import com.obvitec.weather.a.ErrorInfo;
import com.obvitec.weather.a.LifeIndex;
import com.obvitec.weather.a.SkyCondition;
import com.obvitec.weather.a.TemperatureInfo;
import com.obvitec.weather.a.WarningInfo;
import com.obvitec.weather.a.WindInfo;
import com.obvitec.weather.data.DataController;
import com.obvitec.weather.data.CityInfo;
import com.obvitec.weather.data.WeatherCollection;
import com.obvitec.weather.data.WeatherInfo;
import com.obvitec.weather.data.WeatherPreferences;

import java.util.ArrayList;
import java.util.LinkedList;

public class WeatherDbStorage {
    private static final String TAG = "Weather_WeatherDBStorage";
    public final static int FLAG_CLEAR = 0;
    public final static int FLAG_SET = 1;

    private Context mContext;
    /**
     * Obtained once in the constructor and shared by every query, delete and batch call below.
     */
    private ContentResolver mContentResolver;

    public WeatherDbStorage(Context ctx) {
        mContext = ctx;
        mContentResolver = mContext.getContentResolver();
    }

    /**
     * Adds an operation to the caller's list instead of running it, so the caller decides when the
     * batch is applied. Each column that comes from a nested object (forecast, pollution, life
     * index, weather set, aqi, alarm, city info) gets "" when that object is null. If the object
     * exists but its getter returns null, that null is passed through unchanged.
     */
    private void appendInsertOperation(WeatherInfo info, ArrayList<ContentProviderOperation> list) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(WeatherContract.CONTENT_URI);
        // Temperature goes into the "date" column. loadCityWeather reads "date" back into
        // setTemperature, so the two methods must change together.
        String temperature = info.getTemperature() != null ? info.getTemperature() : "";
        builder.withValue("date", temperature);
        builder.withValue("week", info.getAirQuality());
        String updatetime = info.getUpdateTime() != null ? info.getUpdateTime() : "";
        builder.withValue("updatetime", updatetime);
        String city = info.getCity() != null ? info.getCity() : "";
        builder.withValue("city", city);
        // The four status columns share one null check on getForecast(). Status1 to status3 are
        // later read with getInt, so their stored text must parse as a number to round-trip.
        builder.withValue("status",
                info.getForecast() != null ? info.getForecast().getCondition() : "");
        builder.withValue("status1",
                info.getForecast() != null ? info.getForecast().getStatus1() : "");
        builder.withValue("status2",
                info.getForecast() != null ? info.getForecast().getStatus2() : "");
        builder.withValue("status3",
                info.getForecast() != null ? info.getForecast().getStatus3() : "");
        builder.withValue("direction1",
                info.getPollution() != null ? info.getPollution().getDirection1() : "");
        builder.withValue("direction2",
                info.getPollution() != null ? info.getPollution().getDirection2() : "");
        builder.withValue("description1",
                info.getPollution() != null ? info.getPollution().getDescription1() : "");
        builder.withValue("description2",
                info.getPollution() != null ? info.getPollution().getDescription2() : "");
        builder.withValue("power",
                info.getPollution() != null ? info.getPollution().getPower() : "");
        builder.withValue("power1",
                info.getPollution() != null ? info.getPollution().getPower1() : "");
        builder.withValue("power2",
                info.getPollution() != null ? info.getPollution().getPower2() : "");
        builder.withValue("temperature",
                info.getLifeIndex() != null ? info.getLifeIndex().getTemperature() : "");
        builder.withValue("temperature1", info.getLifeIndex() != null ? info.getLifeIndex()
                .getTemperature1() : "");
        builder.withValue("temperature2", info.getLifeIndex() != null ? info.getLifeIndex()
                .getTemperature2() : "");
        builder.withValue("tgd1",
                info.getLifeIndex() != null ? info.getLifeIndex().getTgd1() : "");
        builder.withValue("tgd2",
                info.getLifeIndex() != null ? info.getLifeIndex().getTgd2() : "");
        builder.withValue("zwx",
                info.getWeatherSet() != null ? info.getWeatherSet().getType() : "");
        builder.withValue("zwx_s",
                info.getWeatherSet() != null ? info.getWeatherSet().getSummary() : "");
        builder.withValue("zwx_l",
                info.getWeatherSet() != null ? info.getWeatherSet().getLevel() : "");
        builder.withValue("chy",
                info.getAqi() != null ? info.getAqi().getType() : "");
        builder.withValue("chy_l",
                info.getAqi() != null ? info.getAqi().getLevel() : "");
        builder.withValue("chy_shuoming",
                info.getAqi() != null ? info.getAqi().getSummary() : "");
        builder.withValue("last_update",
                info.getWindSpeed() != null ? info.getWindSpeed() : "");
        builder.withValue("next_time",
                info.getHumidity() != null ? info.getHumidity() : "");
        builder.withValue("max_delay",
                info.getWindDirection() != null ? info.getWindDirection() : "");
        // Every inserted row records error 0. The only other use of this column is
        // loadCityWeather, which copies it into an ErrorInfo.
        builder.withValue("error", 0);
        builder.withValue("shidu",info.getWeatherText() != null ?
                info.getWeatherText() : "");

        // With a null alarm, all six warning columns (title, date, level, update, sort and msg
        // further down) are stored as "".
        builder.withValue("warning_title",info.getAlarm() != null ?
                info.getAlarm().getTitle() : "");
        builder.withValue("warning_date",info.getAlarm() != null ?
                info.getAlarm().getDate() : "");
        builder.withValue("warning_level",info.getAlarm() != null ?
                info.getAlarm().getLevel() : "");
        builder.withValue("warning_update",info.getAlarm() != null ?
                info.getAlarm().getUpdate() : "");
        builder.withValue("warning_sort",info.getAlarm() != null ?
                info.getAlarm().getSort() : "");

        // The three aqi columns come from getCityInfo(), and loadCityWeather returns them as an
        // AqiInfo.
        builder.withValue("aqiDec",info.getCityInfo() != null ?
                info.getCityInfo().getDec() : "");
        builder.withValue("aqiVal",info.getCityInfo() != null ?
                info.getCityInfo().getAqiVal() : "");
        builder.withValue("pm25Val",info.getCityInfo() != null ?
                info.getCityInfo().getPm25Val() : "");

        builder.withValue("warning_msg",info.getAlarm() != null ?
                info.getAlarm().getMsg() : "");
        // The operation is built here and added to the list only once every column has been set.
        list.add(builder.build());
    }

    /**
     * Inserts one new row for the city; no existing row is removed first. Nothing is written, and
     * no error is raised, when the info is null or its city is not among the cities
     * WeatherPreferences holds.
     */
    public void saveWeather(WeatherInfo weatherInfo) {
        if (weatherInfo == null)
            return;

        WeatherPreferences prefs = new WeatherPreferences(mContext);
        String city = weatherInfo.getCity();
        // The city must already be registered in preferences. This stops weather for a removed
        // city from coming back into the table.
        if (!prefs.hasCity(city))
            return;

        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        appendInsertOperation(weatherInfo, operations);
        try {
            // applyBatch sends the whole list to the provider registered under this authority,
            // which must be the one that serves WeatherContract.CONTENT_URI. Failures are only
            // printed, so the caller cannot tell whether the row was saved.
            mContentResolver.applyBatch("com.obvitec.weather", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the stored rows for a city, or every row when city is "". The delete is only issued
     * when the query returns at least one row.
     */
    public void deleteCityWeather(String city) {
        String selection = null;
        String[] selectionArgs = null;
        // Only the exact empty string skips the filter. For example, "" queries with a null
        // selection and so matches all rows, while any other value filters on city equality.
        if (!"".equals(city)) {
            selection = "city=?";
            selectionArgs = new String[] {
                city
            };
        }

        // This call runs outside the try block, so an exception thrown by query itself reaches the
        // caller. A null cursor, by contrast, fails inside the try at moveToFirst and is caught.
        Cursor cursor = mContentResolver.query(WeatherContract.CONTENT_URI, null,
                selection, selectionArgs, null);
        try {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Each pass issues the same delete with the same selection and arguments. It
                    // does not use the cursor's current row.
                    mContentResolver.delete(WeatherContract.CONTENT_URI, selection, selectionArgs);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Returns true when at least one row matches the city, or any row at all for "". It also
     * returns true when reading the cursor throws, including for a null cursor.
     */
    public boolean hasCityWeather(String city) {
        boolean hasCityWeather = false;
        String selection = null;
        String[] selectionArgs = null;
        if (!"".equals(city)) {
            selection = "city=?";
            selectionArgs = new String[] {
                city
            };
        }

        Cursor cursor = mContentResolver.query(WeatherContract.CONTENT_URI, null,
                selection, selectionArgs, null);
        try {
            // moveToFirst is true only if the result has at least one row. That is enough here, so
            // no column is read.
            if (cursor.moveToFirst()) {
                hasCityWeather = true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // A failed query is reported as present
            hasCityWeather = true;
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return hasCityWeather;
    }

    /**
     * Returns the "next_time" value of the first matching row, or null when nothing matches or
     * reading fails. appendInsertOperation fills "next_time" from getHumidity(), so this is the
     * stored humidity text.
     */
    public String getNextUpdateTime(String city) {
        String[] projection = new String[] {
            "next_time"
        };
        // Unlike the other lookups, "" is not treated as every row here. It is bound as a literal
        // city value.
        String selection = "city=?";
        String[] selectionArgs = {
            city
        };
        // All returned rows have the same city, so ordering by city does not decide which row
        // comes first.
        String sortOrder = "city";

        Cursor cursor = mContentResolver.query(WeatherContract.CONTENT_URI, projection,
                selection, selectionArgs, sortOrder);
        String nextTime = null;
        try {
            // After a true moveToFirst, the isAfterLast check cannot be true. The value read is
            // from the first row only.
            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                nextTime = cursor.getString(cursor.getColumnIndex("next_time"));
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return nextTime;
    }

    /**
     * Rebuilds one WeatherInfo per matching row and returns them in a WeatherCollection named
     * after the argument. Returns null when no row matches. If reading throws after the first row,
     * the partly filled collection is returned rather than null.
     */
    public WeatherCollection loadCityWeather(String city) {
        WeatherCollection weatherCollection = null;
        String selection = null;
        String[] selectionArgs = null;
        // As in deleteCityWeather, "" selects every row in the table. The collection is still
        // named "" in that case.
        if (!"".equals(city)) {
            selection = "city=?";
            selectionArgs = new String[] {
                city
            };
        }

        Cursor cursor = mContentResolver.query(WeatherContract.CONTENT_URI, null,
                selection, selectionArgs, null);
        try {
            // The collection is created only once a first row exists; this is what makes the
            // result null when there are no rows.
            if (cursor.moveToFirst()) {
                weatherCollection = new WeatherCollection();
                weatherCollection.setCityName(city);
                // Slots start at 1, not 0. For example, three rows fill slots 1, 2 and 3 in cursor
                // order.
                int index = 1;
                while (!cursor.isAfterLast()) {
                    WeatherInfo weatherInfo = new WeatherInfo();
                    weatherInfo.setTemperature(cursor.getString(cursor.getColumnIndex("date")));
                    // This column is read with getInt, while appendInsertOperation writes it
                    // without a null fallback.
                    weatherInfo.setAirQuality(cursor.getInt(cursor.getColumnIndex("week")));
                    weatherInfo.setUpdateTime(cursor.getString(cursor.getColumnIndex("updatetime")));
                    weatherInfo.setCity(cursor.getString(cursor.getColumnIndex("city")));

                    SkyCondition skyCondition = new SkyCondition();
                    skyCondition.setCondition(cursor.getString(cursor.getColumnIndex("status")));
                    skyCondition.setStatus1(cursor.getInt(cursor.getColumnIndex("status1")));
                    skyCondition.setStatus2(cursor.getInt(cursor.getColumnIndex("status2")));
                    skyCondition.setStatus3(cursor.getInt(cursor.getColumnIndex("status3")));
                    weatherInfo.setForecast(skyCondition);

                    WindInfo windInfo = new WindInfo();
                    windInfo.setDirection1(cursor.getString(cursor.getColumnIndex("direction1")));
                    windInfo.setDirection2(cursor.getString(cursor.getColumnIndex("direction2")));
                    windInfo.setDescription1(cursor.getString(cursor.getColumnIndex("description1")));
                    windInfo.setDescription2(cursor.getString(cursor.getColumnIndex("description2")));
                    windInfo.setPower(cursor.getString(cursor.getColumnIndex("power")));
                    windInfo.setPower1(cursor.getString(cursor.getColumnIndex("power1")));
                    windInfo.setPower2(cursor.getString(cursor.getColumnIndex("power2")));
                    weatherInfo.setPollution(windInfo);

                    TemperatureInfo temperatureInfo = new TemperatureInfo();
                    temperatureInfo.setTemperature(cursor.getString(cursor.getColumnIndex("temperature")));
                    temperatureInfo.setTemperature1(cursor.getString(cursor.getColumnIndex("temperature1")));
                    temperatureInfo.setTemperature2(cursor.getString(cursor.getColumnIndex("temperature2")));
                    temperatureInfo.setTgd1(cursor.getString(cursor.getColumnIndex("tgd1")));
                    temperatureInfo.setTgd2(cursor.getString(cursor.getColumnIndex("tgd2")));
                    weatherInfo.setLifeIndex(temperatureInfo);

                    LifeIndex lifeIndex = new LifeIndex();
                    lifeIndex.setType(cursor.getString(cursor.getColumnIndex("zwx")));
                    lifeIndex.setSummary(cursor.getString(cursor.getColumnIndex("zwx_s")));
                    lifeIndex.setLevel(cursor.getString(cursor.getColumnIndex("zwx_l")));
                    weatherInfo.setWeatherSet(lifeIndex);

                    ColdIndex coldIndex = new ColdIndex();
                    coldIndex.setType(cursor.getString(cursor.getColumnIndex("chy")));
                    coldIndex.setLevel(cursor.getString(cursor.getColumnIndex("chy_l")));
                    coldIndex.setSummary(cursor.getString(cursor.getColumnIndex("chy_shuoming")));
                    weatherInfo.setAqi(coldIndex);

                    // These three columns reverse the mapping in appendInsertOperation:
                    // "last_update" holds wind speed, "next_time" humidity and "max_delay" wind
                    // direction.
                    weatherInfo.setWindSpeed(cursor.getString(cursor.getColumnIndex("last_update")));
                    weatherInfo.setHumidity(cursor.getString(cursor.getColumnIndex("next_time")));
                    weatherInfo.setWindDirection(cursor.getString(cursor.getColumnIndex("max_delay")));

                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setError(cursor.getInt(cursor.getColumnIndex("error")));
                    weatherInfo.setIndexInfo(errorInfo);
                    weatherInfo.setWeatherText(cursor.getString(cursor.getColumnIndex("shidu")));

                    WarningInfo info = new WarningInfo();
                    info.setTitle(cursor.getString(cursor.getColumnIndex("warning_title")));
                    info.setDate(cursor.getString(cursor.getColumnIndex("warning_date")));
                    // warning_level is read as an int, while appendInsertOperation writes "" for
                    // it when the alarm is null.
                    info.setLevel(cursor.getInt(cursor.getColumnIndex("warning_level")));
                    info.setUpdate(cursor.getString(cursor.getColumnIndex("warning_update")));
                    info.setSort(cursor.getString(cursor.getColumnIndex("warning_sort")));
                    info.setMsg(cursor.getString(cursor.getColumnIndex("warning_msg")));
                    weatherInfo.setAlarm(info);

                    AqiInfo aqiInfo = new AqiInfo();
                    aqiInfo.setDec(cursor.getString(cursor.getColumnIndex("aqiDec")));
                    aqiInfo.setAqiVal(cursor.getString(cursor.getColumnIndex("aqiVal")));
                    aqiInfo.setPm25Val(cursor.getString(cursor.getColumnIndex("pm25Val")));
                    // The aqi columns are read a second time here for the debug log only.
                    Log.d(TAG, "load aqival is " + cursor.getString(cursor.getColumnIndex("aqiVal"))
                            + ",pm2.5 is " + cursor.getString(cursor.getColumnIndex("pm25Val"))
                            + ",dec is " + cursor.getString(cursor.getColumnIndex("aqiDec")));
                    weatherInfo.setCityInfo(aqiInfo);

                    // Each row gets the next slot index. Rows and index advance together, so the
                    // slot count equals the number of rows read.
                    weatherCollection.setWeather(index, weatherInfo);
                    index++;
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return weatherCollection;
    }

    /**
     * Builds a list with one WeatherCollection per city in the DataController list, skipping
     * cities with no stored rows. The list is declared with a raw type, so callers get untyped
     * elements.
     */
    public ArrayList loadAllWeather() {

        ArrayList weathers = new ArrayList<WeatherCollection>();

        // The city list is reloaded on every call before it is read, so a city added since the
        // last load is included.
        DataController dc = DataController.getInstance();
        dc.loadCityList(mContext);
        LinkedList<CityInfo> cityList = dc.getCityList(mContext);
        int cityCount = cityList.size();
        if (cityCount != 0) {
            for (int i = 0; i < cityCount; i++) {
                WeatherCollection wc = new WeatherCollection();
                // One provider query runs per city, so the cost grows with the number of cities. A
                // null result means that city has no rows and it is skipped.
                wc = this.loadCityWeather(cityList.get(i).getCity());
                if (wc != null) {
                    Log.d(TAG, "loadAllCityCompletedata >>>>>>>city = " + wc.getCity());
                    // Duplicates are detected with contains, which relies on WeatherCollection's
                    // equals. A duplicate is logged and left out.
                    if (!weathers.contains(wc)) {
                        weathers.add(wc);
                    } else {
                        Log.d(TAG, "the same city is " + wc.getCity());
                    }
                }

            }
        }

        // Returns an empty list, never null, when the city list is empty or no city has rows.
        return weathers;
    }
}
