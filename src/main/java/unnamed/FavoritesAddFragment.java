/*
 * Dialog that lets the user pick or type a page to save through SavedPageManager. newInstance
 * stores the URLs and titles of non-private tabs in the arguments. onCreate turns them into
 * suggestions and builds a SuggestionProvider adapter plus a SuggestionController that feeds it.
 * onCreateView wires the input box to live queries and to AddFragmentEditorListener, and
 * onViewCreated runs an empty query so the list fills before any typing. Clicking a suggestion
 * saves it and closes the dialog, while copying one moves its URL into the input for editing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesAddFragment extends BaseDialogFragment2
		implements SuggestionItemListener {
    /**
     * Shared with AddFragmentEditorListener, which also saves through it.
     */
    final SavedPageManager manager = SavedPageManager.getInstance();

    private EditText input;
	private SuggestionController suggestions;
	/**
	 * Package-visible so AddFragmentEditorListener can search its items. It is created in
	 * onCreate, before the view is built.
	 */
	SuggestionProvider adapter;

    public FavoritesAddFragment() {
        super(ResourceIds2.favorites_add_fragment_title);
    }

    public static FavoritesAddFragment newInstance(Iterable<BrowserTab> tabs) {
		Bundle args = buildArgs(tabs);
        FavoritesAddFragment fragment = new FavoritesAddFragment();
        fragment.setArguments(args);
        return fragment;
    }
	/**
	 * Private-mode tabs are skipped. The two lists stay parallel, so index i of urls and of titles
	 * belong to the same tab. For example, two normal tabs and one private tab give two entries in
	 * each list.
	 */
	private static Bundle buildArgs(Iterable<BrowserTab> tabs) {
		ArrayList<String> urls = new ArrayList<String>();
		ArrayList<String> titles = new ArrayList<String>();
		for (BrowserTab tab : tabs) {
			if (tab.getMode() != BrowsingMode.Private) {
				urls.add(tab.getUrl());
				titles.add(tab.getTitle());
			}
		}
		Bundle args = new Bundle();
		args.putStringArrayList("urls", urls);
		args.putStringArrayList("titles", titles);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final int maxItems = 10;
		// The fragment arguments are used; they are kept when the fragment is recreated.
		Bundle args = getArguments();
		Iterable<Suggestion> items = readSuggestions(args);
		adapter = createAdapter();
		// Caps the list at ten suggestions, the same limit given to the list and top-sites
		// sources.
		adapter.setMaxSuggestions(maxItems);
		// The adapter is passed as the controller's listener, so query results land in the adapter
		// behind the list.
		suggestions = createMatcher(adapter, items);
	}

	private List<Suggestion> readSuggestions(Bundle args) {
		ArrayList<String> urls = args.getStringArrayList("urls");
		ArrayList<String> titles = args.getStringArrayList("titles");
		List<Suggestion> suggestions;
		// Missing arguments, such as a fragment built without newInstance, give an empty
		// suggestion list instead of failing.
		if (urls == null || titles == null) {
			suggestions = Collections.emptyList();
		} else {
			// Pairs are rebuilt by index, which relies on buildArgs keeping both lists the same
			// length.
			assert urls.size() == titles.size();
			suggestions = new ArrayList<Suggestion>();
			for (int i = 0; i < urls.size(); ++i) {
				suggestions.add(new UrlSuggestion(urls.get(i), titles.get(i)));
			}
		}
		return suggestions;
	}

	private SuggestionController createMatcher(
			SuggestionsListener listener, Iterable<Suggestion> items) {
		int maxItems = 10;
		SuggestionController result = new SuggestionController(
				listener, ServiceLocator.getSuggestionManagerDirect());
		// All four sources register under the HISTORY type. The list source receives the tab
		// suggestions read from the arguments.
		result.addSource(
				new PlainHistorySuggestionSource(), SuggestionType.HISTORY);
		result.addSource(
				new HistorySuggestionSource(), SuggestionType.HISTORY);
		result.addSource(
				new ListSuggestionSource(maxItems, manager, items),
				SuggestionType.HISTORY);
		result.addSource(
				new TopSitesSuggestionSource(maxItems, manager),
				SuggestionType.HISTORY);
		return result;
	}

	private SuggestionProvider createAdapter() {
		return new SuggestionProvider(this, null);
	}
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		inflater.inflate(LayoutIds.favorite_add, contentContainer);

		input = (EditText) contentContainer.findViewById(ResourceIds.favorite_match_input);
		// Each edit reruns the query through onInputChanged, while Done is handled by
		// AddFragmentEditorListener.
		input.addTextChangedListener(new QueryTextWatcher(this));
		input.setOnEditorActionListener(new AddFragmentEditorListener(this));

		ListView listView = (ListView) contentContainer.findViewById(ResourceIds.suggestion_list);
		// The empty view shows while the adapter holds no suggestions.
		listView.setEmptyView(contentContainer.findViewById(ResourceIds.suggestion_empty));
		listView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Runs after onCreate has built the controller, so the list starts with the suggestions
		// for an empty query.
		resetQuery();
	}

	private void resetQuery() {
		applyQuery("");
	}

	/**
	 * Reads the current input text, so input must already be bound by onCreateView.
	 */
	final void onInputChanged() {
		applyQuery(input.getText().toString());
	}

	private void applyQuery(String query) {
		suggestions.query(query, false);
	}

	@Override
	public void onSuggestionClicked(Suggestion suggestion) {
		// A null or empty title becomes an empty string. The display URL is passed second and an
		// empty string third.
		manager.renamePage(
				TextUtils.isEmpty(suggestion.getTitle())
						? "" : suggestion.getTitle(),
					suggestion.getDisplayUrl(),
				"");
		closeDialog();
	}

	@Override
	public void onSuggestionCopied(Suggestion suggestion) {
		input.setText(suggestion.getUrl());
		// Puts the cursor after the copied URL, then focuses the box and asks for the soft
		// keyboard so the user can edit it.
		input.setSelection(input.getText().length());
		input.requestFocus();
		InputMethodManager imm = (InputMethodManager) input.getContext().
				getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
	}
}
