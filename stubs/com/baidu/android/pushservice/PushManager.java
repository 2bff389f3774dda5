/*
 * Stand-in for Baidu's push service client (an SDK no registry serves): a bind, tag change or tag
 * listing is not sent, so no answer reaches the app's receiver.
 */
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.List;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void stopWork(Context context) {
    }

    public static void setTags(Context context, List tags) {
    }

    public static void delTags(Context context, List tags) {
    }

    public static void listTags(Context context) {
    }

    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
    }
}
