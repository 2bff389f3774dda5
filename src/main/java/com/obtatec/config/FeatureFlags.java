/*
 * Holds eight compile-time boolean constants, three true and five false; as static final
 * primitives, javac inlines their values into any class reading them.
 */
package com.obtatec.config;

public final class FeatureFlags {
    public static final boolean featureFlag5 = true;
    public static final boolean featureFlag8 = true;
    public static final boolean featureFlag2 = false;
    public static final boolean featureFlag1 = true;
    public static final boolean featureFlag4 = false;
    public static final boolean featureFlag6 = false;

    public static final boolean featureFlag3 = false;
    public static final boolean featureFlag7 = false;
}
