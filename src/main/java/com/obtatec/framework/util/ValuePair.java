/*
 * Two values held together, as PushManagerHelper builds and reads them.
 */
package com.obtatec.framework.util;

public class ValuePair {

    public final Object first;

    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static ValuePair create(Object first, Object second) {
        return new ValuePair(first, second);
    }
}
