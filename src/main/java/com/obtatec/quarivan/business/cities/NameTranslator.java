/*
 * Holds a name map loaded by each subclass and leaves the translation directions abstract. The two
 * final helpers search the map by value, going from a translated name back to its key.
 */
package com.obtatec.quarivan.business.cities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class NameTranslator {
    
    protected Map nameMap = new HashMap();

    /**
     * Calls loadNameMap before subclass field initializers run, so implementations must not rely
     * on their own instance fields. The result replaces the empty map.
     */
    NameTranslator() {
        nameMap = loadNameMap();
    }

    protected abstract String translateName(String name);

    protected abstract String translateCity(String name);

    protected abstract String translateProvince(String name);

    protected abstract String reverseTranslate(String name);
    
    protected abstract String translateWithKey(String name, String id);
    
    /**
     * Linear scan; when several keys share the value, which key is returned depends on HashMap
     * order.
     */
    protected final String findKeyByValue(final String value) {
        for (final Iterator iter = nameMap.keySet().iterator(); iter.hasNext();) {
            final String key = (String) iter.next();
            if (((String) nameMap.get(key)).equals(value)) {
                return key;
            }
        }
        return null;
    }
    
    protected abstract Map loadNameMap();

    /**
     * Substring match on values, so an empty value matches every key. Returns an empty list, not
     * null, when nothing matches.
     */
    protected final ArrayList findKeysContaining(final String value) {
        final ArrayList<String> keys = new ArrayList<String>();
        for (final String key : (Set<String>) nameMap.keySet()) {
            if (((String) nameMap.get(key)).contains(value)) {
                keys.add(key);
            }
        }
        return keys;
    }

}
