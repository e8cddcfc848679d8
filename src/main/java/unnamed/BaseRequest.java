/*
 * Keeps the id and code that subclasses copy into their result tasks, and answers false to
 * shouldRetry for all of them.
 */
package unnamed;

abstract class BaseRequest extends RetryingHttpTask {
    protected final int id;
    protected final int code;

    BaseRequest(int id, int code, String url, String accept) {
        super(url, accept);
        this.id = id;
        this.code = code;
    }

    @Override
    protected boolean shouldRetry() {
        return false;
    }
}
