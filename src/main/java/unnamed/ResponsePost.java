/*
 * Holds a response's body, status, MIME type, headers and encoding so the response can be queued
 * as a Runnable and handed to LoadListener.onResponse whenever it runs. The body and header arrays
 * are stored as given, not copied.
 */
package unnamed;

/**
 * Delivers a response to a LoadListener.
 */
class ResponsePost implements Runnable {

    private final LoadListener listener;
    private final byte[] body;
    private final int status;
    private final String mime;
    private final String[] headers;
    private final String encoding;

    ResponsePost(LoadListener listener, byte[] body, int status, String mime, String[] headers, String encoding) {
        this.listener = listener;
        this.body = body;
        this.status = status;
        this.mime = mime;
        this.headers = headers;
        this.encoding = encoding;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        listener.onResponse(body, status, mime, headers, encoding);
    }

}
