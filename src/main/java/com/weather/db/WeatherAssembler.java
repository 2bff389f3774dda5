/*
 * Builds one ForecastDataGroup for a city from the readable database. The city row, index items,
 * stored live weather and forecast rows are read first; then one ForecastData is made per day and
 * filled from them. Day 0 carries the live data and the AQI, while later days get a computed date
 * plus their matching index items and forecasts. Days are stored in the group 1-based, and a final
 * pass lets each entry from toBuilder load from the finished group.
 */
package com.weather.db;

import android.database.sqlite.SQLiteDatabase;

import com.weather.model.BaseWeatherInfo;
import com.weather.model.BodyFeelInfo;
import com.weather.model.DressingInfo;
import com.weather.model.ForecastInfo;
import com.weather.model.HumidityIndexInfo;
import com.weather.model.LiveWeatherInfo;
import com.weather.model.TourIndexInfo;
import com.weather.model.UltravioletRayInfo;
import com.weather.model.UmbrellaInfo;
import com.weather.model.WashCarIndexInfo;
import com.weather.model.WindPowerIndexInfo;
import com.weather.source.DateUtils;
import com.weather.source.ForecastData;
import com.weather.source.ForecastDataGroup;
import com.weather.source.ForecastIterator;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

final class WeatherAssembler {
   private static final long ONE_DAY_MILLIS = 86400000L;

   private WeatherAssembler() {
   }

   /**
    * Routes an item to the ForecastData setter chosen by its key code. The cast must match that
    * code, or a ClassCastException follows; unknown codes are ignored.
    */
   private static void attachItem(ForecastData data, BaseWeatherInfo item) {
      switch(item.getKeyCode()) {
      case KEY_CODE_BODY_FEEL:
         data.setBodyFeelInfo((BodyFeelInfo)item);
         break;
      case KEY_CODE_DRESSING:
         data.setDressingInfo((DressingInfo)item);
         break;
      case KEY_CODE_HUMIDITY:
         data.setHumidityIndexInfo((HumidityIndexInfo)item);
         break;
      case KEY_CODE_TOUR:
         data.setTourIndexInfo((TourIndexInfo)item);
         break;
      case KEY_CODE_ULTRAVIOLET_RAY:
         data.setUltravioletRayInfo((UltravioletRayInfo)item);
         break;
      case KEY_CODE_UMBRELLA:
         data.setUmbrellaInfo((UmbrellaInfo)item);
         break;
      case KEY_CODE_WASH_CAR:
         data.setWashCarIndexInfo((WashCarIndexInfo)item);
         break;
      case KEY_CODE_WIND_POWER:
         data.setWindPowerIndexInfo((WindPowerIndexInfo)item);
         break;
      default:
         break;
      }

   }

   public static ForecastDataGroup loadWeather(String city) {
      SQLiteDatabase database = WeatherDbHelper.getInstance().getReadableDatabase();
      ForecastDataGroup group = AddedCityTable.queryCity(database, city);
      ArrayList indexItems = WeatherIndexTable.queryByCity(database, city);
      LiveWeatherInfo storedLive = LiveWeatherTable.queryLive(database, city);
      ArrayList forecasts = ForecastTable.queryForecast(database, city);
      // live is always non-null after this block, because both day 0 and the date arithmetic below
      // read it.
      LiveWeatherInfo live = storedLive;
      if(storedLive == null) {
         live = new LiveWeatherInfo();
         // the server time is in seconds; appending "000" makes it milliseconds
         live.setDate(DateUtils.formatMillis(Long.parseLong(group.getRealUpdateTimeOnServer() + "000")));
      }

      // Later days count forward from the live date, not from the current time. With a live date
      // of S millis, day 2 is S + 2 × 86400000; the long literal keeps day * 86400000L from
      // overflowing int.
      long startMillis = ForecastData.toMillis(live.getDate());
      int dayCount = group.getDayCount();

      for(int day = 0; day < dayCount; ++day) {
         ForecastData data = new ForecastData();
         if(day == 0) {
            data.setLiveData(live);
            data.setPreWarningInfo(live.getPreWarning());
            data.setDate(live.getDate());
            data.setAqiInfo(AqiTable.queryAqi(database, city));
         } else {
            data.setDate(DateUtils.formatMillis(day * 86400000L + startMillis));
         }

         Iterator iterator = indexItems.iterator();

         while(iterator.hasNext()) {
            BaseWeatherInfo item = (BaseWeatherInfo)iterator.next();
            // Index items are matched to a day by day of month alone.
            if(data.getDayInMonth() == item.getDayInMonth()) {
               attachItem(data, item);
            }
         }

         iterator = forecasts.iterator();

         while(iterator.hasNext()) {
            ForecastInfo forecast = (ForecastInfo)iterator.next();

            try {
               // Both date strings are parsed with the same default format and compared with
               // DateUtils.isSameDay. A forecast whose date fails to parse is printed and skipped
               // instead of ending the load.
               if(DateUtils.isSameDay(DateUtils.createFormat(null).parse(forecast.getDate()), DateUtils.createFormat(null).parse(data.getDate()))) {
                  data.putForecastInfo(forecast.getDate(), forecast);
               }
            } catch (ParseException e) {
               e.printStackTrace();
            }
         }

         // Group slots are 1-based, so day 0 goes into slot 1.
         group.setWeatherForDay(day + 1, data);
      }

      // Runs only after every day is stored, so each loadFrom sees the complete group.
      ForecastIterator dataIterator = group.toBuilder();

      while(dataIterator.hasNext()) {
         dataIterator.next().loadFrom(group);
      }

      return group;
   }
}
