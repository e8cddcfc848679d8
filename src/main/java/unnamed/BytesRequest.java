/*
 * Delivers either the response bytes or a failure to the main handler as a BytesResultTask.
 */
package unnamed;

class BytesRequest extends ByteArrayRequest {

    BytesRequest(int id, int code, String url, String accept) {
        super(id, code, url, accept);
    }

    @Override
    protected void onBytes(byte[] data) {
        DiscoverSdk.mainHandler.post(new BytesResultTask(id, code, data));
    }

    @Override
    protected void finish(boolean logError, String reason) {
        // BaseResultTask asserts a non-null reason, so a missing reason is replaced before the
        // task is built.
        if (reason == null) {
            reason = "Unknown error";
        }
        DiscoverSdk.mainHandler.post(new BytesResultTask(id, code, logError, reason));
    }
}
