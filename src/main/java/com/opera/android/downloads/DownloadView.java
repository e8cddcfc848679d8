/*
 * Row widget for one download, showing its file name, a status label, a progress bar with a
 * progress or size label, and an action button whose icon and text follow the download's state.
 * refresh maps the download state to an ActionButtonState, which drives the progress bar's
 * visibility and color, and then fills in the progress and labels. The view holder is created in
 * onFinishInflate, so setDownload and refresh need inflation to have finished, and refresh needs a
 * non-null download. Clicks on the action and delete buttons go to the listener set by
 * setOnActionListener.
 */
package com.opera.android.downloads;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.Download;
import unnamed.ProgressFillDrawable;
import unnamed.DownloadActionListener;
import unnamed.ActionButtonState;
import unnamed.DownloadViewHolder;
import unnamed.TextHelper;
import unnamed.ColorResources;
import unnamed.DrawableResources;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;

public class DownloadView extends LinearLayout implements View.OnClickListener {
	private DownloadViewHolder viewHolder;

	private Download download;
	/**
	 * Last applied state, so applyState only touches the bar and colors when the state changes;
	 * null until the first refresh.
	 */
	private ActionButtonState state;
	private DownloadActionListener listener;
	/**
	 * Color layer of the determinate progress drawable; null until setProgressColor first builds
	 * it.
	 */
	private ColorDrawable progressColorDrawable;

	public DownloadView(Context context) {
		super(context);
	}

	public DownloadView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public DownloadView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		viewHolder = new DownloadViewHolder(this);
		viewHolder.actionButton.setOnClickListener(this);
		viewHolder.deleteButton.setOnClickListener(this);

