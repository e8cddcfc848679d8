/*
 * Reports a Java exception without a dump. It puts the static extras, the dynamic extras and a
 * one-entry map holding the stack trace into one set of metadata providers, then uploads that set
 * from a new thread. Subclasses supply only the handler the native side uses.
 */
package com.opera.android.crashhandler;

import android.util.Log;

import com.opera.android.op.NativeBreakpadReporter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Crash-dump reporting. The native side reaches the reporter through getNativeSignalHandler();
 * non-fatal Java exceptions are sent as crash metadata without a dump.
 */
public abstract class BreakpadReporter {
    public abstract NativeBreakpadReporter getNativeSignalHandler();

    /**
     * Sends the crash metadata together with the exception's stack trace, on a background thread,
     * and returns at once.
     */
    public static void reportExceptionAndContinue(Throwable throwable) {
        final Set providers = new HashSet();
        providers.add(CrashExtrasProvider.getStaticExtrasProvider());
        providers.add(CrashExtrasProvider.getDynamicExtrasProvider());
        // The stack trace is turned into text on the calling thread, before the upload thread
        // starts; the map is returned for any dump age.
        final Map exception = Collections.singletonMap("Java_Exception", Log.getStackTraceString(throwable));
        providers.add(new MinidumpUploader.MetadataProvider() {
            @Override
            public Map getMetadata(int dumpAgeMs) {
                return exception;
            }
        });
        // The upload runs off the caller's thread, so the caller never waits for the network and
        // sees no result or error.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new MinidumpUploader().uploadFromProviders(providers);
            }
        }, "BreakpadReporter").start();
    }
}
