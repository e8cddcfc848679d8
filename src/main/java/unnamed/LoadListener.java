package unnamed;

/**
 * Handling callbacks from the HttpLoader.
 */
interface LoadListener {

    /**
     * headers holds alternating names and values, and encoding may be null.
     */
    void onResponse(byte[] body, int status, String mime, String[] headers, String encoding);

    void onError(String pageName);

}
