/*
 * Each Query forwards the text and the new-query flag to the source, together with a fresh
 * SuggestionResultHandler that holds the request id and the native callback. Cancel does nothing.
 */
package unnamed;

import com.opera.android.op.OpCallback;
import com.opera.android.op.OpSuggestionProvider;

/**
 * Bridges a {@link SuggestionSource} to {@link OpSuggestionProvider}.
 */
final class SuggestionProviderAdapter extends OpSuggestionProvider {
    final SuggestionSource source;

    SuggestionProviderAdapter(SuggestionSource source) {
        this.source = source;
    }

    @Override
    public void Query(String text, boolean newQuery, String id, OpCallback callback) {
        source.query(text, newQuery, new SuggestionResultHandler(this, id, callback));
    }

    @Override
    public void Cancel() {
    }
}
