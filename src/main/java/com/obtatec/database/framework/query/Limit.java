/*
 * A window of the result rows: skip offset rows, then take count (a negative count takes all).
 */
package com.obtatec.database.framework.query;

public final class Limit {
    private final int offset;
    private final int count;

    public Limit(int offset, int count) {
        this.offset = offset;
        this.count = count;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }
}
