/*
 * Contract for writing a boolean setting under a preference key through three separately named
 * methods.
 */
package com.obtatec.amiweatherlock.framework;

public interface BooleanSettingWriter {
    void setFlag(String preferenceKey, boolean value);

    void setToggle(String preferenceKey, boolean value);

    void setOption(String preferenceKey, boolean value);
}
