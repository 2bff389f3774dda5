/*
 * The event ids of one family, as the active key set gives them: LifeIndexKeysDefault (short codes for
 * Baidu statistics) or LifeIndexKeysNamed (readable names).
 */
package com.obtatec.quarivan.stats;

abstract class LifeIndexKeys {
    public abstract String getWeatherIndexKey();
    public abstract String getBodyFeelKey();
    public abstract String getWindKey();
    public abstract String getHumidityKey();
    public abstract String getUltravioletKey();
    public abstract String getDressKey();
    public abstract String getWashKey();
    public abstract String getUmbrellaKey();
    public abstract String getTravelKey();
}
