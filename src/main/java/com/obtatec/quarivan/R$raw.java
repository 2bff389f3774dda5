/*
 * Nine named int constants with no methods. The values run from 0x7f0b0000 to 0x7f0b0008 in field
 * order, so the list is sorted by both name and value, and each field is one above the last.
 */
package com.obtatec.quarivan;

public final class R$raw {
    public static final int citysofweather = 0x7f0b0000;
    public static final int config = 0x7f0b0001;
    public static final int config_version = 0x7f0b0002;
    public static final int oversea_city = 0x7f0b0003;
    public static final int setting_default_values = 0x7f0b0004;
    public static final int theme_config = 0x7f0b0005;
    public static final int weather_advise = 0x7f0b0006;
    public static final int weather_advise_detail = 0x7f0b0007;
    public static final int weather_shop = 0x7f0b0008;
}
