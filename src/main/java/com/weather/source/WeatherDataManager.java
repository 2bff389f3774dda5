/*
 * Singleton that answers text and link lookups by city or index id. Each lookup checks one of its
 * shared static caches first and falls back to the config and table loaders on a miss; an empty
 * key or a miss on both gives an empty string.
 */
package com.weather.source;

import java.util.concurrent.ConcurrentHashMap;

public final class WeatherDataManager {

	private static final String logTag = "DynamicDataManager";
	final static ConcurrentHashMap shortAdviseCache = new ConcurrentHashMap();
	final static ConcurrentHashMap longAdviseCache = new ConcurrentHashMap();
	final static ConcurrentHashMap dataCache = new ConcurrentHashMap();
	final static ConcurrentHashMap downloadCache = new ConcurrentHashMap();


	WeatherDataManager() {
	}


	public static WeatherDataManager getInstance() {
		return WeatherServiceHolder.instance;
	}


	/**
	 * Returns a version string for each type: the default city code for SHOPPING_URL, and each
	 * table loader's version for the two advice types.
	 */
	public String getAdviseByType(final WeatherDataType type) {
		String version;
		switch (type) {
		case SHOPPING_URL:
			version = ForecastConfig.getDefaultCityCode();
			break;
		case SHORT_ADVISE:
			version = NameTableLoader.loadVersion();
			break;
		case LONG_ADVISE:
			version = DescriptionTableLoader.loadVersion();
			break;
		default:
			return "0";
		}
		return version;
	}


	/**
	 * Returns the url of the city's ConfigEntry, preferring dataCache over ForecastConfig;
	 * getDetail takes the same path but returns mobileUrl.
	 */
	public String getSummary(final String city) {
		if (DateUtils.isEmpty(city)) {
			return "";
		}
		final ConfigEntry info = (ConfigEntry) dataCache.get(city);
		if (info != null) {
			return info.url;
		}
		final ConfigEntry ci = ForecastConfig.getForecastForCity(city);
		return ci == null ? "" : ci.url;
	}


	/**
	 * Logs first, then drops requests with an empty url or version; FileDownloadManager also ignores a
	 * request while a task for this type is registered.
	 */
	void requestDownload(final WeatherDataType type, final String url,
			final String version) {
		Logger.logDebug(logTag, new StringBuilder().append("url ").append(url).append(",version ").append(version).append(",fileType ").append(type).toString());
		if(DateUtils.isEmpty(url) || DateUtils.isEmpty(version)){
			return;
		}
		FileDownloadManager.getInstance().download(type, url, version);
	}


	public String getDetail(final String city) {
		if (DateUtils.isEmpty(city)) {
			return "";
		}
		final ConfigEntry info = (ConfigEntry) dataCache.get(city);
		if (info != null) {
			return info.mobileUrl;
		}
		final ConfigEntry ci = ForecastConfig.getForecastForCity(city);
		return ci == null ? "" : ci.mobileUrl;
	}


	public String getShortAdvise(final String id) {
		if (DateUtils.isEmpty(id)) {
			return "";
		}
		// A result from NameTableLoader is returned without being stored in shortAdviseCache;
		// getLongAdvise does the same with DescriptionTableLoader.
		String text = (String) shortAdviseCache.get(id);
		if (text == null) {
			text = NameTableLoader.lookupName(id);
			if (text == null) {
				text = "";
			}
		}
		return text;
	}


	public String getLongAdvise(final String id) {
		if (DateUtils.isEmpty(id)) {
			return "";
		}
		String text = (String) longAdviseCache.get(id);
		if (text == null) {
			text = DescriptionTableLoader.lookupDescription(id);
			if (text == null) {
				text = "";
			}
		}
		return text;
	}

}
