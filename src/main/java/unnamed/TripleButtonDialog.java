/*
 * JsDialog variant whose setupView shows the prompt text field and fills it with the page's
 * default answer.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * JavaScript prompt: JsDialog with its text field shown, holding the page's default answer.
 */
class TripleButtonDialog extends JsDialog {
    private final String defaultPrompt;

    public TripleButtonDialog(DialogResultListener listener, boolean showSuppressCheckbox, String title, String message, String defaultPrompt) {
        super(listener, showSuppressCheckbox, title, message);
        this.defaultPrompt = defaultPrompt;
    }

    @Override
    public void setupView(OperaDialog dialog) {
        // The base view is set up first, so the prompt field exists to be found and shown.
        super.setupView(dialog);
        TextView prompt = (TextView) dialog.findViewById(ResourceIds.js_dialog_text_prompt);
        prompt.setVisibility(View.VISIBLE);
        prompt.setText(defaultPrompt);
    }
}
