/*
 * Names the statistics clients supported for integration, one constant each.
 */
package com.obtatec.statistics;

/**
 * 支持接入的统计客户端
 */
public enum SupportClientName {
    BAIDU,
    UMENG,
    ZALTAVIA
}
