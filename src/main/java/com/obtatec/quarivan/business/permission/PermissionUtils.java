/*
 * Static helpers that check runtime permissions through ContextCompat and request only the
 * permissions not yet granted. When any still-denied permission needs a rationale, a message
 * TextView and a PermissionRequestClickListener are handed to the r chain, and the request waits
 * for that listener. Otherwise ActivityCompat.requestPermissions runs at once. requestPermissions
 * returns true only when nothing needed asking.
 */
package com.obtatec.quarivan.business.permission;

import lorrotia.app.r;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.TextView;

import com.obtatec.quarivan.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * True when every permission is granted; an empty array gives true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {

        for(String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true only when all permissions, or an empty array, are already granted. False means
     * a request or a rationale was started, and the outcome arrives through the activity's
     * permission result callback.
     */
    public static boolean requestPermissions(Activity activity, String[] allPermissions, int requestCode) {

        List deniedPermission = null;

        for(String permission : allPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Created on the first denial, so a null list means that nothing was denied.
                if(deniedPermission == null) {
                    deniedPermission = new ArrayList(allPermissions.length);
                }
                deniedPermission.add(permission);
            }
        }

        if(deniedPermission != null && deniedPermission.size() > 0) {

            String[] needRequestPermission = new String[deniedPermission.size()];
            deniedPermission.toArray(needRequestPermission);

            // The first denied permission that needs a rationale triggers the message and the
            // return, and the listener then asks for the whole denied set, not just that one.
            for (String permission : needRequestPermission) {
                if(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {

                    TextView textView = new TextView(activity);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    // Left padding comes from first_top_margin; the other sides are raw pixel
                    // values.
                    textView.setPadding(activity.getResources().getDimensionPixelOffset(R.dimen.first_top_margin), 5, 20, 5);

                    textView.setText(R.string.window_permision_message);

                    new r(activity).t(R.string.window_permision_title).f(textView)
                            .g(false).a(activity.getString(R.string.permission_window_ok), new PermissionRequestClickListener(activity, needRequestPermission,requestCode)).ep().show();
                    return false;
                }

            }

            // Reached when no denied permission needs a rationale, so the system request goes out
            // directly.
            ActivityCompat.requestPermissions(activity, needRequestPermission, requestCode);

            return false;
        }

        return true;
    }

    /**
     * Checks a single permission in the same way as hasAllPermissions.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
