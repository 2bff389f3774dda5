/*
 * Three package-visible short keys; vKey and aKey equal InstallKeys' vKey and cKey.
 */
package com.weather.source;

final class ShareKeys {

    static final String iunKey = "iun";

    static final String vKey = "v";

    static final String aKey = "a";

}
