/*
 * Triggers test crashes on demand: the Java path throws a RuntimeException from four nested
 * private frames, giving a multi-frame stack trace, and the native path delegates to
 * AndroidCrashHandler.PerformNativeCrash.
 */
package com.opera.android.crashhandler;

public class Crasher {
    private static final String TAG = "Crasher";

    public static void performJavaCrash() {
        performJavaTestCrash();
    }

    public static void performNativeCrash() {
        AndroidCrashHandler.PerformNativeCrash();
    }

    private static void performJavaTestCrash() {
        performJavaTestCrashFrame2();
    }

    private static void performJavaTestCrashFrame2() {
        performJavaTestCrashFrame3();
    }

    private static void performJavaTestCrashFrame3() {
        performJavaTestCrashFrame4();
    }

    private static void performJavaTestCrashFrame4() {
        String msg = "JAVA CRASH ON DEMAND!";
        // If no caller catches this, it reaches the default uncaught-exception handler that
        // CrashHandler.reducedInit installs when reporting is not OFF.
        throw new RuntimeException(msg);
    }

}
