package com.opera.android.crashhandler;

/**
 * Stands in for the crash library's constants (SWIG module class). The values are guesses: the
 * usual frame limit and the r=1, w=2, x=4 permission bits.
 */
public class ACH {
    public static final int ANDROID_STACK_MAX_DEPTH = 64;
    public static final int ANDROID_MAP_INFO_PERMISSION_EXECUTE = 4;
}
