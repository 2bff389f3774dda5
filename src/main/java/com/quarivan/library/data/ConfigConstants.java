/*
 * Holds one packed long constant plus the slot values and bit offsets that describe its layout;
 * the private constructor keeps the class from being instantiated.
 */
package com.quarivan.library.data;

final class ConfigConstants {
    // LONG_SLOT_n packed into 3-bit fields at FIELD_OFFSET_(n-1)
    static final long PACKED_CODE = 206617818843L;
    /**
     * Each slot is 0 or 3, and both fit in a 3-bit field, whose largest value is 7.
     */
    private static final long LONG_SLOT_1 = 0x0003;
    private static final long LONG_SLOT_2 = 0x0003;
    private static final long LONG_SLOT_3 = 0x0003;
    private static final long LONG_SLOT_4 = 0x0003;
    private static final long LONG_SLOT_5 = 0x0003;
    private static final long LONG_SLOT_6 = 0x0003;
    private static final long LONG_SLOT_7 = 0x0000;
    private static final long LONG_SLOT_8 = 0x0003;
    private static final long LONG_SLOT_9 = 0x0003;
    private static final long LONG_SLOT_10 = 0x0003;
    private static final long LONG_SLOT_11 = 0x0000;
    private static final long LONG_SLOT_12 = 0x0000;
    private static final long LONG_SLOT_13 = 0x0003;
    private static final long LONG_SLOT_14 = 0x0000;
    private static final long LONG_SLOT_15 = 0x0000;
    /**
     * Offsets rise by 3, so field k starts at bit 3*k; for example, FIELD_OFFSET_14 is 3*14 = 42.
     */
    private static final int FIELD_OFFSET_0 = 0;
    private static final int FIELD_OFFSET_1 = 3;
    private static final int FIELD_OFFSET_2 = 6;
    private static final int FIELD_OFFSET_3 = 9;
    private static final int FIELD_OFFSET_4 = 12;
    private static final int FIELD_OFFSET_5 = 15;
    private static final int FIELD_OFFSET_6 = 18;
    private static final int FIELD_OFFSET_7 = 21;
    private static final int FIELD_OFFSET_8 = 24;
    private static final int FIELD_OFFSET_9 = 27;
    private static final int FIELD_OFFSET_10 = 30;
    private static final int FIELD_OFFSET_11 = 33;
    private static final int FIELD_OFFSET_12 = 36;
    private static final int FIELD_OFFSET_13 = 39;
    private static final int FIELD_OFFSET_14 = 42;

    private ConfigConstants() {
    }
}
