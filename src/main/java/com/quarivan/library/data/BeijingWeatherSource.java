package com.quarivan.library.data;

import android.content.Context;

import com.quarivan.library.db.DataStore;
import com.quarivan.library.db.TypeKeyCode;
import com.quarivan.library.info.AirQualityInfo;
import com.quarivan.library.info.BodyFeelIndexInfo;
import com.quarivan.library.info.ColdIndexInfo;
import com.quarivan.library.info.DayInfo;
import com.quarivan.library.info.DressingIndexInfo;
import com.quarivan.library.info.HealthyLifeInfo;
import com.quarivan.library.info.HourlyInfo;
import com.quarivan.library.info.HumidityIndexInfo;
import com.quarivan.library.info.SportsIndexInfo;
import com.quarivan.library.info.SunriseSunsetInfo;
import com.quarivan.library.info.TourIndexInfo;
import com.quarivan.library.info.UltravioletRayInfo;
import com.quarivan.library.info.UmbrellaInfo;
import com.quarivan.library.info.WashCarIndexInfo;
import com.quarivan.library.info.WindPowerIndexInfo;
import com.obtatec.quarivan.framework.citydb.OverseaCityList;
import com.obtatec.framework.PhoneDevice;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BeijingWeatherSource extends WeatherSourceBase{

	private static final String TAG = "QuariVan_BeiJingSourceImpl";
	private static final String URL = "http://weather.vendor.example/weathernew/wlist?ci=%s&g=%s&wl=1&fc=%s&in=%s&am=1&aq=1&ut=%s&ver=%s&cn=%s&co=%s&au=%s&ia=%s&iu=%s&appid=%s&idv=%s&rd=%s&hl=%s&android_id=%s&mac_address=%s&tw=1";
	private static final String TEST_URL = "http://test1.vendor.example/weathernew/wlist?ci=%s&g=%s&wl=1&fc=%s&in=%s&am=1&aq=1&ut=%s&ver=%s&cn=%s&co=%s&au=%s&ia=%s&iu=%s&appid=%s&idv=%s&rd=%s&hl=%s&android_id=%s&mac_address=%s&tw=1";
	private static final String ENCODING = "UTF-8";
	
	WeatherRequest request;
	LocationInfo locationInfo;
	String cityKey;

	long requestStartTime;
	long requestEndTime;

	BeijingWeatherSource() {
	}

	@Override
	String buildRequestUrl(Context context, WeatherRequest request) {
		this.request = request;
		cityKey = request.locationInfo.getCityKey();
		locationInfo = request.locationInfo;
		String cityId = request.locationInfo.getCityId();
		String isOversea;
		String url = null;
		if(cityId != null && !cityId.equals("null")) {
			isOversea = OverseaCityList.getInstance().hasId(cityId) ? "1" : "0";
			if (request.testServer) {
				url = TEST_URL;
			} else {
				url = URL;
			}

			String statistics = WeatherSourceFactory.StatisticsType.TYPE_AUTOMATIC.equals(request.statisticsType) ? "1" : "0";
			HealthyLifeInfo info = DataStore.query("type", "healthyLife");
			try {
				url = String.format(url,
						URLEncoder.encode(cityId, ENCODING),
						URLEncoder.encode(isOversea, ENCODING),
						URLEncoder.encode(request.forecastType, ENCODING),
						URLEncoder.encode(getAppId(), ENCODING),
						URLEncoder.encode(request.unitType, ENCODING),
						URLEncoder.encode(AppVersion.getVersionName(context), ENCODING),
						URLEncoder.encode(request.channel, ENCODING),
						URLEncoder.encode("2", ENCODING),
						URLEncoder.encode(statistics, ENCODING),
						URLEncoder.encode(DynamicDataManager.getInstance().getShortAdvise(DynamicDataManager.FileType.SHORT_ADVISE),ENCODING),
						URLEncoder.encode(DynamicDataManager.getInstance().getShortAdvise(DynamicDataManager.FileType.SHOPPING_URL),ENCODING),
						URLEncoder.encode(AppComponents.PACKAGE_NAME, ENCODING),
						URLEncoder.encode(DynamicDataManager.getInstance().getShortAdvise(DynamicDataManager.FileType.LONG_ADVISE),ENCODING),
						URLEncoder.encode("3", ENCODING),
						URLEncoder.encode(info == null ? "1" : info.getValue(), ENCODING),
						URLEncoder.encode(PhoneDevice.getAndroidId(), ENCODING),
						URLEncoder.encode(PhoneDevice.getMacAddress(), ENCODING));
			} catch (UnsupportedEncodingException e) {
				return null;
			}
		}
		return url;
	}
	
	@Override
	public WeatherData parse(byte[] data) {
		WeatherData weatherData = null;
		try {
			String weatherJson = new String(data, ENCODING);
			JSONObject object = new JSONObject(weatherJson);
			WeatherDataParser parser = new WeatherDataParser(this);
			weatherData = parser.parse(object);
		} catch (UnsupportedEncodingException e) {
		} catch (JSONException e) {
		}
		return weatherData;
	}

	private static void parseDayInfo(JSONObject o, WeatherData data) {
		try{
			if(o.has("am")){
				JSONArray joArray = o.getJSONArray("am");
				int count = joArray.length();
				for (int i = 0; i < count; i++) {
					JSONObject weatherIndexJsonObject = (JSONObject) joArray.opt(i);
					DailyForecast dailyForecast = data.getDay(1);
					DayInfo dayInfo = new DayInfo();
					dayInfo.setWeather(weatherIndexJsonObject.optString("aw"));
					dayInfo.setTime(weatherIndexJsonObject.optString("at"));
					dayInfo.setDate(weatherIndexJsonObject.optString("d"));
					int level = weatherIndexJsonObject.getInt("l");
					dayInfo.setLevel(level);
					dayInfo.setTitle(weatherIndexJsonObject.optString("t"));
					dayInfo.setDescription(weatherIndexJsonObject.optString("am"));
					dailyForecast.getDayInfoList().add(dayInfo);
					dailyForecast.addIndex(dayInfo);
				}
			}
		}catch(Exception e){
			
		}
	}
	
	private static void parseAirQuality(JSONObject o, WeatherData data) {
		try{
			if(o.has("aq")){
				JSONArray joArray = o.getJSONArray("aq");
				int count = joArray.length();
				for (int i = 0; i < count; i++) {
					JSONObject jo = (JSONObject) joArray.opt(i);
					AirQualityInfo aqi = new AirQualityInfo();
					aqi.setDistrict(jo.optString("ad",""));
					aqi.setAqiValue(jo.optString("av",""));
					aqi.setPm25(jo.optString("p",""));
					aqi.setPm10(jo.optString("p10",""));
					aqi.setSo2(jo.optString("so2",""));
					aqi.setO3(jo.optString("o3",""));
					aqi.setNo2(jo.optString("no2",""));
					aqi.setCo(jo.optString("co",""));
					aqi.setId(jo.optString("id",""));
					aqi.setCity(data.getCity());
					data.getDay(1).setAirQuality(aqi);
				}
			} 
		} catch(JSONException e) {
			
		}
	}

	public void parseHealthyLife(JSONObject o) {
		if(o.has("hl")){
			try {
				JSONObject jo = o.getJSONArray("hl").getJSONObject(0);
				HealthyLifeInfo info = new HealthyLifeInfo();
				String key = jo.getString("a");
				String value = jo.getString("v");
				if (StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(value)) {
					info.setCategory("healthyLife");
					info.setKey(key);
					info.setValue(value);
					DataStore.save(info, "type", "healthyLife");
				}
			} catch (JSONException e) {
			}
		}
	}
	
	static void parseEvents(JSONObject o, WeatherData data) {
		try {
			JSONArray jArray = o.getJSONArray("z");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				UltravioletRayInfo info = new UltravioletRayInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_ULTRAVIOLET_RAY);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseIndexes(JSONObject o, WeatherData data) {
		try {
			JSONArray jArray = o.getJSONArray("c");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = jArray.optJSONObject(k);
				DressingIndexInfo info = new DressingIndexInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_DRESSING);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseRecords(JSONObject o, WeatherData data) {
		try {
			JSONArray jArray = o.getJSONArray("r");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				UmbrellaInfo info = new UmbrellaInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_UMBRELLA);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseWind(JSONObject o, WeatherData data) {
		try {
			JSONArray jArray = o.getJSONArray("w");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				WindPowerIndexInfo info = new WindPowerIndexInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_WIND_POWER);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseTemperature(JSONObject o, WeatherData data) {
		try {
			JSONArray jArray = o.getJSONArray("tx");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				TourIndexInfo info = new TourIndexInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_TOUR);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseHumidity(JSONObject o, WeatherData data) {
		try {
			JSONArray jArray = o.getJSONArray("u");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				HumidityIndexInfo info = new HumidityIndexInfo();
				info.setEvent(jo.optString("ev"));
				String type = jo.optString("et");
				info.setType(type);
				info.setDescription(type);
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_HUMIDITY);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseWashCar(JSONObject o, WeatherData data) {
		try {
			JSONArray jArray = o.getJSONArray("xc");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				WashCarIndexInfo info = new WashCarIndexInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_WASH_CAR);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseBodyFeel(JSONObject o, WeatherData data) {
		try {
			if(o.has("f")) {
				JSONArray jArray = o.getJSONArray("f");
				for (int k = 0; k < jArray.length(); k++) {
					JSONObject jo = (JSONObject) jArray.opt(k);
					BodyFeelIndexInfo bfii = new BodyFeelIndexInfo();
					bfii.setEvent(jo.optString("ev"));
					bfii.setType(jo.optString("et"));
					bfii.setEmotion(jo.optString("em"));
					bfii.setId(jo.optString("id", ""));
					bfii.setKeyCode(TypeKeyCode.KEY_CODE_BODY_FEEL);
					bfii.setCity(data.getCity());
					int dayIndex = jo.optInt("d");
					bfii.setDayIndex(dayIndex);
					DayDataIterator iterator = data.getDayIterator();
					while(iterator.hasNext()) {
						DailyForecast item = iterator.next();
						if(item.getDayIndex() == dayIndex) {
							item.addIndex(bfii);
							break;
						}
					}
				} 
			}
		} catch(Exception e) {
			
		}
	}
	
	static void parseSunriseSunset(JSONObject o, WeatherData data) {
		try {
			if(o.has("rd")) {
				JSONArray jArray = o.getJSONArray("rd");
				int length = jArray.length();
				for (int k = 0; k < length; k++) {
					JSONObject jo = (JSONObject) jArray.opt(k);
					SunriseSunsetInfo info = new SunriseSunsetInfo();
					info.setId(jo.optString("id"));
					info.setKeyCode(TypeKeyCode.KEY_CODE_SUNRISE);
					info.setType(jo.optString("bd"));
					info.setCity(data.getCity());
					String rsString = jo.optString("rdt");
					if(rsString.contains("|")) {
						String array[] = rsString.split("\\|");
						info.setSunrise(array[0]);
						info.setSunset(array[1]);
					} else {
						info.setSunrise("");
						info.setSunset("");
					}
					int dayIndex = jo.optInt("d");
					info.setDayIndex(dayIndex);
					DayDataIterator iterator = data.getDayIterator();
					while(iterator.hasNext()) {
						DailyForecast item = iterator.next();
						if(item.getDayIndex() == dayIndex) {
							item.addIndex(info);
							break;
						}
					}
				} 
			}
		} catch(Exception e) {
			
		}
	}
	
	static void parseCold(JSONObject o, WeatherData data) {
		try {
			if(o.has("gm")) {
				JSONArray jArray = o.getJSONArray("gm");
				int length = jArray.length();
				for (int k = 0; k < length; k++) {
					JSONObject jo = (JSONObject) jArray.opt(k);
					ColdIndexInfo info = new ColdIndexInfo();
					info.setId(jo.optString("id"));
					info.setKeyCode(TypeKeyCode.KEY_CODE_COLD);
					info.setType(jo.optString("et"));
					info.setCity(data.getCity());
					int dayIndex = jo.optInt("d");
					info.setDayIndex(dayIndex);
					DayDataIterator iterator = data.getDayIterator();
					while(iterator.hasNext()) {
						DailyForecast item = iterator.next();
						if(item.getDayIndex() == dayIndex) {
							item.addIndex(info);
							break;
						}
					}
				} 
			}
		} catch(Exception e) {
			
		}
	}
	
	static void parseSports(JSONObject o, WeatherData data) {
		try {
			if(o.has("s")) {
				JSONArray jArray = o.getJSONArray("s");
				int length = jArray.length();
				for (int k = 0; k < length; k++) {
					JSONObject jo = (JSONObject) jArray.opt(k);
					SportsIndexInfo info = new SportsIndexInfo();
					info.setId(jo.optString("id"));
					info.setKeyCode(TypeKeyCode.KEY_CODE_SPORTS);
					info.setType(jo.optString("et"));
					info.setCity(data.getCity());
					int dayIndex = jo.optInt("d");
					info.setDayIndex(dayIndex);
					DayDataIterator iterator = data.getDayIterator();
					while(iterator.hasNext()) {
						DailyForecast item = iterator.next();
						if(item.getDayIndex() == dayIndex) {
							item.addIndex(info);
							break;
						}
					}
				} 
			}
		} catch(Exception e) {
			
		}
	}		

	private static void parseDynamicData(JSONObject root) {
		if (root.has("iun")) {
			try {
				JSONArray na = root.getJSONArray("iun");
				for (int i = 0; i < na.length(); i++) {
					try {
						JSONObject obj = na.optJSONObject(i);
						DynamicDataManager.getInstance().saveEntry(DynamicDataManager.FileType.SHOPPING_URL,
								obj.optString("a"), obj.optString("v"));
					} catch (Exception e) {
					}
				}
			} catch (JSONException e) {
			}
		}
		if (root.has("ian")) {
			try {
				JSONArray na = root.getJSONArray("ian");
				for (int i = 0; i < na.length(); i++) {
					try {
						JSONObject obj = na.optJSONObject(i);
						DynamicDataManager.getInstance().saveEntry(DynamicDataManager.FileType.SHORT_ADVISE,
								obj.optString("a"), obj.optString("v"));
					} catch (Exception e) {
					}
				}
			} catch (JSONException e) {
			}
		}
		if (root.has("idn")) {
			try {
				JSONArray na = root.getJSONArray("idn");
				for (int i = 0; i < na.length(); i++) {
					try {
						JSONObject obj = na.optJSONObject(i);
						DynamicDataManager.getInstance().saveEntry(DynamicDataManager.FileType.LONG_ADVISE,
								obj.optString("a"), obj.optString("v"));
					} catch (Exception e) {
					}
				}
			} catch (JSONException e) {
			}
		}
	}
	
	static void parseHourly(JSONObject root, WeatherData weatherData) {
		try {
			if(root.has("tf")) {
				JSONArray array = root.getJSONArray("tf");
				int length = array.length();
				HourlyList list = null;
				if(length > 0) {
					list = new HourlyList();
				}
				for (int i = 0; i < length; ++i) {
					JSONObject o = (JSONObject) array.opt(i);
					HourlyInfo hi = new HourlyInfo();
					hi.setCity(weatherData.getCity());
					hi.setTime(Long.parseLong(o.getString("it")));
					hi.setTemperature(o.getString("t"));
					hi.setWeather(o.getString("w"));
					list.add(hi);
				}
				weatherData.getDay(1).setHourlyList(list);
			}
		} catch (Exception e) {
		}
	}
	
	// Identifier sent to the weather service as the "in" parameter.
	private static String getAppId() {
		return "YOUR_APP_ID";
	}
}
