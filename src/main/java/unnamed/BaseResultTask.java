package unnamed;

/**
 * Base for posted results. With the two-argument constructor, logError is false and errorMessage
 * null until set.
 */
abstract class BaseResultTask implements Runnable {
    protected final int id;
    protected final int code;
    protected boolean logError;
    protected String errorMessage;

    BaseResultTask(int id, int code) {
        this.id = id;
        this.code = code;
    }

    BaseResultTask(int id, int code, boolean logError, String reason) {
        // Callers must pass a non-null reason, which is why each finish method replaces null with
        // "Unknown error".
        assert reason != null;
        this.id = id;
        this.code = code;
        this.logError = logError;
        this.errorMessage = reason;
    }
}
