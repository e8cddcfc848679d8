package unnamed;

/**
 * Custom runnable to keep tabs on the task.
 */
class PeriodicRunner implements Runnable {

    final PeriodicTask owner;

    PeriodicRunner(PeriodicTask owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        if (owner.isActive()) {
            owner.onUpdate(ObmlScrollView.getOffset(NativeEngine.instance));
            // Reposts itself each second. Once isActive returns false, the loop ends until start
            // is called again.
            owner.handler.postDelayed(this, 1000);
        }
    }

}
