/*
 * One extra of an operation's intent: its key, its type code (IntentInfo's TYPE_ values, an odd
 * code for an array of the type below it) and its value, an Object[] for an array.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class TypedEntry {
    private final String key;
    private final int type;
    private final Object value;

    public TypedEntry(String key, int type, Object value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
