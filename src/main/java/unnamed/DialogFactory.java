package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Creates a dialog, updates its text and dismisses it.
 */
public interface DialogFactory
{
    Dialog createDialog(Context mContext);
    void setDialogText(Dialog d, String text);
    void dismiss();
}
