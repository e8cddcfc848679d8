package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Creates a dialog and updates its text; onCancelled tells that it was dropped unanswered.
 */
public interface DialogFactory
{
    Dialog createDialog(Context mContext);
    void setDialogText(Dialog d, String text);
    void onCancelled();
}
