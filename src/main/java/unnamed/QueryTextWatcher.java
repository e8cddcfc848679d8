/*
 * Passes only the after-change callback on, to FavoritesAddFragment.onInputChanged. The before and
 * during callbacks are empty, so the owner hears about each edit once, after the text has already
 * been updated.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-runs the add dialog's suggestion query after each change to its input.
 */
class QueryTextWatcher implements TextWatcher {

    final FavoritesAddFragment owner;

    QueryTextWatcher(FavoritesAddFragment owner) {
        this.owner = owner;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        owner.onInputChanged();
    }
}
