/*
 * Click handler for one dialog button. It forwards the click, with the button's which value, to a
 * DialogInterface listener, and ignores clicks once the owning dialog's dismissed flag is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final OperaDialog owner;

    private final DialogInterface.OnClickListener listener;
    private final int which;

    public ButtonClickListener(OperaDialog dialog, int which, DialogInterface.OnClickListener listener) {
        owner = dialog;
        this.which = which;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!owner.dismissed) {
            listener.onClick(owner, which);
        }
    }
}
