/*
 * Carries a response body or a failure to DiscoverSdk.dispatchBytes; bytes is non-null on success
 * and null on failure, and that is what tells the two cases apart.
 */
package unnamed;

class BytesResultTask extends BaseResultTask {
    private final byte[] bytes;

    BytesResultTask(int id, int code, byte[] bytes) {
        super(id, code);
        assert bytes != null;
        this.bytes = bytes;
    }

    BytesResultTask(int id, int code, boolean logError, String reason) {
        super(id, code, logError, reason);
        bytes = null;
    }

    public void run() {
        DiscoverSdk.dispatchBytes(id, code, bytes, logError, errorMessage);
    }
}
