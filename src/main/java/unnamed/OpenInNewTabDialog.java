/*
 * Confirmation dialog shown before opening more than 8 bookmarks. Its message includes the count,
 * and Continue runs the stored callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class OpenInNewTabDialog extends BaseDialogFragment {
	Runnable callback;
	private int count;

	/**
	 * callback and count are plain fields, not saved in fragment arguments, so this factory is the
	 * only place in this class that sets them.
	 */
	static OpenInNewTabDialog newInstance(Runnable callback1, int count1) {
		OpenInNewTabDialog  dialog = new OpenInNewTabDialog();
		dialog.callback = callback1;
		dialog.count = count1;
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		OpenInNewTabClickListener listener = new OpenInNewTabClickListener(this);
		Context context = getActivity();
		OperaDialog dialog = new OperaDialog(context);
		// The count is the single format argument of the query string, for example 12 when twelve
		// bookmarks would open.
		dialog.setMessage(context
				.getResources()
				.getString(ResourceIds2.bookmarks_query_open_in_new_tab,
						Integer.valueOf(count)));
		dialog.setPositiveButtonResId(ResourceIds2.continue_button, listener);
		dialog.setNegativeButtonResId(ResourceIds2.cancel_button, listener);
		return dialog;
	}
}
