/*
 * Forwards each finished edit to the owning BookmarkEditFragment's updateSaveButton; the other two
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates the bookmark dialog's save button after each change to its inputs.
 */
class InputChangeWatcher implements TextWatcher {

    final BookmarkEditFragment owner;

    InputChangeWatcher(BookmarkEditFragment owner) {
        this.owner = owner;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs once per edit, after the Editable already holds the new text, so the owner checks final
     * values.
     */
    public void afterTextChanged(Editable s) {
        owner.updateSaveButton();
    }
}
