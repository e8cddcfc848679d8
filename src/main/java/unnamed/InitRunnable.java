/*
 * A Runnable whose run calls the static ObmlScrollView.aB.
 */
package unnamed;

/**
 * Runs the engine's deferred OBML setup on the main thread (ObmlScrollView.postInit posts it).
 */
class InitRunnable implements Runnable {
    @Override
    public void run() {
        ObmlScrollView.aB();
    }
}
