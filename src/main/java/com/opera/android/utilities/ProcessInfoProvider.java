/*
 * Finds the current process's name, taken from the running-process list after init or from the
 * system otherwise. The text after the first colon is read as the service type. A name without a
 * colon, or no name at all, counts as the main process.
 */
package com.opera.android.utilities;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Tells which of the app's processes runs this code: the main one (named like the package) or a
 * service process (named "package:type").
 */
public class ProcessInfoProvider {
    private static String processName;

    public static void init(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        // If the system service or its list is missing, the cached name stays as it was. Later
        // calls then fall back to Application.getProcessName().
        if (processes == null) return;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == Process.myPid()) processName = info.processName;
        }
    }

    /** Works before init, from the name the system gave the process. */
    public static boolean isMainProcess() {
        return serviceType() == null;
    }

    /** The process type for crash reports: "browser" in the main process. */
    public static String b() {
        String type = serviceType();
        return type == null ? "browser" : type;
    }

    private static String serviceType() {
        String name = processName != null ? processName : Application.getProcessName();
        // Only the first colon splits the name: "pkg:a:b" gives the type "a:b", and "pkg" gives
        // null.
        int colon = name == null ? -1 : name.indexOf(':');
        return colon < 0 ? null : name.substring(colon + 1);
    }
}
