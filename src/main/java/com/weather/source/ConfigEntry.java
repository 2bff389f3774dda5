/*
 * Holds the two URLs parsed from the "u" and "mu" keys of one entry.
 */
package com.weather.source;

class ConfigEntry {

    String url;

    String mobileUrl;

}
