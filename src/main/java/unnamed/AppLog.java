/*
 * Static wrappers around android.util.Log debug and error calls, optionally with a throwable,
 * behind a private constructor so the class is never instantiated.
 */
package unnamed;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static final void debug(String tag, String message) {
        assert false;
        Log.d(tag, message);
    }

    public static final void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static final void errorWithCause(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
