/*
 * Creates a fresh translator for a language through an integer id table. English gets an
 * AssetNameTranslator, which reloads its asset on each call, while Chinese gets null, meaning no
 * translation.
 */
package com.obtatec.quarivan.business.translation;

import com.obtatec.quarivan.framework.utils.LanguageUtils.LanguageType;

import java.util.HashMap;

public class TranslatorFactory {

	private static HashMap localeIds = new HashMap();
	static {
		localeIds.put(LanguageType.CN_ZH, Integer.valueOf(1));
		localeIds.put(LanguageType.EN_US, Integer.valueOf(2));
	}

	public static NameTranslator createTranslator(LanguageType language) {
		NameTranslator result = null;
		switch ((Integer) localeIds.get(language)) {
		case 1:
			result = null;
			break;
		case 2:
			result = new AssetNameTranslator();
			break;
		default:
			result = null;
			break;
		}
		return result;
	}
}
