/*
 * Short toasts of a string resource or a text, under the names and argument orders its callers
 * use.
 */
package com.obtatec.framework.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId, Context context) {
        show(resId, context);
    }

    public static void showToast(String text, Context context) {
        show(text, context);
    }

    public static void showToast(Context context, int resId) {
        show(resId, context);
    }

    public static void showToast(Context context, String text) {
        show(text, context);
    }

    public static void showText(Context context, String text) {
        show(text, context);
    }

    public static void showToastRes(int resId, Context context) {
        show(resId, context);
    }

    public static void showResToast(int resId, Context context) {
        show(resId, context);
    }

    public static void showMessage(int resId, Context context) {
        show(resId, context);
    }

    public static void showTextToast(String text, Context context) {
        show(text, context);
    }
}
