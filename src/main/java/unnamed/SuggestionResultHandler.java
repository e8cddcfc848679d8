/*
 * Turns a list of Suggestion objects into a SuggestionItemList and sends it through the native
 * callback. Each item is tagged with the string stored in query, which is the id passed to Query.
 */
package unnamed;

import com.opera.android.op.OpCallback;
import com.opera.android.op.OpSuggestionArguments;
import com.opera.android.op.SuggestionItem;
import com.opera.android.op.SuggestionItemList;

import java.util.List;

class SuggestionResultHandler implements SuggestionCallback {
    final SuggestionProviderAdapter owner;
    final String query;
    final OpCallback callback;

    SuggestionResultHandler(SuggestionProviderAdapter owner, String query, OpCallback callback) {
        this.owner = owner;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void onSuggestionsReady(List sugs) {
        SuggestionItemList items = new SuggestionItemList();
        for (Object o : sugs) {
            Suggestion s = (Suggestion) o;
            // Relevance, title and URL come from the suggestion, and every item gets the same id.
            items.add(new SuggestionItem(s.getRelevance(), s.getTitle(), s.getUrl(), query));
        }
        OpSuggestionArguments args = new OpSuggestionArguments();
        args.setItems(items);
        callback.Run(args);
        // delete is called right after Run returns, so args is not used after the callback.
        args.delete();
    }
}
