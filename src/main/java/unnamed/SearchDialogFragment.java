/*
 * Binds checkboxes and status buttons to SettingsManager values keyed by each view's tag, and
 * sizes dialog windows on tablets. A checkbox shows the stored boolean and saves its state back on
 * each change. A status button shows the label of the stored option and opens a choice dialog when
 * clicked. attachDialogLayout keeps a dialog window narrower than a root view by a fixed dimension
 * on every layout pass until its listener is removed.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.opera.android.custom_views.CheckBox;
import com.opera.android.settings.StatusButton;

public class SearchDialogFragment extends Fragment {


    /**
     * The tag is the settings key, and its stored int indexes the option label ids; for a stored
     * value of 2 the label is the string at ai[2].
     */
    protected void bindStatusButton(StatusButton statusbutton) {
        String s = statusbutton.getTag().toString();
        int i = SettingsManager.getInstance().getInt(s);
        int ai[] = SettingsManager.getInstance().getOptionButtonIds(s);
        String s1 = statusbutton.getResources().getString(ai[i]);
        statusbutton.setStatus(s1);
        statusbutton.setOnClickListener(new StatusButtonClickListener(this, s));
    }

    View getWindowRoot() {
        return getView().findViewById(ResourceIds.tablet_dialog_window_root);
    }

    /**
     * Only tablet layouts are sized; posting to a Handler defers attaching until the current
     * message finishes.
     */
    public static void scheduleLayout(View view, DialogHost dialoghost) {
        if (DisplayInfo.isTabletLayout())
            new Handler().post(new DialogLayoutAttacher(dialoghost, view));
    }

    protected Runnable createLayoutListener(Dialog dialog, boolean flag) {
        return attachDialogLayout(getWindowRoot(), dialog, flag);
    }

    /**
     * Returns null when dialog is null or autorun is true. With autorun the listener is removed on
     * dismiss; otherwise the caller must run the returned Runnable to remove it.
     */
    public static Runnable attachDialogLayout(View rootView, Dialog dialog, boolean autorun) {
        Runnable ret = null;
        if (dialog != null) {
            Window window = dialog.getWindow();
            ViewTreeObserver viewtreeobserver = rootView.getViewTreeObserver();
            assert viewtreeobserver.isAlive();
            int widthDecrement = rootView.getResources().getDimensionPixelSize(DimensionResources.tablet_dialog_width_decrement);
            ViewTreeObserver.OnGlobalLayoutListener listener = new WidthAdjustListener(rootView, widthDecrement, window);
            ViewLayoutListenerRemover remover = new ViewLayoutListenerRemover(rootView, listener);
            if (autorun)
                dialog.setOnDismissListener(new DismissRunnerListener(remover));
            else
                ret = remover;
            // Applies the width once now, before any layout pass calls the listener.
            listener.onGlobalLayout();
            viewtreeobserver.addOnGlobalLayoutListener(listener);
        }
        return ret;
    }

    protected SettingsChoiceDialog createOption(String s, String s1) {
        return SettingsChoiceDialog.newInstance(s, s1);
    }

    protected IconSettingsChoiceDialog createDefaultOption(String s, String s1) {
        return IconSettingsChoiceDialog.newIconInstance(s, s1);
    }

    protected boolean readCheckBoxValue(CheckBox checkbox) {
        return SettingsManager.getInstance().getBoolean(checkbox.getTag().toString());
    }

    /**
     * The listener is installed after setChecked, so setting the initial value does not reach
     * saveCheckBox.
     */
    protected void bindCheckBox(CheckBox checkbox, boolean flag) {
        checkbox.setChecked(flag);
        checkbox.setListener(new CheckBoxListenerAdapter(this));
    }

    protected void saveCheckBox(CheckBox checkbox) {
        String s = checkbox.getTag().toString();
        SettingsManager.getInstance().setBoolean(s, checkbox.isChecked());
    }

    protected void commitChanges() {
        getFragmentManager().popBackStackImmediate();
    }

}
