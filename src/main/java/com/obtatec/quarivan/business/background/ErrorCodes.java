/*
 * Adds two negative error codes to the WeatherPatterns constants; the private constructor keeps
 * the class from being instantiated.
 */
package com.obtatec.quarivan.business.background;

import com.weather.source.WeatherPatterns;

/**
 * 异常定义
 *
 */
public class ErrorCodes extends WeatherPatterns {
    public final static int ERROR_NOT_FOUND = -3;
    public final static int ERROR_LOAD_FAILED = -4;
    
    private ErrorCodes() {
        super(null);
    }
}
