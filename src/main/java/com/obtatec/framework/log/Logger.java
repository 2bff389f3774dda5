/*
 * Static logging facade that prefixes each tag with a value chosen from the build flag when the
 * class loads, and passes the output to LogManager's current printer. debug prints while
 * LOG_ENABLED is true. verbose prints only while LOG_VERBOSE is true, so with it set false verbose
 * produces no output.
 */
package com.obtatec.framework.log;

import com.obtatec.quarivan.framework.BuildFlags;

/**
 * 日志输出工具类
 */
public final class Logger {
    //是否启用log
    private final static boolean LOG_ENABLED = true;
    //是否启用verbose日志
    private final static boolean LOG_VERBOSE = false;
    //日志前缀
    private static String tagPrefix;
    
    static{
    	if(BuildFlags.isGionee()){
    		tagPrefix = "WeatherGionee_";
    	}else{
    		tagPrefix = "WeatherOpen_";
    	}
    }
    
    public static void setMode(int mode) {
    }

    public static void debug(String tag, String msg) {
        if (LOG_ENABLED)
            LogManager.getCurrent().print(tagPrefix+tag, msg);
    }

    public static void debug(String tag, String msg, Throwable e) {
    }

    public static void verbose(String tag, String msg) {
        if (LOG_VERBOSE)
            LogManager.getCurrent().print(tagPrefix+tag, msg);
    }

    public static void V(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void v(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void T(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void log(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void trace(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        debug(tag, msg);
    }

    public static void print(String tag, String msg) {
        debug(tag, msg);
    }

    public static void printLog(String tag, String msg) {
        debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogManager.getCurrent().print(tagPrefix + tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        LogManager.getCurrent().print(tagPrefix + tag, msg, e);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        error(tag, msg, e);
    }
}
