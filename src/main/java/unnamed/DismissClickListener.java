/*
 * Dismisses its dialog on click; the dialog field must be set beforehand.
 */
package unnamed;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    OperaDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
