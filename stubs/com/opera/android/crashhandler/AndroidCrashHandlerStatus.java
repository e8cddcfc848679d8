package com.opera.android.crashhandler;

/**
 * Stands in for the crash library's status codes (SWIG enum).
 */
public enum AndroidCrashHandlerStatus {
    ACHS_OK, ACHS_FAILURE, ACHS_MEMORY_READ_ERROR, ACHS_UNSUPPORTED
}
