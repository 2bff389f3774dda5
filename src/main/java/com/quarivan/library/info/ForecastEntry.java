package com.quarivan.library.info;

/**
 * One timed forecast entry ("fc"), as {@link com.quarivan.library.bean.ForecastInfo} holds it.
 */
public class ForecastEntry extends com.quarivan.library.bean.ForecastInfo {
}
