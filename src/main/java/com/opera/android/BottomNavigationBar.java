/*
 * Bottom toolbar whose buttons post navigation events on EventBus and whose visibility changes
 * either instantly or with a slide. setBarEnabled, setFullscreen, setFullscreenAPIFullscreenMode,
 * orientation changes and tab URL changes each update a flag and call animateVisibility.
 * animateVisibility uses shouldShowBar to decide the state and posts a TransitionSpec describing
 * the change. updateTabHeight reports the space the bar takes to TabManager, so setTabManager must
 * come before any call that reads the current tab or reports height. The public static helpers
 * expose private fields and methods to code outside the class.
 */
package com.opera.android;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.opera.android.custom_views.OrientationButton;
import com.opera.android.custom_views.OrientationLinearLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.TabCountButton;

import unnamed.AnimationResources;
import unnamed.AttrResources;
import unnamed.BarClickEvent;
import unnamed.BottomNavEventHandler;
import unnamed.BottomNavHideListener;
import unnamed.BottomNavInsetRect;
import unnamed.BottomNavigationHost;
import unnamed.DimensionResources;
import unnamed.EventBus;
import unnamed.EventChannel;
import unnamed.ShowOverlayEvent;
import unnamed.HistoryDirection;
import unnamed.HistoryStep;
import unnamed.DimenResources;
import unnamed.OperaMenuEvent;
import unnamed.NavStackPopups;
import unnamed.PopupMenu;
import unnamed.StartPageSection;
import unnamed.PortraitModeListener;
import unnamed.ResourceIds;
import unnamed.TabCountEvent;
import unnamed.TabCountTouchEvent;
import unnamed.TabInterface;
import unnamed.TabManager;
import unnamed.TransitionPhase;
import unnamed.TransitionSpec;
import unnamed.UrlUtils;
import unnamed.VisibilityEvent;

