/*
 * Short and long toasts of a string resource or a text.
 */
package com.obtatec.framework.device;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void show(int resId, Context context) {
        showShort(resId, context);
    }

    public static void showShortRes(int resId, Context context) {
        showShort(resId, context);
    }

    public static void showShortText(String text, Context context) {
        showShort(text, context);
    }
}
