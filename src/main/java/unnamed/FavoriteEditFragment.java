/*
 * Dialog fragment that edits the title and URL of one existing favorite, which is identified by an
 * id stored in its arguments. newInstance packs the id, onCreate looks the favorite up through the
 * saved page manager, and onCreateView fills the two fields and wires up the cancel and save
 * buttons. updateSaveButton enables save only while isInputValid passes, and onViewCreated runs it
 * once at the start. save writes back only the fields that changed, and saved page content keeps
 * its URL read-only.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.op.GURL;

public class FavoriteEditFragment extends BaseDialogFragment2 {

    /**
     * True when assertions are off for this class, so each explicit check below throws only when
     * assertions are enabled.
     */
    static final boolean assertionsDisabled = !FavoriteEditFragment.class.desiredAssertionStatus();

    private FavoriteItem favorite;
    private EditText titleField;
    private EditText urlField;
    private View cancelButton;
    private View saveButton;
    private BookmarkDetails urlModel;

    protected final SavedPageManager repository = ServiceLocator.getSavedPageManager();
    private final TextWatcher textWatcher = new FavoriteEditTextWatcher(this);

    public FavoriteEditFragment() {
        super(R.layout.dialog_fragment_container_flat,
                R.string.favorites_edit_fragment_title_edit_item);
    }

    /**
     * Stores only the id; onCreate later resolves it back to the item.
     */
    static FavoriteEditFragment newInstance(FavoriteItem item) {
        if (!assertionsDisabled && item == null) {
            throw new AssertionError();
        }

        FavoriteEditFragment fragment = new FavoriteEditFragment();
        Bundle args = new Bundle();
        args.putLong("favorite-id", item.getId());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // 0 is the default when the key is absent and counts as no favorite; with assertions
        // enabled that case throws, and otherwise favorite stays null.
        long favoriteId = args.getLong("favorite-id", 0);
        if (favoriteId != 0) {
            // The result of findFolderById is cast to FavoriteItem, so a match of another type
            // would throw ClassCastException.
            favorite = (FavoriteItem) repository.findFolderById(favoriteId);
            if (!assertionsDisabled && favorite == null) {
                throw new AssertionError();
            }
        } else if (!assertionsDisabled) {
            throw new AssertionError("Creating favorites is not supported in this fragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // contentContainer is used only after super.onCreateView has returned, which is why the
        // call above must come first.
        inflater.inflate(R.layout.favorite_edit, contentContainer);

        titleField = (EditText) contentContainer.findViewById(R.id.favorite_title);
        titleField.setText(favorite.getTitle());
        titleField.addTextChangedListener(textWatcher);
        titleField.setHint(R.string.favorites_title_hint);

        // Must run before the URL field is filled, since the field shows urlModel's text.
        loadUrlModel();

        urlField = (EditText) contentContainer.findViewById(R.id.favorite_url);
        // Shows urlModel's query-or-URL text rather than the raw stored URL.
        urlField.setText(urlModel.getQueryOrUrl());
        // Disabled for saved page content; for that case isInputValid also skips the URL syntax
        // check.
        urlField.setEnabled(isUrlEditable());
        urlField.addTextChangedListener(textWatcher);
        urlField.setHint(R.string.favorites_url_hint);

        cancelButton = contentContainer.findViewById(R.id.favorite_cancel);
        cancelButton.setOnClickListener(new FavoriteEditCancelListener(this));
        saveButton = contentContainer.findViewById(R.id.favorite_save);
        saveButton.setOnClickListener(new FavoriteEditSaveListener(this));

        TextView titleView = controller.getTitleView();
        // plain, non-clickable title
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        titleView.setClickable(false);

        return view;
    }

    private void loadUrlModel() {
        GURL selectedUrl = new GURL(favorite.getUrl());
        // A valid URL is looked up as a possible search engine entry, while an invalid one is
        // wrapped as it is.
        if (selectedUrl.is_valid()) {
            urlModel = SearchUrlHelper.findSearchEngineFor(selectedUrl);
        } else {
            urlModel = new BookmarkDetails(favorite.getUrl());
        }
    }

    private boolean isUrlEditable() {
        return !(favorite instanceof SavedPageContent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateSaveButton();
    }

    /**
     * Returns false and changes nothing when the input is invalid; otherwise it updates the title
     * and, if editable, the URL, each only when it differs from the stored value.
     */
    final boolean save() {
        boolean result = true;

        if (isInputValid()) {
            final String title = titleField.getText().toString();
            if (!TextUtils.equals(title, favorite.getTitle())) {
                favorite.setTitle(title);
            }

            if (isUrlEditable()) {
                // The typed text is resolved against urlModel and the resolved spec is what gets
                // compared, so text that resolves to the same URL leaves the URL unchanged.
                final GURL url = buildUrl();
                if (!TextUtils.equals(url.spec(), favorite.getUrl())) {
                    favorite.setUrl(url);
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    private GURL buildUrl() {
        return SearchUrlHelper.resolveUrl(urlField.getText().toString(), urlModel);
    }

    /**
     * Needs saveButton and urlField, which onCreateView sets, so its first call comes from
     * onViewCreated.
     */
    final void updateSaveButton() {
        saveButton.setEnabled(isInputValid());
    }

    private boolean isInputValid() {
        boolean valid = true;

        final String url = urlField.getText().toString();
        // title is supposed to allow basically any input
        if (TextUtils.isEmpty(url) || (isUrlEditable() && !(isValidUrl(url)
                || (TextUtils.isEmpty(UrlUtils.getScheme(url))
                && isValidUrl("http://" + url))))) {
            valid = false;
        }
        return valid;
    }

    /**
     * Parses with GURL and reports only whether the result is valid; the parsed object is
     * discarded.
     */
    private static boolean isValidUrl(String url) {
        return new GURL(url).is_valid();
    }
}
