/*
 * Chaining uncaught-exception handler: it reports through CrashHandler and then passes the
 * exception on to the handler that was installed before it.
 */
package com.opera.android.crashhandler;

/**
 * Reports an uncaught exception as a crash log, then hands it to the handler that was installed
 * before.
 */
class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler mPrevious;

    JavaCrashHandler(Thread.UncaughtExceptionHandler previous) {
        mPrevious = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The finally block runs the previous handler even when reporting throws. A null previous
        // handler means nothing further runs.
        try {
            CrashHandler.handleJavaCrash(throwable);
        } finally {
            if (mPrevious != null) {
                mPrevious.uncaughtException(thread, throwable);
            }
        }
    }
}