		// Runs after the view holder exists, since it sets the progress bar's indeterminate
		// drawable.
		initProgressDrawable();
	}

	public void setOnActionListener(DownloadActionListener listener) {
		this.listener = listener;
	}

	public void setDownload(Download download, boolean showActions) {
		this.download = download;
		// A null download only updates the action container's visibility and keeps the old labels.
		if (this.download != null) {
			refresh();
		}

		if (showActions) {
			viewHolder.actionContainer.setVisibility(View.VISIBLE);

		} else {
			viewHolder.actionContainer.setVisibility(View.GONE);
		}

	}

	public Download getDownload() {
		return download;
	}

	public void refresh() {
		ActionButtonState buttonState;
		switch (download.getState()) {
			case IN_PROGRESS:
				viewHolder.actionButton.setImageResource(DrawableResources.download_pause);
				viewHolder.actionButton.setText(ResourceIds2.download_pause_button);
				viewHolder.statusLabel.setText(ResourceIds2.download_status_in_progress);
				buttonState = ActionButtonState.ON;
				break;

			case PAUSED:
				viewHolder.actionButton.setImageResource(DrawableResources.download_resume);
				viewHolder.actionButton.setText(ResourceIds2.download_resume_button);
				viewHolder.statusLabel.setText(ResourceIds2.download_status_paused);
				buttonState = ActionButtonState.ON_PAUSED;
				break;

			case FAILED:
				// A failed download with any progress above zero is offered as a resume, and one
				// with none as a retry.
				int textResourceId = download.getProgress() > 0.0
						? ResourceIds2.download_resume_button
						: ResourceIds2.retry_button;

				viewHolder.actionButton.setImageResource(DrawableResources.download_resume);
				viewHolder.actionButton.setText(textResourceId);
				viewHolder.statusLabel.setText(ResourceIds2.download_status_failed);
				buttonState = ActionButtonState.ON_FAILED;
				break;

			case COMPLETED:
				viewHolder.actionButton.setImageResource(DrawableResources.download_resume);
				viewHolder.actionButton.setText(ResourceIds2.download_open_button);
				viewHolder.statusLabel.setText(ResourceIds2.download_status_completed);
				// OFF makes applyState hide the progress bar and status label, leaving only the
				// size label.
				buttonState = ActionButtonState.OFF;
				break;

			default:
				buttonState = ActionButtonState.ON;
				assert false;
		}

		applyState(buttonState);
		updateProgress(buttonState);

		// The file name is set on every refresh, whether or not the state changed.
		viewHolder.filenameLabel.setText(download.getDisplayName());
	}

	private void applyState(ActionButtonState state) {
		if (this.state != state) {
			this.state = state;
			if (state != ActionButtonState.OFF) {
				viewHolder.progressBar.setVisibility(View.VISIBLE);
				viewHolder.statusLabel.setVisibility(View.VISIBLE);

				int color = getProgressColor(state);

				if (progressColorDrawable == null) {
					setProgressColor(color);
				} else {
					// ColorDrawable.setColor exists only from Honeycomb on, so older versions
					// rebuild the whole progress drawable instead of recoloring it in place.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						setDrawableColor(progressColorDrawable, color);
					} else {
						setProgressColor(color);
					}
				}

			} else {
				viewHolder.progressBar.setVisibility(View.GONE);
				viewHolder.statusLabel.setVisibility(View.GONE);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static void setDrawableColor(ColorDrawable drawable, int color) {
		drawable.setColor(color);
	}

	private void updateProgress(ActionButtonState state) {
		if (state != ActionButtonState.OFF) {
			// Only a running download with an unknown total size spins; a paused or failed one
			// with an unknown total shows a determinate bar.
			boolean isIndeterminate = (download.getTotalBytes() <= 0) && state == ActionButtonState.ON;
			viewHolder.progressBar.setIndeterminate(isIndeterminate);
			if (!isIndeterminate) {
				// Progress is a fraction; for example, 0.456 rounds to 46 percent.
				int percent = (int) Math.round(download.getProgress() * 100);
				viewHolder.progressBar.setProgress(percent);
			}
			viewHolder.progressLabel.setText(getProgressLabel());
		} else {
			viewHolder.progressLabel.setText(getDownloadSizeLabel());
		}
	}

	private void initProgressDrawable() {
		int bgColor = getResources().getColor(ColorResources.download_progress_bg);
		int progressColor = getResources().getColor(ColorResources.download_progress_fg);

		Drawable bgDrawable = new ColorDrawable(bgColor);
		Drawable progressDrawable = new ProgressFillDrawable(progressColor);
		// The indeterminate drawable is built once, in the normal progress color.
		viewHolder.progressBar.setIndeterminateDrawable(createLayerDrawable(bgDrawable, progressDrawable));
	}

	@SuppressWarnings("deprecation")
	private void setProgressColor(int color) {
		boolean firstTime = (progressColorDrawable == null);

		progressColorDrawable = new ColorDrawable(color);
		// Clipping horizontally from the left lets the bar's level reveal the colored layer from
		// left to right.
		ClipDrawable progressDrawable = new ClipDrawable(progressColorDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		int bgColor = getResources().getColor(ColorResources.download_progress_bg);
		LayerDrawable drawable = createLayerDrawable(new ColorDrawable(bgColor), progressDrawable);

		// Before API 11 a replaced progress drawable takes over the old level and bounds.
		if (firstTime || Build.VERSION.SDK_INT >= 11) {
			viewHolder.progressBar.setProgressDrawable(drawable);

		} else {
			// Layer 1 is the ClipDrawable placed by createLayerDrawable, and its level holds the
			// current progress.
			LayerDrawable oldDrawable = (LayerDrawable) viewHolder.progressBar.getProgressDrawable();
			Drawable clipDrawable = oldDrawable.getDrawable(1);
			Rect bounds = oldDrawable.getBounds();
			viewHolder.progressBar.setProgressDrawable(drawable);

			progressDrawable.setLevel(clipDrawable.getLevel());
			drawable.setBounds(bounds);
		}
	}

	private static LayerDrawable createLayerDrawable(Drawable background, Drawable progress) {
		Drawable[] layers = new Drawable[2];
		layers[0] = background;
		layers[1] = progress;
		LayerDrawable result = new LayerDrawable(layers);
		// These IDs let the ProgressBar find the background and progress layers inside the
		// LayerDrawable.
		result.setId(0, android.R.id.background);
		result.setId(1, android.R.id.progress);
		return result;
	}

	private int getProgressColor(ActionButtonState state) {
		int colorId;
		switch (state) {
			case ON:
				colorId = ColorResources.download_progress_fg;
				break;
			case ON_FAILED:
				colorId = ColorResources.download_progress_fg_failed;
				break;
			case ON_PAUSED:
				colorId = ColorResources.download_progress_fg_paused;
				break;

			default:
				colorId = ColorResources.download_progress_fg;
				// OFF never reaches this point, because applyState calls this method only for the
				// other states.
				assert false;
		}
		return getResources().getColor(colorId);
	}

	private String getProgressLabel() {
		String text;
		if (download.getTotalBytes() <= 0) {
			text = getDownloadSizeLabel();

		} else {
			long bytesDownloaded = download.getBytesDownloaded();
			// When the total is known, the downloaded amount and the total size are formatted into
			// the downloads_progress string.
			text = getResources().getString(ResourceIds2.downloads_progress,
					TextHelper.formatShortFileSize(getContext(), bytesDownloaded), getDownloadSizeLabel());
		}
		return text;
	}

	private String getDownloadSizeLabel() {
		// Uses the total size when it is known and otherwise the bytes fetched so far; for
		// example, a total of 0 with 2048 bytes downloaded formats 2048 bytes.
		long size = (download.getTotalBytes() <= 0) ? download.getBytesDownloaded() : download.getTotalBytes();
		return TextHelper.formatShortFileSize(getContext(), size);
	}

	public ViewGroup getActionContainer() {
		return viewHolder.actionContainer;
	}

	@Override
	public void onClick(View view) {
		// A listener must be set before clicks arrive.
		assert (listener != null);

		int id = view.getId();
		if (id == ResourceIds.action_button) {
			listener.onDownloadAction(download);

		} else if (id == ResourceIds.delete_button) {
			listener.onDownloadClicked(download);
		}
	}
}
