package unnamed;

import android.content.DialogInterface;

class AuthCancelListener implements DialogInterface.OnCancelListener {
    final AuthDialogFactory owner;
    AuthCancelListener(AuthDialogFactory owner) {
        this.owner = owner;
    }

    /**
     * A back press or other cancel reports cancel to the callback through onCancelled().
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        owner.onCancelled();
    }
}
