/*
 * Reloads the search engine history whenever the native session reports that its data changed.
 */
package unnamed;

class HistoryObserver extends BridgeStubAb {

    final SearchEngineHistory owner;

    HistoryObserver(SearchEngineHistory searchenginehistory) {
        owner = searchenginehistory;
    }

    @Override
    public void onChanged() {
        owner.reload();
    }
}
