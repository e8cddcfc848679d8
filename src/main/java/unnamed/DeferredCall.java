/*
 * Adapts a target to Runnable, so running it calls the target's runDeferred method.
 */
package unnamed;

class DeferredCall implements Runnable {
        final DeferredCallTarget target;

        DeferredCall(DeferredCallTarget target) {
            this.target = target;
        }

        @Override
        public void run() {
            target.runDeferred();
        }
    }
