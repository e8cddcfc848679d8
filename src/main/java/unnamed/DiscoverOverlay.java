/*
 * A view group that paints a white background with a pooled bitmap centered over it, and may show
 * a single-line button inside a label's bounds. setContent swaps the bitmap and creates, reuses or
 * hides the button. onLayout then places the button or drops a hidden one, and sets the pivot at
 * the bottom center. clear empties everything through setContent with nulls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.nineoldandroids.view.ViewHelper;

class DiscoverOverlay extends ViewGroup {

	private Button button;
	private PooledBitmap image;
	private DiscoverButtonLabel label;

	DiscoverOverlay(final Context context) {
		super(context);
		// A ViewGroup skips onDraw by default, so without this the background and bitmap would
		// never be painted.
		this.setWillNotDraw(false);
	}

	boolean hasImage() {
		return image != null;
	}

	/**
	 * These values are Android Gravity constants: LEFT is 3, RIGHT is 5, and any other alignment
	 * becomes 17 (CENTER).
	 */
	private int toGravity(final unnamed.TextAlignment textAlignment) {
		final int gravity;
		switch (textAlignment) {
			case LEFT: {
				gravity = 3;
				break;
			}
			case RIGHT: {
				gravity = 5;
				break;
			}
			default: {
				gravity = 17;
				break;
			}
		}
		return gravity;
	}

	void setContent(final PooledBitmap image, final DiscoverButtonLabel label, final View.OnClickListener onClickListener) {
		// The old bitmap is released before the new one is acquired, so the overlay holds one
		// reference at a time.
		if (this.image != null) {
			this.image.release();
		}
		this.image = image;
		if (this.image != null) {
			this.image.acquire();
		}
		this.label = label;
		if (this.label != null) {
			if (button == null) {
				// The button is created lazily for the first label, then reused while it stays
				// visible.
				button = new Button(getContext(), null, StyleIds.DiscoverButton);
				button.setLines(1);
				button.setEllipsize(TextUtils.TruncateAt.END);
				button.setTextColor(getResources().getColorStateList(ColorResources.discover_button_text));
				this.addView(button);
			} else {
				button.setVisibility(View.VISIBLE);
				// requestLayout makes onLayout reposition the reused button to the new label
				// bounds.
				requestLayout();
			}
			// 0x10 is CENTER_VERTICAL, combined with the horizontal gravity; for example, RIGHT
			// gives 0x15.
			button.setGravity(0x10 | toGravity(label.alignment));
			button.setText(label.text);
			// The text size is fitted to the label height; bounds with top 10 and bottom 50 fit 40
			// px, minus padding.
			FeedPagerAdapter.fitTextToHeight(button, label.bounds.bottom - label.bounds.top);
			button.setOnClickListener(onClickListener);
		} else if (button != null) {
			// Hidden as INVISIBLE, and the next onLayout removes it, so a later label creates
			// a fresh button.
			button.setVisibility(View.INVISIBLE);
		}
		invalidate();
	}

	void clear() {
		setContent(null, null, null);
	}

	public boolean shouldDelayChildPressedState() {
		return false;
	}

	protected void onLayout(final boolean changed, final int left, final int top, final int right,
	                        final int bottom) {
		// The pivot at horizontal center and bottom edge anchors any scaling applied through
		// ViewHelper.
		final float pivotX = (right - left) / 2.0f;
		ViewHelper.setPivotX(this, pivotX);
		ViewHelper.setPivotY(this, bottom - top);
		if (button != null) {
			// 4 is View.INVISIBLE, the state setContent uses to mark a button for removal.
			if (button.getVisibility() == 4) {
				this.removeViewInLayout(button);
				button = null;
			} else {
				// The right edge is capped at the right value passed to onLayout.
				button.layout(label.bounds.left, label.bounds.top, Math.min(right, label.bounds.right),
						label.bounds.bottom);
			}
		}
	}

	protected void onDraw(final Canvas canvas) {
		canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), FeedPagerAdapter.backgroundPaint);
		if (image != null) {
			final Bitmap bitmap = image.getBitmap();
			// The bitmap is centered and each offset is clamped at 0, so a view 300 wide puts a
			// 200-wide bitmap at x 50 and a 400-wide one at x 0.
			canvas.drawBitmap(bitmap, Math.max(0.0f, (getWidth() - bitmap.getWidth()) / 2.0f),
					Math.max(0.0f, (getHeight() - bitmap.getHeight()) / 2.0f), FeedPagerAdapter.bitmapPaint);
		}
	}
}
