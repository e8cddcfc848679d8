/*
 * A JavaScript dialog for leaving or reloading a page. It relabels the base dialog's title and
 * both buttons for the reload case or the unload case, as chosen by isBeforeReload.
 */
package unnamed;

import android.widget.TextView;

class BeforeUnloadDialog extends JsDialog {
    private final boolean isBeforeReload;

    public BeforeUnloadDialog(DialogResultListener listener, boolean showSuppressCheckbox, String title, String message, boolean isBeforeReload) {
        super(listener, showSuppressCheckbox, title, message);
        this.isBeforeReload = isBeforeReload;
    }

    @Override
    public void setupView(OperaDialog dialog) {
        // The base setup must run first, because it sets the title and installs the buttons whose
        // labels are replaced below.
        super.setupView(dialog);
        dialog.setTitle(isBeforeReload ? ResourceIds2.js_dialog_before_reload_title
                : ResourceIds2.js_dialog_before_unload_title);
        ((TextView) dialog.findViewById(ResourceIds.opera_dialog_button_negative)).setText(
                isBeforeReload
                        ? ResourceIds2.js_dialog_dont_reload_this_page_button
                        : ResourceIds2.js_dialog_stay_on_this_page_button);
        ((TextView) dialog.findViewById(ResourceIds.opera_dialog_button_positive)).setText(
                isBeforeReload
                        ? ResourceIds2.js_dialog_reload_this_page_button
                        : ResourceIds2.js_dialog_leave_this_page_button);
    }
}
