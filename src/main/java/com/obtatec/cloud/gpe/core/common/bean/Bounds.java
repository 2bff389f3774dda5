/*
 * A rectangle given by its four edges, as an operation's intent condition carries it.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class Bounds {
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    public Bounds(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }
}
