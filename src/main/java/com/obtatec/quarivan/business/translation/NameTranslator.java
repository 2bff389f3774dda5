/*
 * Base for name translators. The constructor fills nameMap from the subclass's loadNameMap,
 * replacing the empty map it starts with, and the two helpers search that map's values.
 */
package com.obtatec.quarivan.business.translation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class NameTranslator {

	protected Map nameMap = new HashMap();

	NameTranslator() {
		// Calls an overridden method during construction, before any subclass fields are
		// initialized.
		nameMap = loadNameMap();
	}

	protected abstract String translateToEnglish(String name);

	protected abstract Map loadNameMap();

	protected abstract String translateToEnglishBroad(String name);

	protected abstract String translateToEnglishExact(String name);

	protected abstract String translateToChinese(String name);

	protected abstract String translateToChineseFallback(String name);

	protected final String findKeyByValue(String value) {
		String key = null;
		Iterator iterator = nameMap.keySet().iterator();
		// Linear scan; if several keys share the value, the one returned depends on HashMap
		// iteration order.
		while (iterator.hasNext()) {
			key = (String) iterator.next();
			if (nameMap.get(key).equals(value)) {
				return key;
			}
		}
		return null;
	}

	protected final ArrayList findKeysContaining(String content) {
		ArrayList result = new ArrayList();
		for (String key : (Set<String>) nameMap.keySet()) {
			// An empty content matches every key, since every string contains the empty string.
			if (((String) nameMap.get(key)).contains(content)) {
				result.add(key);
			}
		}
		return result;
	}
}
