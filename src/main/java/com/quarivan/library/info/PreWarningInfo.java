package com.quarivan.library.info;

/**
 * A weather warning of the day, as {@link com.quarivan.library.bean.PreWarningInfo} holds it.
 */
public class PreWarningInfo extends com.quarivan.library.bean.PreWarningInfo {
}
