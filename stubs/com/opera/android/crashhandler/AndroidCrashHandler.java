package com.opera.android.crashhandler;

/**
 * Stands in for the native crash library's handler (libch, reached through SWIG). This host has no
 * native signal handling, so there is no native crash data: the lists are empty (null) and a
 * native crash on demand is reported the way the library reports one, through
 * CrashHandler.handleNativeCrash().
 */
public class AndroidCrashHandler {
    static String sJavaStacksDumpPath;

    public static void Create(String javaStacksDumpPath) {
        sJavaStacksDumpPath = javaStacksDumpPath;
    }

    public static AndroidCrashInfo GetCrashInfoList() {
        return null;
    }

    public static AndroidMapInfo RegenerateMapInfoList() {
        return null;
    }

    public static AndroidMapInfo GetMapInfoList() {
        return null;
    }

    public static AndroidUnwindedLogData GetUnwindedLogData(AndroidUnwindedLogData result, AndroidCrashInfo info, int index) {
        result.status = AndroidCrashHandlerStatus.ACHS_UNSUPPORTED;
        return result;
    }

    public static void HandleDumpOnDemand() {
    }

    public static void PerformNativeCrash() {
        CrashHandler.handleNativeCrash();
    }
}
