package unnamed;

import android.app.Dialog;

/** Interface for components that may display an Android Dialog object. */
public interface DialogHost {
    /** Returns the Dialog instance being displayed. */
    public Dialog getDialog();

    /** Posts an operation to run. */
    public void post(Runnable action);
}
