/*
 * Package-visible keys whose names differ from their values: aKey is "ian" and cKey is "a".
 */
package com.weather.source;

final class InstallKeys {

    static final String aKey = "ian";

    static final String vKey = "v";

    static final String cKey = "a";

}
