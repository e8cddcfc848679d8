/*
 * Forwards a native suggestions result to the callback passed to requestSuggestions.
 */
package unnamed;

class SearchSuggestionCallback extends BridgeStubAd
{
    final SearchEngineEntry engine;
    final SuggestionsCallback callback;

    SearchSuggestionCallback(final SearchEngineEntry engine, final SuggestionsCallback callback) {
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public void onSuggestionsReceived(final String[] array) {
        this.callback.onSuggestions(array);
    }
}
