/*
 * A Runnable scheduled by TurboDelegate.FetchZeroRatingRules that posts a RulesFetchedEvent on the
 * EventBus when it runs.
 */
package unnamed;

class FetchRulesTask implements Runnable {
    final TurboDelegate turbo;
    FetchRulesTask(TurboDelegate turbo){
        this.turbo = turbo;
    }

    @Override
    public void run() {
        EventBus.post(new RulesFetchedEvent());
    }
}
