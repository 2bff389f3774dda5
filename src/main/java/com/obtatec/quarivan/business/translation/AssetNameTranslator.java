/*
 * Translates place names between Chinese and English for the English locale. A table read from a
 * bundled properties asset is tried first: its keys are looked up to get English, and its values
 * are scanned to get Chinese. When the table has no entry, country names go to
 * SimpleOverseaCityBrowser and other names go to CityDatabase. English results are capitalized on
 * the way out, and English input is uncapitalized before it is matched.
 */
package com.obtatec.quarivan.business.translation;

import android.content.Context;

import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.city.SimpleOverseaCityBrowser;
import com.obtatec.framework.util.StringUtils;
import com.obtatec.framework.network.NetworkCenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AssetNameTranslator extends NameTranslator {

	private Properties loadProperties(Context context) {
		Properties props = new Properties();
		InputStream is = null;
		try {
			is = context.getAssets().open("name_zh_to_en.properties");
			props.load(is);
		} catch (Exception e) {
			// A missing or unreadable asset leaves the properties empty.
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return props;
	}

	@Override
	protected String translateToEnglish(String name) {
		String result = (String) nameMap.get(name);
		if (result == null) {
			// A country hit returns at once, so this result skips the capitalize step below.
			if (SimpleOverseaCityBrowser.getInstance().hasCountryName(name)) {
				return SimpleOverseaCityBrowser.getInstance()
						.getEnglishCountryName(name);
			} else {
				result = CityDatabase.getInstance().getCityPinyin(name);
			}
		}
		return StringUtils.capitalize(result);
	}

	@Override
	protected Map loadNameMap() {
		Map result = new HashMap();
		Properties props = loadProperties(NetworkCenter.getInstance()
				.getContext());
		if (props != null) {
			// Copies every asset entry, so the map holds the same key-to-value pairs as the file.
			for (Object key : props.keySet()) {
				result.put(key, props.getProperty((String) key));
			}
		}
		return result;
	}

	@Override
	protected String translateToEnglishBroad(String name) {
		String result = (String) nameMap.get(name);
		if (result == null) {
			if (SimpleOverseaCityBrowser.getInstance().hasChineseName(name)) {
				return SimpleOverseaCityBrowser.getInstance().getEnglishName(
						name);
			} else {
				result = CityDatabase.getInstance().getCityPinyin(name);
			}
		}
		return StringUtils.capitalize(result);
	}

	@Override
	protected String translateToEnglishExact(String name) {
		String result = (String) nameMap.get(name);
		if (result == null) {
			// Unlike the other English lookups, this one tries no oversea browser fallback.
			result = CityDatabase.getInstance().getCityPinyin(name);
		}
		return StringUtils.capitalize(result);
	}

	@Override
	protected String translateToChinese(String name) {
		// For example, 'Paris' is matched against table values as 'paris', while the browser check
		// below gets the name as typed.
		String result = findKeyByValue(StringUtils.uncapitalize(name));
		if (result == null) {
			if (SimpleOverseaCityBrowser.getInstance().hasEnglishName(name)) {
				result = SimpleOverseaCityBrowser.getInstance()
						.getChineseNameByEnglish(name);
			} else {
				result = CityDatabase.getInstance().getCityNameByIdOrPinyin(
						StringUtils.uncapitalize(name), null);
			}
		}
		return result;
	}

	@Override
	protected String translateToChineseFallback(String name) {
		String result = findKeyByValue(StringUtils.uncapitalize(name));
		if (result == null) {
			result = CityDatabase.getInstance().getCityNameByIdOrPinyin(
					StringUtils.uncapitalize(name), null);
		}
		return result;
	}
}
