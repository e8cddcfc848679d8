/*
 * Handles the Done action of the add dialog's input by saving the typed text as a page through the
 * fragment's manager and then closing the dialog. The first argument of the save comes from a
 * lookup over the fragment's suggestion adapter. That adapter must already exist, and
 * FavoritesAddFragment creates it in onCreate.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.List;

class AddFragmentEditorListener implements TextView.OnEditorActionListener {
    final FavoritesAddFragment fragment;

    AddFragmentEditorListener(FavoritesAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(
            TextView view, int actionId, KeyEvent event) {
        // Other IME actions return false so the default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        String title = view.getText().toString();
        String url = findTitleForUrl(title);
        // Empty text is left unconsumed and the dialog stays open. The adapter lookup above has
        // already run by this point.
        if (TextUtils.isEmpty(title)) {
            return false;
        }

        // URL-like text is passed as it is. Any other text is turned into a search URL by
        // SearchUrlHelper, and its spec is passed.
        if (UrlUtils.isUrlLike(title)) {
            fragment.manager.renamePage(url, title, title);
        } else {
            fragment.manager.renamePage(
                    url, SearchUrlHelper.toSearchUrl(title).spec(), title);
        }
        fragment.closeDialog();
        return true;
    }

    /**
     * Returns the title of the first adapter item whose display URL UrlUtils.sameUrl matches the
     * text, or an empty string when none matches.
     */
    private String findTitleForUrl(String url) {
        for (Suggestion item : (List<Suggestion>) fragment.adapter.getItems()) {
            if (UrlUtils.sameUrl(item.getDisplayUrl(), url))
                return item.getTitle();
        }
        return "";
    }
}
