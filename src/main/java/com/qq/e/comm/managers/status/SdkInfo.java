package com.qq.e.comm.managers.status;

/**
 * Fixed SDK version values returned as constants.
 */
public class SdkInfo {

    /**
     * return SDK version code;
     */
    public static final int getVersionCode() {
        return 1;
    }

    /**
     * return SDK version name;
     */
    public static final String getSDKVersion() {return "4.8";}
}
