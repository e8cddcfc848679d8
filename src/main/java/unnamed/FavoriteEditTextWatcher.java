/*
 * Forwards each finished edit to the owning FavoriteEditFragment, whose updateSaveButton
 * re-evaluates the button; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates the edit dialog's save button after each change to its title or URL.
 */
class FavoriteEditTextWatcher implements TextWatcher {

    final FavoriteEditFragment owner;

    FavoriteEditTextWatcher(FavoriteEditFragment owner) {
        this.owner = owner;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs once per edit, after the Editable already holds the new text, so the owner sees final
     * values.
     */
    public void afterTextChanged(Editable s) {
        owner.updateSaveButton();
    }
}
