/*
 * Stand-in for Baidu mobile statistics' send strategy (an SDK no registry serves).
 */
package com.baidu.mobstat;

public enum SendStrategyEnum {
    SET_TIME_INTERVAL
}
