/*
 * Ties a horizontal progress dialog to PeriodicTask's start, update and stop calls. start builds
 * and shows the dialog before super.start, onUpdate moves the bar, and stop dismisses it before
 * super.stop. isActive is simply whether a dialog exists.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

public class ActivityProgressDialog extends PeriodicTask
{

	private final Activity activity;
	private ProgressDialog progressDialog;

    public ActivityProgressDialog(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void start(int max) {
 		assert(!isActive());
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle(activity.getResources().getString(ResourceIds2.calculate_font_data_title));
		progressDialog.setMessage(activity.getResources().getString(ResourceIds2.calculate_font_data_message));
		progressDialog.setMax(max);
		progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
		// Neither a back press nor an outside touch closes the dialog, so only stop() removes it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		super.start(max);
	}

	@Override
	public void onUpdate(int value) {
		// Valid only between start and stop, because stop sets the dialog field to null.
		progressDialog.setProgress(value);
	}

	@Override
	public void stop() {
		if (isActive())
		{
			progressDialog.dismiss();
			// Clearing the field is what makes isActive report false afterwards.
			progressDialog = null;
		}
		super.stop();
	}

	@Override
	public boolean isActive() { return progressDialog != null; }

}
