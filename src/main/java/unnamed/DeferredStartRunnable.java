/*
 * Runnable that posts a new DeferredStartEvent on the EventBus each time it runs.
 */
package unnamed;

class DeferredStartRunnable implements Runnable {
    final DeferredStartTarget target;

    DeferredStartRunnable(DeferredStartTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        EventBus.post(new DeferredStartEvent());
    }
}
