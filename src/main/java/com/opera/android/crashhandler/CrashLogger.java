/*
 * Contract for one crash log, written by the network and console loggers. Callers add parameters,
 * then the file header and its text, then call finish, and read the response last.
 */
package com.opera.android.crashhandler;

import java.io.IOException;

/**
 * Sends one crash log: form parameters first, then one file made of a header and appended text.
 * finish() ends the log and getResponse() waits for the receiver's answer.
 */
abstract class CrashLogger {
    abstract void addParameter(String name, String value) throws IOException;

    abstract void addFile(String name, String header) throws IOException;

    abstract void addToFile(String text) throws IOException;

    abstract void finish() throws IOException;

    abstract String getResponse() throws IOException;
}
