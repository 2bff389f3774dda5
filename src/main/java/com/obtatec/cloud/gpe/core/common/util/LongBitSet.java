/*
 * Holds up to 64 boolean flags packed into one long, read and changed by bit index, with the raw
 * long exposed for storage.
 */
package com.obtatec.cloud.gpe.core.common.util;

public class LongBitSet {

    private long value;

    public LongBitSet() {
        value = 0;
    }

    public LongBitSet(long value) {
        this.value = value;
    }

    public void setValue(long v) {
        value = v;
    }

    public boolean get(int index) {
        // Java masks a long shift count to its low six bits, so index 64 acts as 0 and -1 acts as
        // 63.
        long mask = 1L << index;
        return (value & mask) == mask;
    }

    public long getValue() {
        return value;
    }

    public void set(int index, boolean result) {
        long mask = 1L << index;

        if (result) {
            value = value | mask;
        } else {
            value = value & (~(mask));
        }
    }

    @Override
    public String toString() {
        return "LongBitSet: " + Long.toBinaryString(value);
    }
}
