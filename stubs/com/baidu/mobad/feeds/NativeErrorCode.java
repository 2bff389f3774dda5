/*
 * Stand-in for Baidu mobile ads' native error code (an SDK no registry serves).
 */
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
