/*
 * Holds an expiry of 60*60*24*2 = 172800 seconds, two days, computed in int.
 */
package com.download.application;

public class CacheSettings implements SettingsMarker {
    private static long expireSeconds = 60*60*24*2;
}
