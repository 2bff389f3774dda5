/*
 * The name of a process of this app, by its pid, as the application code picks its delegate by it.
 */
package com.obtatec.framework.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * The name that ActivityManager gives the process; the app's own process name when it lists
     * none for the pid.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (Iterator it = processes.iterator(); it.hasNext();) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) it.next();
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getApplicationInfo().processName;
    }

    public static boolean isCurrentProcess(Context context, String processName, int pid) {
        return processName != null && processName.equals(getProcessName(context, pid));
    }
}
