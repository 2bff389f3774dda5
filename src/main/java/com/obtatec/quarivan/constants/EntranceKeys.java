/*
 * Four literal entrance names; as compile-time constants they are copied into callers, which must
 * be recompiled after any change.
 */
package com.obtatec.quarivan.constants;

public final class EntranceKeys {

    public static final String pressureEntrance = "pressure_entrance";
    public static final String manualPushEntrance = "manual_push_entrance";
    public static final String pushEntrance = "push_entrance";
    public static final String normalEntrance = "normal_entrance";
}
