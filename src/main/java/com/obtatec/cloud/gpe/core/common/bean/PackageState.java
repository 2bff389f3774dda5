/*
 * Mutable holder linking a package name and an rid to an integer state that starts at STATE_1.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class PackageState {
    /**
     * The nine constants are plain ints 1 to 9; setState stores any int without checking it
     * against them.
     */
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;
    private String rid;
    private String packageName;
    private int mState = STATE_1;

    public String getRid() {
        return rid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        this.mState = state;
    }

    @Override
    public String toString() {
        // Prints the state, package name and rid in that order inside brackets after the class
        // name.
        return getClass().getSimpleName() + "[" + mState + ", " + packageName
                + ", " + rid + "]";
    }

}
