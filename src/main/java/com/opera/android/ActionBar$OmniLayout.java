/*
 * Lays out one toolbar row with a left button container, the omni bar and a right button
 * container, and switches the row between ToolbarMode button sets. computeButtonPadding turns the
 * current set into widths reserved on each side. measureOmniBar and layoutButtons then size and
 * place the omni bar in what remains, mirrored for right-to-left. setButtonSetWithAnimation either
 * commits a set at once through commitButtonSet, which cross-fades the right-side buttons, or
 * hands the old and new paddings to an OmniLayoutUpdater. While omniBarAnimation is set, its
 * animated values replace the fixed paddings and onDraw re-lays the bar every frame; buttonSet's
 * visibilities are applied only once that animation is gone and transitionPending is false.
 */
package com.opera.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.SettingsManager;
import unnamed.HardwareLayerListener;
import unnamed.LayoutDirectionUtils;
import unnamed.ToolbarMode;
import unnamed.OmniLayoutHideListener;
import unnamed.OmniLayoutUpdater;
import unnamed.OmniPadding;
import unnamed.OmniBarMode;
import unnamed.DimenResources;
import unnamed.ResourceIds;
import unnamed.DimensionResources;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import unnamed.SettingsManager2;

public class ActionBar$OmniLayout extends ViewGroup {

	/**
	 * Cached copy of the tablet-layout setting; updateTabletLayout acts only when the setting
	 * differs from it, and measuring, layout and the cross-fade branch on it.
	 */
	private boolean tabletMode;

	/**
	 * Installed on the URL field by setUrlClickable(true) and removed by setUrlClickable(false),
	 * so taps on the field reach it only outside editing.
	 */
	private View.OnClickListener urlClickListener;

	protected OmniBar omniBar;
	private ViewGroup leftContainer;
	private ViewGroup rightContainer;

	/** Layout animation which is active in this container for its side buttons, as well as for the OmniBar */
	private ValueAnimator omniBarAnimation;
	/** ButtonSet animation which is pending and will trigger an animation in this container */
	private OmniLayoutUpdater buttonSetAnimation;
	/** If true, there is a button transition pending or active in this layout */
	private boolean transitionPending;

	/**
	 * Target button set, written by commitButtonSet and setButtonSet and read by
	 * computeButtonPadding on every measure and layout pass, so the reserved widths follow it even
	 * before the button visibilities do.
	 */
	protected ToolbarMode buttonSet;

	/** Used to compute the layout padding for the current button set. */
	private final OmniPadding layoutParams = new OmniPadding(null);

	/**
	 * Static accessors give other classes the layout's private fields and methods, taking the
	 * layout as the first argument; setButtonSetDelayed runs commitButtonSet.
	 */
	public static void setButtonSetAnimation(ActionBar$OmniLayout layout, OmniLayoutUpdater animation) { layout.buttonSetAnimation = animation; }
	public static void setOmniBarAnimation(ActionBar$OmniLayout layout, ValueAnimator animation) { layout.omniBarAnimation = animation; }
	public static ValueAnimator getOmniBarAnimation(ActionBar$OmniLayout layout) { return layout.omniBarAnimation; }
	public static void setButtonSetDelayed(ActionBar$OmniLayout layout, int duration, ToolbarMode mode) { layout.commitButtonSet(duration, mode); }
	public static ViewGroup getRightContainer(ActionBar$OmniLayout layout) { return layout.rightContainer; }
	public static void clearTransitionPending(ActionBar$OmniLayout layout) { layout.clearTransitionPending(); }

	public ActionBar$OmniLayout(Context context) {
		super(context);
	}

	public ActionBar$OmniLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionBar$OmniLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setUrlClickListener(View.OnClickListener listener) {
		urlClickListener = listener;
	}

