/*
 * Applies typed hex text when the editor action carries a key event, then refreshes the preview
 * and seek bars and hides the keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

class ColorHexEditorListener implements TextView.OnEditorActionListener {
    final ChromiumColorChooser owner;

    ColorHexEditorListener(ChromiumColorChooser owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Actions with no key event return false and leave default handling in place. The hex text
        // itself is not rewritten, so invalid input stays as typed.
        if (keyEvent != null) {
            owner.setColorFromHex(owner.hexEditText.getText().toString());
            owner.updatePreview();
            owner.updateSeekBars();
            owner.hexEditText.clearFocus();
            SoftInputMode.hideKeyboard(owner.hexEditText);
            return true;
        }
        return false;
    }
}
