package com.opera.android.crashhandler;

/**
 * Stands in for the crash library's register dump text (SWIG struct). delete() frees the native
 * text in the library; here it drops the text.
 */
public class AndroidLogMessage {
    private String message;

    public String getMessage() { return message; }
    public void delete() { message = null; }
}
