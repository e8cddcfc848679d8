/*
 * Pull-to-refresh header whose look follows two values: how far it is pulled (offset) and whether
 * a refresh runs. adjustPosition and setRefreshing both go through updateState, which compares old
 * and new values and chooses among four looks: hidden, refreshing, ready to refresh and pulling.
 * Crossing the ready threshold animates the level of the tooltip's left compound drawable between
 * 0 and 10000, and hiding resets it at once.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.DrawableLevelListener;
import unnamed.LayoutIds;
import unnamed.PullRefreshListener;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import com.nineoldandroids.animation.ValueAnimator;

public class PullRefresh extends FrameLayout {
	private static final int ANIMATION_DURATION_MS = 150;

	private TextView tooltipText;
	private TextView updatingText;
	private View progressView;

	/**
	 * Compared with getHeight(): at or above the header's height it counts as fully pulled.
	 */
	private int offset;
	private boolean refreshing;
	private ValueAnimator animator;

	// Stores the current animation of the given view.
	public static ValueAnimator setAnimator(PullRefresh refresh, ValueAnimator animator) {
		refresh.animator = animator;
		return animator;
	}

	public PullRefresh(Context context) {
		super(context);
	}

	public PullRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullRefresh(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public static PullRefresh inflate(Context context) {
		return (PullRefresh) LayoutInflater.from(context).inflate(LayoutIds.pull_refresh, null);
	}

	@Override
	public void onFinishInflate() {
		tooltipText = (TextView) findViewById(ResourceIds.pull_refresh_text);
		updatingText = (TextView) findViewById(ResourceIds.pull_refresh_updating);
		progressView = findViewById(ResourceIds.pull_refresh_progress);
		// Set to 1 first so updateState sees a positive old offset and takes the hidden branch,
		// which makes the view invisible and sets the drawable level without animation.
		offset = 1;
		updateState(false, 0);
	}

	/**
	 * With a negative newHeight the header's bottom moves to oldHeight minus newHeight and the
	 * offset becomes headerHeight minus newHeight; for example headerHeight 0 and newHeight -50
	 * give offset 50. Otherwise a displaced header is moved back so its bottom is at oldHeight,
	 * with offset 0, which hides it.
	 */
	public void adjustPosition(int oldHeight, int headerHeight, int newHeight) {
		if (newHeight < 0) {
			offsetTopAndBottom(oldHeight - getBottom() - newHeight);
			updateState(refreshing, headerHeight - newHeight);
		} else if (getBottom() != oldHeight) {
			offsetTopAndBottom(oldHeight - getBottom());
			updateState(refreshing, 0);
		}
	}

	public void setRefreshing(boolean refreshing) {
		updateState(refreshing, offset);
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Example: with height 80, an offset of 80 while not refreshing returns true, and 79 returns
	 * false.
	 */
	public boolean isReadyToRefresh() {
		return !refreshing && offset >= getHeight();
	}

	public boolean isPulling() {
		return !refreshing && offset > 0;
	}

	public boolean isFullyPulled() {
		// Pulled to full height again while a refresh is already running.
		return refreshing && offset >= getHeight();
	}

	/**
	 * Visibility and text are set only on entering a look, not on every offset update within it.
	 */
	private void updateState(boolean newRefreshing, int newOffset) {
		boolean oldRefreshing = refreshing;
		int oldOffset = offset;
		refreshing = newRefreshing;
		offset = newOffset;
		if (newOffset <= 0) {
			if (oldOffset > 0) {
				// Hidden
				setVisibility(INVISIBLE);
				animateDrawableLevel(true, false);
			}
		} else if (newRefreshing) {
			// Refreshing
			if (!oldRefreshing || oldOffset <= 0) {
				setVisibility(VISIBLE);
				progressView.setVisibility(VISIBLE);
				updatingText.setVisibility(VISIBLE);
				tooltipText.setVisibility(INVISIBLE);
			}
		} else if (newOffset >= getHeight()) {
			// Ready to refresh
			if (oldRefreshing || oldOffset < getHeight()) {
				setVisibility(VISIBLE);
				progressView.setVisibility(INVISIBLE);
				updatingText.setVisibility(INVISIBLE);
				tooltipText.setVisibility(VISIBLE);
				tooltipText.setText(ResourceIds2.news_flow_release_to_refresh_tooltip);
				if (!oldRefreshing && oldOffset < getHeight()) {
					animateDrawableLevel(false, true);
				}
			}
		} else {
			// Pulling; not ready to refresh
			if (!oldRefreshing && oldOffset > 0 && oldOffset < getHeight()) {
				// Already pulling from the previous call, so the views are set up and nothing
				// needs to change.
				return;
			}
			setVisibility(VISIBLE);
			progressView.setVisibility(INVISIBLE);
			updatingText.setVisibility(INVISIBLE);
			tooltipText.setVisibility(VISIBLE);
			tooltipText.setText(ResourceIds2.news_flow_pull_to_refresh_tooltip);
			if (!oldRefreshing && oldOffset >= getHeight()) {
				animateDrawableLevel(false, false);
			}
		}
	}

	/**
	 * A running animation is cancelled first so only one drives the level. invert picks level 0,
	 * otherwise 10000; invisible sets it at once instead of animating. Requires tooltipText to
	 * have a left compound drawable.
	 */
	private void animateDrawableLevel(boolean invisible, boolean invert) {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}

		final Drawable background = tooltipText.getCompoundDrawables()[0];
		final int level = invert ? 0 : 10000;
		if (level == background.getLevel()) {
			return;
		}

		if (invisible) {
			background.setLevel(level);
		} else {
			animator = ValueAnimator.ofInt(new int[] { background.getLevel(), level }).setDuration(
					ANIMATION_DURATION_MS);
			animator.addUpdateListener(new DrawableLevelListener(this, background));
			animator.addListener(new PullRefreshListener(this));
			animator.start();
		}
	}
}
