/*
 * Removes one engine through the popup controller's manager when run; it is posted to the view's
 * queue so it runs later.
 */
package unnamed;

class EngineRemovalTask implements Runnable {

    final SearchPopupController outer;
    final SearchEngine engine;

    EngineRemovalTask(SearchPopupController searchpopupcontroller, SearchEngine searchengine) {
        outer = searchpopupcontroller;
        engine = searchengine;
    }

    public void run() {
        outer.manager.removeEngine(engine);
    }
}
