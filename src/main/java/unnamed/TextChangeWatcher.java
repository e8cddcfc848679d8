/*
 * Text watcher that enables the dialog's positive button only while the text is non-empty; the
 * before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class TextChangeWatcher implements TextWatcher {
    final BrowserActivity browser;
    final OperaDialog dialog;

    TextChangeWatcher(BrowserActivity browser, OperaDialog dialog) {
        this.browser = browser;
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit, so clearing the field disables the button again at once.
        dialog.setPositiveEnabled(!TextUtils.isEmpty(s.toString()));
    }
}
