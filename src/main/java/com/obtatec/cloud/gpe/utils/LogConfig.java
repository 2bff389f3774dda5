/*
 * How the push client logs: whether it runs as the system push engine (GPE) or inside the app as
 * the SDK. The type names the log tags; init and setup may be called again.
 */
package com.obtatec.cloud.gpe.utils;

import android.content.Context;

public final class LogConfig {

    public enum Type {
        GPE, SDK
    }

    static volatile Type type = Type.SDK;

    private LogConfig() {
    }

    public static void init(Context context, Type t) {
        type = t;
    }

    public static void setup(Context context, Type t) {
        init(context, t);
    }
}
