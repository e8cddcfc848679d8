/*
 * Posted task that runs the pre-draw action if that action is still pending.
 */
package unnamed;

class PreDrawRunnable implements Runnable {
    final PreDrawListener owner;

    PreDrawRunnable(PreDrawListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.runIfPending();
    }

}
