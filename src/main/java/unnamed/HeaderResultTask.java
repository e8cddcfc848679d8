/*
 * Carries one of three outcomes to DiscoverSdk.postResult: body bytes with an optional warning, a
 * precondition failure with category and resource versions, or a general failure with only
 * logError and a reason. Fields that don't apply to an outcome are null.
 */
package unnamed;

class HeaderResultTask extends BaseResultTask {
    private final byte[] bytes;
    private final String category;
    private final String resource;
    private final String warning;

    HeaderResultTask(int id, int code, byte[] bytes, String warning) {
        super(id, code);
        assert bytes != null;
        this.bytes = bytes;
        this.category = null;
        this.resource = null;
        this.warning = warning;
    }

    HeaderResultTask(int id, int code, String category, String resource, String warning) {
        // logError is true on this path; the reason text still becomes errorMessage.
        super(id, code, true, "Precondition failed");
        this.bytes = null;
        this.category = category;
        this.resource = resource;
        this.warning = warning;
    }

    HeaderResultTask(int id, int code, boolean logError, String reason) {
        super(id, code, logError, reason);
        this.bytes = null;
        this.category = null;
        this.resource = null;
        this.warning = null;
    }

    public void run() {
        DiscoverSdk.postResult(id, code, bytes, logError, errorMessage,
                category, resource, warning);
    }
}
