/*
 * Carries a content type, which may be null, or a failure reason to
 * DiscoverSdk.dispatchContentType when run.
 */
package unnamed;

class ContentTypeResultTask extends BaseResultTask {

    private final String contentType;

    ContentTypeResultTask(int id, int code, String contentType) {
        super(id, code);
        this.contentType = contentType;
    }

    ContentTypeResultTask(int id, int code, boolean logError, String reason) {
        super(id, code, logError, reason);
        this.contentType = null;
    }

    public void run() {
        DiscoverSdk.dispatchContentType(id, code, contentType, logError, errorMessage);
    }
}
