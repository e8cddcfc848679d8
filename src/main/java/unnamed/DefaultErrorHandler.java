/*
 * ErrorHandler that wraps the message text in a fresh Exception, with no cause, for the crash
 * reporter.
 */
package unnamed;

import com.opera.android.crashhandler.BreakpadReporter;

/**
 * Reports the dispatched problem to the crash reporter and goes on.
 */
public class DefaultErrorHandler implements ErrorHandler {
    @Override
    public void onError(String message) {
        BreakpadReporter.reportExceptionAndContinue(new Exception(message));
    }
}
