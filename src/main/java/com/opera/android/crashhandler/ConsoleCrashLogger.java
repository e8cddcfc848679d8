/*
 * Builds the crash log in memory through the same calls as a sent log and writes it to the error
 * log on finish. The response is the log text itself.
 */
package com.opera.android.crashhandler;

import unnamed.AppLog;

/**
 * Writes the crash log to the system log instead of sending it.
 */
class ConsoleCrashLogger extends CrashLogger {
    private static final String TAG = "CrashLog";
    private final StringBuilder mLog = new StringBuilder();

    @Override
    void addParameter(String name, String value) {
        // Each parameter becomes one line, e.g. ("a", "1") gives "a=1\n".
        mLog.append(name).append('=').append(value).append('\n');
    }

    @Override
    void addFile(String name, String header) {
        mLog.append('[').append(name).append("]\n").append(header);
    }

    @Override
    void addToFile(String text) {
        mLog.append(text);
    }

    @Override
    void finish() {
        AppLog.error(TAG, mLog.toString());
    }

    @Override
    String getResponse() {
        return mLog.toString();
    }
}
