package com.quarivan.library.info;

/**
 * Air quality of the day, as {@link com.quarivan.library.bean.AqiInfo} holds it.
 */
public class AqiInfo extends com.quarivan.library.bean.AqiInfo {
}
