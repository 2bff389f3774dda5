/*
 * Base for string-keyed attribute maps backed by a HashMap.
 */
package com.obtatec.cloud.gpe.core.common.bean;

import java.util.HashMap;
import java.util.Map;

public abstract class AttributeMap {

    private Map attributes = new HashMap();

    public AttributeMap() {

    }

    public void put(String key, String value) {
        attributes.put(key, value);
    }

    public String get(String key) {
        return (String) attributes.get(key);
    }

    public void putInt(String key, int value) {
        // Ints are kept as decimal text, so putInt(k, 42) makes get(k) return "42"; a missing key
        // returns null.
        attributes.put(key, String.valueOf(value));
    }

}