	/**
	 * A layout that is in SearchEngine keeps it, so editing survives the switch; any other set, or
	 * none yet, is replaced by the non-editing set for the new layout before setButtonSet
	 * reapplies visibilities and requests layout.
	 */
	public void updateTabletLayout() {
		final SettingsManager2 settings = SettingsManager.getInstance();
		final boolean isTabletMode = settings.isTabletLayout();
		if (tabletMode != isTabletMode) {
			tabletMode = isTabletMode;
			if (buttonSet == null || buttonSet != ToolbarMode.SearchEngine) {
				buttonSet = ActionBar.getNonEditingButtonSet();
			}
			setButtonSet(buttonSet);
		}
	}

	@Override
	public void onFinishInflate() {
		// ViewGroups skip onDraw unless this is cleared; without it the per-frame relayout during
		// a padding animation would never run.
		setWillNotDraw(false);
		omniBar = (OmniBar) findViewById(ResourceIds.omni_bar);
		leftContainer = (ViewGroup) findViewById(ResourceIds.action_bar_left_container);
		rightContainer = (ViewGroup) findViewById(ResourceIds.action_bar_right_container);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int width = MeasureSpec.getSize(widthSpec);
		int height = MeasureSpec.getSize(heightSpec);

		// The left container is measured only in tablet mode. Its measured width becomes a left
		// padding in computeButtonPadding, so the omni bar must be measured after it.
		if (tabletMode) {
			measureChild(leftContainer, widthSpec, heightSpec);
		}

		if (rightContainer.getVisibility() != View.GONE) {
			measureChild(rightContainer, widthSpec, heightSpec);
		}

		measureOmniBar(width, height);

		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutButtons(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
	}

	@Override
	public void onDraw(Canvas canvas) {
		// While a padding animation exists, each frame re-measures and re-lays the omni bar from
		// the current animated paddings instead of requesting a full layout.
		if (omniBarAnimation != null) {
			int width = getWidth();
			int height = getHeight();
			measureOmniBar(width, height);
			layoutButtons(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
			omniBar.getUrlField().onPreDraw();
			if (omniBarAnimation.isRunning()) {
				// Force another layout pass per updated animations.
				invalidate();
			} else {
				// Clearing the animation first makes computeButtonPadding return fixed paddings
				// for the layout requested next, and lets applyButtonSet apply the pending set.
				finishOmniBarAnimation();
				requestLayout();
			}
		}

		dispatchDraw(canvas);
	}

	/**
	 * Enters URL editing mode.
	 */
	void startEditing(boolean showIMEPopup) {
		// Ignored while the discover article placeholder is shown. Making the field non-clickable
		// also makes it focusable, which must precede focusUrlField because a view that is not
		// focusable cannot take focus.
		if (buttonSet != ToolbarMode.DiscoverArticlePlaceholder) {
			setUrlClickable(false);
			omniBar.setIMEPopup(showIMEPopup);
			focusUrlField();
			setButtonSetWithAnimation(ToolbarMode.SearchEngine);
			if (showIMEPopup) {
				omniBar.focusUrlField();
			}
		}
	}

	private void finishOmniBarAnimation() {
		omniBarAnimation = null;
		applyButtonSet();
	}

	/**
	 * Both the padding animation and the button cross-fade must be over, so whichever of
	 * finishOmniBarAnimation and clearTransitionPending runs last applies the set; in SearchEngine
	 * the URL field is focused again afterwards.
	 */
	private void applyButtonSet() {
		if (omniBarAnimation == null && !transitionPending) {
			setButtonSet(buttonSet);
			if (buttonSet == ToolbarMode.SearchEngine) {
				omniBar.focusUrlField();
			}
		}
	}

	private void clearTransitionPending() {
		transitionPending = false;
		applyButtonSet();
	}

	private void focusUrlField() {
		omniBar.getUrlField().setFocusable(true);
		omniBar.getUrlField().setFocusableInTouchMode(true);
		omniBar.getUrlField().requestFocus();
	}

	/**
	 * Clickable and focusable are kept opposite: outside editing a tap fires urlClickListener
	 * instead of focusing the field, while during editing the field has no click listener and can
	 * take focus.
	 */
	void setUrlClickable(boolean clickable) {
		omniBar.getUrlField().setOnClickListener(clickable
				? urlClickListener
				: null);
		omniBar.getUrlField().setFocusable(!clickable);
		omniBar.getUrlField().setFocusableInTouchMode(!clickable);
	}

	/**
	 * While omniBarAnimation is set, the padding comes from its animated "left side" and "right
	 * side" values whatever the set. Otherwise the right side is reserved in multiples of
	 * buttonWidth, one button plus its padding. A padding of 8 and a width of 48 give 56, so the
	 * two-button set reserves 112 and OnlyOmniBar nothing. The result is written into the given
	 * object, which is also returned.
	 */
	private OmniPadding computeButtonPadding(OmniPadding layoutParams, ToolbarMode set) {

		if (omniBarAnimation != null) {
			OmniPadding.setLeftPadding(layoutParams, (Integer) omniBarAnimation.getAnimatedValue("left side"));
			OmniPadding.setRightPadding(layoutParams, (Integer) omniBarAnimation.getAnimatedValue("right side"));
		} else {
			// Used only by SearchEngine: while editing, the left container is visible only in the
			// tablet-only layout, as in setLeftButtonVisibility.
			boolean isLeftVisible = SettingsManager.getInstance().isTabletOnlyLayout();
			int margin = getResources().getDimensionPixelSize(DimensionResources.action_bar_button_padding);
			int buttonWidth = margin + getResources().getDimensionPixelSize(DimensionResources.action_bar_button_width);
			switch (set) {
				case SearchEngine:
					OmniPadding.setLeftPadding(layoutParams, isLeftVisible ? leftContainer.getMeasuredWidth() : 0);
					OmniPadding.setRightPadding(layoutParams, buttonWidth);
					break;
				case OnlyOmniBar:
					OmniPadding.setLeftPadding(layoutParams, 0);
					OmniPadding.setRightPadding(layoutParams, 0);
					break;
				case TabsAndOperaMenu:
					OmniPadding.setLeftPadding(layoutParams, 0);
					OmniPadding.setRightPadding(layoutParams, buttonWidth * 2);
					break;
				case OnlyOperaMenu:
					OmniPadding.setLeftPadding(layoutParams, 0);
					OmniPadding.setRightPadding(layoutParams, buttonWidth);
					break;
				case NavButtonsAndOperaMenu:
					OmniPadding.setLeftPadding(layoutParams, leftContainer.getMeasuredWidth());
					OmniPadding.setRightPadding(layoutParams, buttonWidth);
					break;
				// The placeholder reserves one button only in tablet layout, matching
				// setRightButtonVisibility, which otherwise hides the right container.
				case DiscoverArticlePlaceholder:
					boolean isTabletMode = SettingsManager.getInstance().isTabletLayout();
					OmniPadding.setLeftPadding(layoutParams, 0);
					OmniPadding.setRightPadding(layoutParams, isTabletMode ? buttonWidth : 0);
					break;

				default:
					assert false : "unhandled set";
			}
		}

		return layoutParams;
	}

	private void measureOmniBar(int width, int height) {
		int horizontalPadding = (getPaddingLeft() + getPaddingRight());
		int verticalPadding = getPaddingTop() + getPaddingBottom();
		computeButtonPadding(layoutParams, buttonSet);
		int margin = getResources().getDimensionPixelSize(DimensionResources.omnibar_horizontal_margin);
		// Exact width after this view's padding, both reserved sides and a margin on each side:
		// 720 wide, no view padding, left 0, right 112 and margin 8 gives 720 - 112 - 16 = 592.
		int widthSpec = MeasureSpec.makeMeasureSpec(
				width - horizontalPadding - OmniPadding.getRightPadding(layoutParams) - OmniPadding.getLeftPadding(layoutParams) - 2 * margin,
				MeasureSpec.EXACTLY);
		// Height follows the omni bar's own layout height, resolved against this view's exact
		// height minus its vertical padding.
		int heightSpec = getChildMeasureSpec(
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
				verticalPadding,
				omniBar.getLayoutParams().height);
		omniBar.measure(widthSpec, heightSpec);
	}

	/**
	 * In right-to-left layouts the reserved sides are mirrored, so the right padding lies at the
	 * left edge.
	 */
	private void layoutButtons(int l, int t, int r, int b) {
		computeButtonPadding(layoutParams, buttonSet);
		boolean rtl = LayoutDirectionUtils.isRtlView(this);

        if (tabletMode && leftContainer.getVisibility() != View.GONE) {
			int width = leftContainer.getMeasuredWidth();
			int height = leftContainer.getMeasuredHeight();
			int left = rtl ? (r - width) : l;
			leftContainer.layout(left, t, left + width, t + height);
        }

		int margin = getResources().getDimensionPixelSize(DimensionResources.omnibar_horizontal_margin);
		// The bar starts after the reserved side at the start edge plus one margin; its width
		// already excludes both sides.
		int left = (rtl ? l + OmniPadding.getRightPadding(layoutParams) : l + OmniPadding.getLeftPadding(layoutParams)) + margin;
		int width = omniBar.getMeasuredWidth();
		int height = omniBar.getMeasuredHeight();
		// Centred vertically: with b - t = 56 and a bar height of 40, top is t + 8.
		int top = ((b - t) - height) / 2 + t;
		omniBar.layout(left, top, left + width, top + height);

		if (rightContainer.getVisibility() != View.GONE) {
			width = rightContainer.getMeasuredWidth();
			height = rightContainer.getMeasuredHeight();
			// Left-to-right, the container starts right-padding pixels before the right edge;
			// right-to-left, it ends at l plus the right padding.
			left = rtl ? OmniPadding.getRightPadding(layoutParams) + l - width : r - OmniPadding.getRightPadding(layoutParams);
			rightContainer.layout(left, t, left + width, t + height);
		}
	}

	/**
	 * Returns true only when a cross-fade was started. transitionPending is set on every call and
	 * cleared only through clearTransitionPending, which commitButtonSet calls when this returns
	 * false.
	 */
	private boolean animateButtonSet(int duration, ToolbarMode from, ToolbarMode to) {
		boolean animate = false;
		transitionPending = true;

		// From OnlyOmniBar or the placeholder the target visibilities are applied at once; a
		// change into OnlyOmniBar from any other set starts nothing here.
		if (from != ToolbarMode.OnlyOmniBar && from != ToolbarMode.DiscoverArticlePlaceholder) {
			if (to != ToolbarMode.OnlyOmniBar) {
				// By default the search engine button fades in and the menu button (tablet) or tab
				// count button (phone) fades out, as fits entering SearchEngine.
				View showing = rightContainer.findViewById(ResourceIds.search_engine_button);
				View hiding;
				if (this.tabletMode) {
					hiding = rightContainer.findViewById(ResourceIds.opera_menu_button);
				} else {
					hiding = rightContainer.findViewById(ResourceIds.tab_count_button);
				}
				boolean hideLeft;
				if (to == ToolbarMode.SearchEngine) {
					hideLeft = from == ToolbarMode.TabsAndOperaMenu;
				} else {
					assert (from == ToolbarMode.SearchEngine);
					// Leaving SearchEngine, the target's buttons are made visible first and the
					// two fading views swap roles.
					if (to == ToolbarMode.TabsAndOperaMenu || to == ToolbarMode.NavButtonsAndOperaMenu || to == ToolbarMode.OnlyOperaMenu) {
						if (to == ToolbarMode.NavButtonsAndOperaMenu) {
							leftContainer.setVisibility(View.VISIBLE);
						}
						rightContainer.findViewById(ResourceIds.opera_menu_button).setVisibility(View.VISIBLE);
					}
					hideLeft = false;
					View tmp = showing;
					showing = hiding;
					hiding = tmp;
				}

				Animator showAnimation = ObjectAnimator.ofFloat(showing, "alpha", new float[] { 0.0F, 1.0F });
				showAnimation.setDuration(duration);
				showing.setVisibility(View.VISIBLE);
				// Use a hardware layer only while animating
				HardwareLayerListener.startHardwareLayer(showAnimation, showing);

				Animator hideAnimation = ObjectAnimator.ofFloat(hiding, "alpha", new float[] { 1.0F, 0.0F });
				hideAnimation.setDuration(duration);
				// The listener on the fade-out receives hideLeft, true only when entering
				// SearchEngine from the two-button set, and the view fading in.
				hideAnimation.addListener(new OmniLayoutHideListener(this, hideLeft, showing));
				// Use a hardware layer only while animating
				HardwareLayerListener.startHardwareLayer(hideAnimation, hiding, true);

				showAnimation.start();
				hideAnimation.start();

				animate = true;
			}
		} else {
			setLeftButtonVisibility(to);
			setRightButtonVisibility(to);
		}

		return animate;
	}

	/**
	 * A queued update already heading for the same mode makes this a no-op; an update for another
	 * mode is removed from the message queue and dropped.
	 */
	public void setButtonSetWithAnimation(ToolbarMode mode) {
		assert mode != ToolbarMode.DiscoverArticlePlaceholder;
		if (buttonSetAnimation != null) {
			if (mode == OmniLayoutUpdater.getMode(buttonSetAnimation)) {
				return;
			}
			removeCallbacks(buttonSetAnimation);
			buttonSetAnimation = null;
			omniBarAnimation = null;
		}

		if (mode == buttonSet) {
			if (mode == ToolbarMode.SearchEngine) {
				omniBar.focusUrlField();
			}
			return;
		}

		if (omniBar.getWidth() <= 0) {
			// If we're not laid out yet, no measurements can be made,
			// so commit immediately.
			setButtonSet(mode);
			if (mode == ToolbarMode.SearchEngine) {
				omniBar.focusUrlField();
			}
			return;
		}

		// Disable buttons to guard against clicks while the OmniBar animates.
		disableRightButtons();

		// Fresh objects keep the before and after paddings apart from the shared one.
		OmniPadding outPadding = computeButtonPadding(new OmniPadding(null), buttonSet);
		OmniPadding toPadding = computeButtonPadding(new OmniPadding(null), mode);
		Resources r = getContext().getResources();
		int actualDuration = r.getInteger(DimenResources.action_bar_mode_animation_duration);
		// Only a change in reserved widths needs an OmniLayoutUpdater; equal paddings go straight
		// to commitButtonSet.
		if (OmniPadding.getLeftPadding(outPadding) != OmniPadding.getLeftPadding(toPadding) || OmniPadding.getRightPadding(outPadding) != OmniPadding.getRightPadding(toPadding)) {
			if (omniBarAnimation != null) {
				omniBarAnimation.cancel();
				omniBarAnimation = null;
			}
			buttonSetAnimation = new OmniLayoutUpdater(this, actualDuration, outPadding, toPadding, mode);
			// Entering SearchEngine runs the update at once; any other set is posted after the
			// configured delay, with the URL field made clickable right away.
			if (mode != ToolbarMode.SearchEngine) {
				int delay = r.getInteger(DimenResources.action_bar_mode_animation_delay);
				postDelayed(buttonSetAnimation, delay);
				setUrlClickable(true);
			} else {
				buttonSetAnimation.run();
			}
		} else {
			if (mode != ToolbarMode.SearchEngine) {
				setUrlClickable(true);
			}
			commitButtonSet(actualDuration, mode);
		}
	}

	/**
	 * animateButtonSet must see the old buttonSet as its starting set before the field is
	 * overwritten.
	 */
	private void commitButtonSet(int duration, ToolbarMode mode) {
		boolean animationStarted = animateButtonSet(duration, buttonSet, mode);
		boolean isEdit = mode == ToolbarMode.SearchEngine;
		omniBar.setMode(isEdit ? OmniBarMode.Edit : OmniBarMode.Browse);
		buttonSet = mode;
		if (!animationStarted) {
			clearTransitionPending();
		}
	}

	/**
	 * Applies the left container's visibility for the button set specified.
	 */
	private void setLeftButtonVisibility(ToolbarMode set) {
		// Only the editing set follows the layout (shown in the tablet-only one); every other set
		// fixes the left container's visibility.
		int visibility = SettingsManager.getInstance().isTabletOnlyLayout() ? View.VISIBLE : View.GONE;
		switch (set) {
			case SearchEngine:
				leftContainer.setVisibility(visibility);
				break;
			case OnlyOmniBar:
				leftContainer.setVisibility(View.GONE);
				break;
			case TabsAndOperaMenu:
				leftContainer.setVisibility(View.GONE);
				break;
			case OnlyOperaMenu:
				leftContainer.setVisibility(View.GONE);
				break;
			case NavButtonsAndOperaMenu:
				leftContainer.setVisibility(View.VISIBLE);
				break;
			case DiscoverArticlePlaceholder:
				leftContainer.setVisibility(View.GONE);
				break;
			default:
				assert false : "should never happen";
		}
	}

	/**
	 * Re-enables whatever disableRightButtons turned off for the buttons it shows, and hides the
	 * whole container in OnlyOmniBar and in the phone placeholder, where no button shows.
	 */
	private void setRightButtonVisibility(ToolbarMode set) {

		boolean containerVisible = true;

		View operaMenu = rightContainer.findViewById(ResourceIds.opera_menu_button);
		View tabCount = rightContainer.findViewById(ResourceIds.tab_count_button);
		View searchEngine = rightContainer.findViewById(ResourceIds.search_engine_button);

		switch (set) {
			case SearchEngine:
				operaMenu.setVisibility(View.GONE);
				tabCount.setVisibility(View.GONE);

				searchEngine.setVisibility(View.VISIBLE);
				searchEngine.setEnabled(true);

				break;
			case OnlyOmniBar:
				operaMenu.setVisibility(View.GONE);
				tabCount.setVisibility(View.GONE);

				searchEngine.setVisibility(View.GONE);
				containerVisible = false;

				break;
			case TabsAndOperaMenu:
				operaMenu.setVisibility(View.VISIBLE);
				operaMenu.setEnabled(true);
				tabCount.setVisibility(View.VISIBLE);
				tabCount.setEnabled(true);

				searchEngine.setVisibility(View.GONE);

				break;
			case OnlyOperaMenu:
				operaMenu.setVisibility(View.VISIBLE);
				operaMenu.setEnabled(true);
				tabCount.setVisibility(View.GONE);

				searchEngine.setVisibility(View.GONE);

				break;
			case NavButtonsAndOperaMenu:
				operaMenu.setVisibility(View.VISIBLE);
				operaMenu.setEnabled(true);
				tabCount.setVisibility(View.GONE);

				searchEngine.setVisibility(View.GONE);

				break;
			case DiscoverArticlePlaceholder:
				tabCount.setVisibility(View.GONE);
				if (SettingsManager.getInstance().isTabletLayout()) {
					operaMenu.setVisibility(View.VISIBLE);
				} else {
					operaMenu.setVisibility(View.GONE);
					containerVisible = false;
				}

				searchEngine.setVisibility(View.GONE);
				break;
			default:
				assert false : "should never happen";
		}

		rightContainer.setVisibility(containerVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Visibilities change at once and a layout is requested, so the new paddings take effect on
	 * the next pass.
	 */
	protected void setButtonSet(ToolbarMode set) {
		buttonSet = set;
		if (set != ToolbarMode.SearchEngine) {
			setUrlClickable(true);
		}
		setLeftButtonVisibility(set);
		setRightButtonVisibility(set);
		requestLayout();
	}

	private void disableRightButtons() {
		View operaMenu = rightContainer.findViewById(ResourceIds.opera_menu_button);
		View tabCount = rightContainer.findViewById(ResourceIds.tab_count_button);
		View searchEngine = rightContainer.findViewById(ResourceIds.search_engine_button);
		operaMenu.setEnabled(false);
		tabCount.setEnabled(false);
		searchEngine.setEnabled(false);
	}
}
