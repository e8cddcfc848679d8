/*
 * Retries the activity's start once when run; the result is ignored, so it never reschedules
 * itself.
 */
package unnamed;

class ProceedRunnable implements Runnable {

    final BaseStartActivity activity;

    ProceedRunnable(BaseStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.proceedToStart(false);
    }

}
