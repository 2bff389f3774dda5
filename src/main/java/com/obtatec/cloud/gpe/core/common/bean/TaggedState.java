/*
 * Mutable holder linking a package name and a tag to an integer state.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class TaggedState {
    /**
     * The six constants are plain ints from 1 to 6; setState does not check its argument against
     * them, so any int is stored.
     */
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;

    /**
     * A fresh instance reports STATE_1 before setState is ever called.
     */
    private int mState = STATE_1;
    private String mTag;
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getState() {
        return mState;
    }

    public String getTag() {
        return mTag;
    }

    public void setState(int state) {
        this.mState = state;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + mState + ", " + packageName
                + ", " + mTag + "]";
    }
}
