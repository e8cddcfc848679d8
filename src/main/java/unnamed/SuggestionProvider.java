/*
 * Adapter behind the suggestion list. onSuggestionsChanged replaces the whole list with the new
 * results, drops search rows when there is no default engine, stops at maxSuggestions, then
 * notifies observers such as the panel. getView inflates a URL or search row by type, binds it to
 * the listener and highlights the current query.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a suggestion list: receives the controller's results and builds a URL or search row
 * for each, bound to the listener. Search rows are kept only while there is an engine to run them.
 */
public class SuggestionProvider extends BaseAdapter implements SuggestionsListener {
    private final SuggestionItemListener listener;
    private final DefaultEngineProvider engineProvider;
    /**
     * Raw list of Suggestion objects. getItem casts each one, so results must hold only Suggestion
     * instances.
     */
    private final List suggestions = new ArrayList();
    /**
     * Kept for highlighting. A null query is stored as empty.
     */
    private String query = "";
    /**
     * No limit by default. A value of 0 or less keeps every row out, since size() < max is then
     * never true.
     */
    private int maxSuggestions = Integer.MAX_VALUE;

    public SuggestionProvider(SuggestionItemListener listener, DefaultEngineProvider engineProvider) {
        this.listener = listener;
        this.engineProvider = engineProvider;
    }

    /**
     * Returns the live list, not a copy. Changes made through it skip notifyDataSetChanged.
     */
    public List getItems() {
        return suggestions;
    }

    public void setMaxSuggestions(int maxSuggestions) {
        this.maxSuggestions = maxSuggestions;
    }

    @Override
    public void onSuggestionsChanged(String query, List results) {
        this.query = query == null ? "" : query;
        suggestions.clear();
        // Checked once per result set. With no engine provider or no default engine, search rows
        // are skipped and later URL rows fill their places.
        boolean searchable = engineProvider != null && engineProvider.getDefaultEngine() != null;
        for (Object o : results) {
            // Example: limit 2, no engine, results [search, url A, url B, url C] keeps A and B.
            if (suggestions.size() < maxSuggestions && (searchable || !((Suggestion) o).isSearch())) {
                suggestions.add(o);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Suggestion getItem(int position) {
        return (Suggestion) suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep URL and search rows from being recycled into each other. getView
        // relies on this, because it inflates a layout only when convertView is null.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 for search rows and 0 otherwise, matching the layout getView inflates.
        return getItem(position).isSearch() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Suggestion suggestion = getItem(position);
        SuggestionView view = (SuggestionView) convertView;
        if (view == null) {
            view = (SuggestionView) LayoutInflater.from(parent.getContext()).inflate(
                    suggestion.isSearch() ? LayoutIds.search_suggestion_view : LayoutIds.url_suggestion_view, parent, false);
        }
        view.bind(listener, suggestion);
        // Runs on every getView call, recycled rows included, so each row shows the latest result
        // set's query.
        view.highlight(query);
        return view;
    }
}
