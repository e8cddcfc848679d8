/*
 * Completion callback that runs its focus action early, unless the action has already run or been
 * finished.
 */
package unnamed;

class DelayedFocusCallback implements CompletionHandler {

    final DelayedFocusAction owner;

    DelayedFocusCallback(DelayedFocusAction owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        owner.runIfPending();
    }

}
