package unnamed;

/**
 * Delivers an error message to a LoadListener.
 */
class ErrorPost implements Runnable {

    private final LoadListener listener;
    private final String message;

    ErrorPost(LoadListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        // HttpLoader posts this to the main handler, so onError runs on the main thread.
        listener.onError(message);
    }

}
