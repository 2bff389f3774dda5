package com.obvitec.weather.db_provider;

import android.net.Uri;

public class WeatherDbConfig {
    public static final String authority = "com.obvitec.weather";
    public static final Uri contentUri;
    public static final String databaseName = "weather.db";
    public static final int databaseVersion = 6;
    
    static {
        contentUri = Uri.parse((new StringBuilder()).append("content://").append(authority).toString());
    }
}
