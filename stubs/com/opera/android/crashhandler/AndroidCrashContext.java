package com.opera.android.crashhandler;

/**
 * Stands in for the crash library's register context of a crashed thread (SWIG struct).
 */
public class AndroidCrashContext {
    private AndroidLogMessage logMessage;

    public AndroidLogMessage GetLogMessage() { return logMessage; }
}