public class BottomNavigationBar extends OrientationLinearLayout implements
        View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    /**
     * barEnabled is the overall switch. fullscreen hides the bar only when combined with the
     * inherited landscape flag.
     */
    private boolean barEnabled;
    private boolean fullscreen;

    /**
     * Set through setFullscreenAPIFullscreenMode. While true, both the bar and the exit fullscreen
     * button stay hidden.
     */
    private boolean fullscreenApiMode;

    /**
     * While this is true, visibility updates are skipped.
     */
    private boolean suspended;

    /**
     * Set from the URL of the current tab; while true the bar is not shown.
     */
    private boolean hasNavStackIntrusion;

    /**
     * Non-null while a slide runs; animateVisibility does nothing until it is cleared. Within this
     * class it is cleared only through assignSlideAnimation.
     */
    private Animation slideAnimation;

    private TabManager tabManager;
    
    private boolean privateMode;
    /**
     * Extra drawable state merged in while private mode is on.
     */
    private static final int[] privateModeState = { AttrResources.private_mode };
    
    private StylingImageButton exitFullscreenButton;

    /**
     * Static accessors for private state and methods; each setter returns the value it stored.
     */
    public static Animation assignSlideAnimation(BottomNavigationBar bar, Animation slideAnimation) {
        bar.slideAnimation = slideAnimation;
        return slideAnimation;
    }

    public static void refreshNavButtons(BottomNavigationBar bar) {
        bar.updateNavButtons();
    }

    public static void applyTabCount(BottomNavigationBar bar, int count) {
        bar.setTabCount(count);
    }

    public static void refreshLayoutFor(BottomNavigationBar bar, TabInterface tab) {
        bar.updateLayoutFor(tab);
    }

    public static boolean assignSuspended(BottomNavigationBar bar, boolean suspended) {
        // While suspended, shouldShowBar is false and animateVisibility does nothing.
        bar.suspended = suspended;
        return suspended;
    }

    public static void runAnimateVisibility(BottomNavigationBar bar, boolean layoutChanged) {
        bar.animateVisibility(layoutChanged);
    }

    public static boolean isSuspended(BottomNavigationBar bar) {
        return bar.suspended;
    }

    public static StylingImageButton getExitFullscreenButton(BottomNavigationBar bar) {
        return bar.exitFullscreenButton;
    }

    public static int computeTotalHeight(BottomNavigationBar bar) {
        return bar.getTotalHeight();
    }

    public static boolean isBarShown(BottomNavigationBar bar) {
        return bar.shouldShowBar();
    }

    /**
     * Both calls read TabManager, so one must have been set.
     */
    public void update() {
        updateNavButtons();
        updateTabHeight();
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationBar(Context context) {
        super(context);
    }
    
    public void setExitFullscreenButton(StylingImageButton exitFullscreenButton) {
        // Detaches this listener from the previous button before taking the new one. Passing null
        // only removes the old listener.
        if (this.exitFullscreenButton != null) {
            this.exitFullscreenButton.setOnClickListener(null);
        }
        
        this.exitFullscreenButton = exitFullscreenButton;
        
        if (this.exitFullscreenButton != null) {
            this.exitFullscreenButton.setOnClickListener(this);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Every OrientationButton child reports clicks here. The tab count button also reports
        // touches, and the back and forward buttons report long clicks for the history popup.
        for (PortraitModeListener child : orientableChildren) {
            if (child instanceof OrientationButton) {
                ((OrientationButton) child).setOnClickListener(this);
            }
        }
        findViewById(
                ResourceIds.bottom_navigation_bar_tab_count_button)
                .setOnTouchListener(this);
        findViewById(ResourceIds.bottom_navigation_bar_back_button)
                .setOnLongClickListener(this);
        findViewById(ResourceIds.bottom_navigation_bar_forward_button)
                .setOnLongClickListener(this);
        EventBus.subscribe(new BottomNavEventHandler(this, null), EventChannel.Main);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;
        if (privateMode) {
            // Reserves room for the private-mode entries before merging them in.
            drawableState = super.onCreateDrawableState(extraSpace
                    + privateModeState.length);
            mergeDrawableStates(drawableState, privateModeState);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    public void setTabManager(TabManager tabManager) {
        this.tabManager = tabManager;
    }

    public void setBarEnabled(boolean enabled) {
        if (barEnabled != enabled) {
            barEnabled = enabled;
            // Enabling or disabling switches visibility at once, with no slide.
            animateVisibility(false);
        }
    }

    public boolean canShow() {
        // True only when the bar is enabled and fullscreen is on in landscape; this value travels
        // in every TransitionSpec.
        return barEnabled && fullscreen && landscape;
    }

    public void setFullscreen(boolean enabled) {
        if (fullscreen != enabled) {
            fullscreen = enabled;
            // A fullscreen change starts a slide, then announces the new state with a
            // VisibilityEvent.
            animateVisibility(true);

            EventBus.post(new VisibilityEvent(fullscreen));
        }
    }

    /**
     * Shows a smooth glow animation on the tab button.
     */
    public void showTabGlow() {
        View tabGlow = findViewById(ResourceIds.bottom_navigation_bar_tab_glow);
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                AnimationResources.tab_glow_fade_in);
        animation.setAnimationListener(new BottomNavigationHost(this,
                tabGlow));

        // Any running glow animation is cleared, and the glow is made visible before the fade-in
        // starts.
        tabGlow.clearAnimation();
        tabGlow.setVisibility(View.VISIBLE);
        tabGlow.startAnimation(animation);
    }

    @Override
    public void propagateOrientation() {
        super.propagateOrientation();

        // Update fullscreen button visibility.
        final int visibily = landscape ? View.VISIBLE : View.GONE;
        findViewById(ResourceIds.bottom_navigation_bar_fullscreen_separator)
                .setVisibility(visibily);
        findViewById(ResourceIds.bottom_navigation_bar_fullscreen_button)
                .setVisibility(visibily);

        // The height is set for the new orientation before visibility is recomputed with a slide.
        getLayoutParams().height = getTotalHeight();
        animateVisibility(true);
    }

    public void setPrivateMode(boolean privateMode) {
        if (privateMode != this.privateMode) {
            this.privateMode = privateMode;
            for (PortraitModeListener child : orientableChildren) {
                if (child instanceof OrientationButton) {
                    ((OrientationButton) child).setPrivateMode(privateMode);
                }
            }
            // Rebuilds the drawable state, so onCreateDrawableState adds or drops the private-mode
            // entry.
            refreshDrawableState();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Every click posts BarClickEvent first, including clicks whose id matches none of the
        // branches.
        EventBus.post(new BarClickEvent());

        if (id == ResourceIds.bottom_navigation_bar_back_button) {
            EventBus.post(new HistoryStep(HistoryDirection.BACK));
        } else if (id == ResourceIds.bottom_navigation_bar_forward_button) {
            EventBus.post(new HistoryStep(HistoryDirection.FORWARD));
        } else if (id == ResourceIds.bottom_navigation_bar_favorites_button) {
            // Favourites posts the StartPageSection.CRITICAL constant itself rather than a new
            // event object.
            EventBus.post(StartPageSection.CRITICAL);
        } else if (id == ResourceIds.bottom_navigation_bar_tab_count_button) {
            EventBus.post(new TabCountEvent());
        } else if (id == ResourceIds.bottom_navigation_bar_opera_menu_button) {
            EventBus.post(new OperaMenuEvent());
        } else if (id == ResourceIds.bottom_navigation_bar_fullscreen_button) {
            // The fullscreen and exit buttons change state here directly instead of posting an
            // event.
            setFullscreen(true);
        } else if (id == ResourceIds.exit_fullscreen_button) {
            setFullscreen(false);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == ResourceIds.bottom_navigation_bar_tab_count_button) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                EventBus.post(new TabCountTouchEvent());
            }
        }
        // Returns false, so the button's normal click handling still runs.
        return false;
    }

    public boolean showBackStack() {
	boolean animated = true;
	View anchorView = findViewById(ResourceIds.bottom_navigation_bar_back_button);
	// Passes true as showNavStack's back flag and anchors the popup at the back button.
	return showNavStack(animated, anchorView);
    }

    private boolean showNavStack(boolean back, View anchorView) {
        TabInterface selectedTab = tabManager.getCurrentTab();
        boolean animated = true;

        // Returns false and shows nothing when NavStackPopups declines for this tab and direction.
        if (!NavStackPopups.shouldShowNavStack(selectedTab, back)) {
            return false;
        }

        // Create the nav stack popup.
        int pixelOverlap = getResources().getDimensionPixelSize(
                DimensionResources.bottom_navigation_bar_navstack_intrusion);

        // The overlap dimension and the anchor view go into a BottomNavInsetRect built for this
        // bar, which is passed to the popup.
        PopupMenu popup =
            NavStackPopups.createNavStackPopup(getContext(), selectedTab,
                                               back,
                                               new BottomNavInsetRect(this,
                                                                      anchorView,
                                                                      pixelOverlap));
        EventBus.post(new ShowOverlayEvent(popup, animated));
        return true;
    }

    @Override
    public boolean onLongClick(View view) {

        int id = view.getId();
        boolean back;
        if (id == ResourceIds.bottom_navigation_bar_back_button) {
            back = true;
        } else if (id == ResourceIds.bottom_navigation_bar_forward_button) {
            back = false;
        } else {
            return false;
        }
        // The long click counts as handled even when showNavStack shows nothing.
        showNavStack(back, view);
        return true;
    }

    private void setTabCount(int count) {
        TabCountButton tabCountButton = (TabCountButton) findViewById(ResourceIds.bottom_navigation_bar_tab_count_button);
        tabCountButton.setTabCount(count);
    }

    private void updateNavButtons() {
        TabInterface selectedTab = tabManager.getCurrentTab();
        findViewById(ResourceIds.bottom_navigation_bar_back_button).setEnabled(
                selectedTab.canGoBack());
        findViewById(ResourceIds.bottom_navigation_bar_forward_button)
                .setEnabled(selectedTab.canGoForward());
    }

    private void updateLayoutFor(TabInterface tab) {
        // The flag comes from a UrlUtils check on the tab's URL. Visibility is recomputed, with a
        // slide, only when the flag changes.
        boolean haveNavstackIntrusion = UrlUtils.isOperaUiDiscover(tab.getUrl());
        if (haveNavstackIntrusion != hasNavStackIntrusion) {
            hasNavStackIntrusion = haveNavstackIntrusion;
            animateVisibility(true);
        }
    }

    /**
     * Compute the height of the bar for the current orientation.
     * @return the height of the bottom navigation bar.
     */
    private int getTotalHeight() {
        Resources res = getResources();
        // Uses the landscape or portrait dimension that matches the inherited orientation flag.
        if (landscape)
            return res.getDimensionPixelSize(DimensionResources.bottom_navigation_bar_height_landscape);
        return res.getDimensionPixelSize(DimensionResources.bottom_navigation_bar_height_portrait);
    }

    private boolean shouldShowBar() {
	// Example: enabled, fullscreen, portrait, not suspended, no API mode and no intrusion gives
	// true, because fullscreen hides the bar only in landscape. Rotating to landscape makes it
	// false.
	return barEnabled && !(fullscreen && landscape) && !suspended
	    && !fullscreenApiMode && !hasNavStackIntrusion;
    }

    private void animateVisibility(boolean layoutChanged) {
	final boolean show = shouldShowBar();

	// True only when the bar is enabled but hidden by landscape fullscreen or by suspension. It
	// decides whether the exit fullscreen button is visible.
	final boolean showNotificationBar =
	    barEnabled && !show && !fullscreenApiMode
	    && !hasNavStackIntrusion;

	final int tabCountButtonVisibility =
	    (showNotificationBar ? View.VISIBLE : View.GONE);

	// Nothing happens while a slide runs or while the bar is suspended.
	if (slideAnimation == null && !suspended) {
            // Already in the wanted state: only the reported height is refreshed. If the bar is
            // enabled but hidden, the exit button is updated and an INSTANT transition is posted.
            if (show == (getVisibility() == View.VISIBLE)) {
		updateTabHeight();
		if (barEnabled && !show && exitFullscreenButton != null) {
		    exitFullscreenButton
			.setVisibility(tabCountButtonVisibility);
		    EventBus.post(new TransitionSpec(show, canShow(),
						     getTotalHeight(),
						     TransitionPhase.INSTANT));
		}
	    } else if (exitFullscreenButton == null) {
		// Without an exit button, the bar always switches instantly.
		setVisibility(show ? VISIBLE : GONE);
		updateTabHeight();
		EventBus.post(new TransitionSpec(show, canShow(),
						 getTotalHeight(),
						 TransitionPhase.INSTANT));
	    } else {
		// tabCount holds the fullscreen button. When showing, the exit button is hidden. When
		// hiding, the height is reported first, as 0, because shouldShowBar is already false.
		View tabCount =
		    findViewById(ResourceIds.bottom_navigation_bar_fullscreen_button);
		if (show) {
		    exitFullscreenButton.setVisibility(View.GONE);
		} else {
		    updateTabHeight();
		}

		LinearLayout.LayoutParams layoutParams =
		    (LinearLayout.LayoutParams) getLayoutParams();

		if (layoutChanged) {
		    // Both buttons stay disabled during the slide. BottomNavHideListener receives the
		    // button, the flags, the visibility and the layout params to use when the slide ends.
		    tabCount.setEnabled(false);
		    exitFullscreenButton.setEnabled(false);

		    final int totalHeight = getTotalHeight();

		    // With bottomMargin at -totalHeight, offset 0 leaves the bar below the bottom edge and
		    // -totalHeight brings it into view. Example: a height of 48 shows by sliding from 0 to
		    // -48 and hides by sliding from -48 to 0.
		    final int from_y = show ? 0 : -totalHeight;
		    final int to_y = show ? -totalHeight : 0;
		    slideAnimation =
			new TranslateAnimation(0, 0, from_y, to_y);
		    slideAnimation
			.setDuration(getResources()
				     .getInteger(DimenResources.bottom_navigation_bar_anim_duration));
		    slideAnimation
			.setAnimationListener(new BottomNavHideListener(this, tabCount,
									showNotificationBar,
									show,
									tabCountButtonVisibility,
									layoutParams));
		    layoutParams.bottomMargin = -totalHeight;
		    requestLayout();
		    // The bar is made visible even when hiding, so the slide out can be seen.
		    setVisibility(View.VISIBLE);
		    clearAnimation();
		    startAnimation(slideAnimation);
		    EventBus.post(new TransitionSpec(show, canShow(),
						     getTotalHeight(),
						     TransitionPhase.START));
		} else {
		    if (show) {
			// Instant path: showing resets the margin to 0, while hiding uses GONE and leaves the
			// margin as it is.
			layoutParams.bottomMargin = 0;
			setVisibility(VISIBLE);
			updateTabHeight();
		    } else {
			setVisibility(GONE);
			exitFullscreenButton
			    .setVisibility(tabCountButtonVisibility);
		    }
		    EventBus.post(new TransitionSpec(show, canShow(),
						     getTotalHeight(),
						     TransitionPhase.INSTANT));
		    requestLayout();
		}
	    }
	}
    }

    /**
     * Sets the fullscreen state requested through the fullscreen API.
     * @param isFullscreen true if in fullscreen mode.
     */
    public void setFullscreenAPIFullscreenMode(boolean isFullscreen) {
        if (fullscreenApiMode != isFullscreen) {
            fullscreenApiMode = isFullscreen;
            // API fullscreen changes switch at once, with no slide.
            animateVisibility(false);
        }
    }

    /**
     * Tells the tab manager the height taken by the bar, or 0 when the bar
     * is not shown.
     */
    public void updateTabHeight() {
        // Example: a shown bar in landscape reports the landscape height; any hidden state reports
        // 0.
        int height = shouldShowBar() ? getTotalHeight() : 0;
        tabManager.setBottomOverScroll(height);
    }
}
