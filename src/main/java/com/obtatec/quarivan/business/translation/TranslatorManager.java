/*
 * Single entry point for name translation, reached through getInstance. It holds a translator
 * chosen by the current language. When that translator is null, every method returns its input
 * unchanged and findMatchingNames returns null. Names may take the form city(country)-suffix: the
 * part from the first hyphen outside the parentheses on is kept as is, and the city and country
 * are translated separately.
 */
package com.obtatec.quarivan.business.translation;

import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.util.NameUtils;

import java.util.ArrayList;

public class TranslatorManager {

	/**
	 * Set at construction; only reload replaces it after the language changes.
	 */
	private NameTranslator translator = TranslatorFactory
			.createTranslator(LanguageUtils.getLanguageType());

	TranslatorManager() {
	}

	public static TranslatorManager getInstance() {
		return TranslatorHolder.INSTANCE;
	}

	public String toChineseName(String name) {
		if (translator != null && name != null && !"".equals(name)) {
			String chineseName = "";
			String suffix = "";
			// Example: 'Paris(France)-2' splits into 'Paris(France)' and '-2'. Then 'Paris' and
			// 'France' go to the two lookups, and '-2' is appended back.
			int split = NameUtils.suffixStart(name);
			if (split >= 0) {
				chineseName = name.substring(0, split);
				suffix = name.substring(split, name.length());
			} else {
				chineseName = name;
			}
			if (chineseName.contains("(")) {
				String cityName = chineseName.substring(0,
						chineseName.indexOf("("));
				String countryName = chineseName.substring(
						chineseName.indexOf("(") + 1, chineseName.indexOf(")"));
				chineseName = translator.translateToChinese(cityName) + "("
						+ translator.translateToChineseFallback(countryName)
						+ ")";
			} else {
				chineseName = translator.translateToChinese(chineseName);
			}
			chineseName = chineseName + suffix;
			// If the result, translation plus suffix, is empty, the original name stays in place.
			if (!"".equals(chineseName)) {
				name = chineseName;
			}
		}
		return name;
	}

	public void reload() {
		translator = TranslatorFactory.createTranslator(LanguageUtils
				.getLanguageType());
		// Runs after the swap, so the new translator is already in place when the cities reload.
		CityDataController.getInstance().reload();
	}

	public String translateToEnglish(String name) {
		String result = name;
		if (translator != null && name != null && !"".equals(name)) {
			result = translator.translateToEnglish(name);
		}
		return result;
	}

	public String translateToEnglishExact(String name) {
		String result = name;
		if (translator != null && name != null && !"".equals(name)) {
			result = translator.translateToEnglishExact(name);
		}
		return result;
	}

	public String toEnglishName(String name) {
		if (translator != null && name != null && !"".equals(name)) {
			String englishName = "";
			String suffix = "";
			int split = NameUtils.suffixStart(name);
			if (split >= 0) {
				englishName = name.substring(0, split);
				suffix = name.substring(split, name.length());
			} else {
				englishName = name;
			}
			if (englishName.contains("(")) {
				String cityName = englishName.substring(0,
						englishName.indexOf("("));
				String countryName = englishName.substring(
						englishName.indexOf("(") + 1, englishName.indexOf(")"));
				// City names use the broad lookup, while the country part uses the exact one.
				englishName = translator.translateToEnglishBroad(cityName)
						+ "(" + translator.translateToEnglishExact(countryName)
						+ ")";
			} else {
				englishName = translator.translateToEnglishBroad(englishName);
			}
			englishName = englishName + suffix;
			if (!"".equals(englishName)) {
				name = englishName;
			}
		}
		return name;
	}

	public ArrayList findMatchingNames(String name) {
		return translator == null ? null : translator.findKeysContaining(name);
	}
}
