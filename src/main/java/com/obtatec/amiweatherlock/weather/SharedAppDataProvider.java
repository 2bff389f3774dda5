/*
 * Reads current weather from a content provider whose authority is the app's own package name and
 * turns the first row into a WeatherCondition. queryWeather ignores its argument and calls
 * queryWeatherInfo, which opens the cursor, hands the first row to readWeatherInfo and always
 * closes the cursor in finally. Any exception during the query or while reading the row is printed
 * and ends in a null result, which QueryTask reports to its callback as unavailable.
 */
package com.obtatec.amiweatherlock.weather;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.obtatec.amiweatherlock.framework.AppGlobals;
import com.obtatec.amiweatherlock.framework.LockLog;

public class SharedAppDataProvider extends WeatherProvider {

    private final String sourceName;

    public SharedAppDataProvider() {
        sourceName = "SharedAppData";
    }

    private WeatherCondition queryWeatherInfo(
            final ContentResolver contentResolver) {
        LockLog.logWithTag(sourceName, " query queryWeatherInfo ");
        // Built from the package name plus the path open_query_weather_uncase_language, rather
        // than from the fixed authority in WeatherColumns.
        final Uri authorityUri = Uri.parse("content://"
                + AppGlobals.appContext.getPackageName()
                + "/open_query_weather_uncase_language");
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(authorityUri, null, null, null, null);
            // Only the first row is read; a null or empty cursor falls through to return null.
            if (cursor != null && cursor.moveToFirst()) {
                return readWeatherInfo(cursor);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Looks up every column index by name first; a missing column gives -1, and a read with that
     * index can throw, which queryWeatherInfo catches.
     */
    private WeatherCondition readWeatherInfo(final Cursor cursor) {
        final int cityIndex = cursor.getColumnIndex(WeatherColumns.CITY);
        final int liveStateIndex = cursor.getColumnIndex(WeatherColumns.LIVE_STATE);
        final int sTempIndex = cursor.getColumnIndex(WeatherColumns.LIVE_TEMPERATURE);
        final int tempUnitIndex = cursor.getColumnIndex(WeatherColumns.TEMPERATURE_UNIT);
        final int updateDateIndex = cursor.getColumnIndex(WeatherColumns.UPDATE_DATE);
        final int liveStateInt = cursor.getColumnIndex(WeatherColumns.LIVE_STATE_INT);
        final int alertWeatherIndex = cursor.getColumnIndex(WeatherColumns.PREWARNING);
        final int winderAdviseIndex = cursor.getColumnIndex(WeatherColumns.WINDPOWER_ADVISE);
        final int winderGradeIndex = cursor.getColumnIndex(WeatherColumns.LIVE_WIND_GRADE);
        final int umbrellaIndex = cursor.getColumnIndex(WeatherColumns.UMBRELLA_ADVISE);
        final WeatherCondition condition = new WeatherCondition();
        condition.setCondition(cursor.getString(liveStateIndex));
        // A null or non-numeric temperature string falls back to 0 instead of failing the whole
        // read.
        try {
            condition.setTemperature(Integer.parseInt(cursor.getString(sTempIndex)));
        } catch (final Exception e) {
            condition.setTemperature(0);
        }
        condition.setTempUnit(cursor.getString(tempUnitIndex));
        condition.setUpdateTime(cursor.getString(updateDateIndex));
        condition.setLiveStateInt(cursor.getInt(liveStateInt));
        // Keeps only the text before the first hyphen, e.g. "A-B" becomes "A"; a name without a
        // hyphen is kept whole.
        condition.setCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex).split("-")[0]);
        // string resources holding the wind grade and umbrella thresholds
        final String gradeLimit = AppGlobals.appContext
                .getString(2131296698);
        final String umbrellaLimit = AppGlobals.appContext
                .getString(2131296699);
        condition.setAlertWeather(cursor.getString(alertWeatherIndex));
        final String winderGrade = cursor.getString(winderGradeIndex);
        Log.d("lock_cng", "winderGrade " + winderGrade);
        // Wind advice is kept only for a non-empty grade that starts with a digit and sorts after
        // the limit string; a longer run of leading digits sorts after a shorter one, and equal runs
        // compare character by character, e.g. "6" against "5" is positive.
        if (winderGrade != null && !"".equals(winderGrade)
                && Character.isDigit(winderGrade.charAt(0))
                && (leadingDigitCount(winderGrade) != leadingDigitCount(gradeLimit)
                        ? leadingDigitCount(winderGrade) > leadingDigitCount(gradeLimit)
                        : winderGrade.compareTo(gradeLimit) > 0)) {
            condition.setWindPower(cursor.getString(winderAdviseIndex));
        }
        Log.d("lock_cng", "cursor.getString(windpowerAdviseIndex) "
                + cursor.getString(winderAdviseIndex));
        final String umbrella = cursor.getString(umbrellaIndex);
        Log.d("lock_cng", "umbrella " + umbrella);
        // The advice is stored only when it does not contain the limit text; otherwise umbrella
        // stays null.
        if (!umbrella.contains(umbrellaLimit)) {
            condition.setUmbrella(umbrella);
        }
        return condition;
    }

    private static int leadingDigitCount(final String text) {
        int count = 0;
        while (count < text.length() && Character.isDigit(text.charAt(count))) {
            count++;
        }
        return count;
    }

    @Override
    protected WeatherCondition queryWeather(final String arg) {
        // The argument is not used; getQueryArg returns null anyway.
        return queryWeatherInfo(AppGlobals.appContext.getContentResolver());
    }

    @Override
    protected String getQueryArg() {
        return null;
    }

}
