package com.in2wow.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** For SdkShellTest: the plug-in's entry class, as the shell looks it up once the plug-in loads; it notes each call. */
public class I2WSDKAPI {
    public static final List<String> calls = new ArrayList<>();

    public static void init(Context context) {
        calls.add("init");
    }

    public static void init(Context context, boolean test) {
        calls.add("init " + test);
    }

    public static void onActivityResume(Context context) {
        calls.add("resume");
    }

    public static void onActivityPause(Context context) {
        calls.add("pause");
    }

    public static void setAudienceTargetingTags(Context context, List tags) {
        calls.add("tags " + tags);
    }

    public static void triggerBackgroundFetch(Context context) {
        calls.add("fetch");
    }
}
