/*
 * Hosts the top toolbar: its buttons' clicks and long-presses become EventBus posts or history
 * popups, and setMode swaps the omni layout for find-in-page or a discover preview. It also
 * decides how much of the top bar is shown. The bar moves by its top margin, from 0 (fully shown)
 * to -actionBarHeight (fully hidden), through setTopMargin or a MarginAnimator, and setTopMargin
 * keeps the navigator's viewport offset at actionBarHeight plus that margin. Chromium tabs get the
 * decision as a ScrollMode, while other tabs are moved by scrollActionBar, which follows scroll
 * deltas and snaps with snapThreshold. updateScrollState, setTopMargin and the animation methods
 * can dereference the tab manager's current tab without a null check.
 */
package com.opera.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.opera.android.custom_views.PrivateFrameLayout;
import com.opera.android.custom_views.PrivateStateButton;
import com.opera.android.custom_views.TabCountButton;

import unnamed.AttrResources;
import unnamed.ActionBarHideListener;
import unnamed.ActionBarInsetRect;
import unnamed.ActionBarLayoutCallback;
import unnamed.ActionBarEventHandler;
import unnamed.ActionBarOffsetListener;
import unnamed.ActionConfig;
import unnamed.AnimationResources;
import unnamed.BrowserTypes;
import unnamed.DiscoverBar;
import unnamed.DiscoverButton;
import unnamed.DiscoverSdk;
import unnamed.DimenResources;
import unnamed.DisplayInfo;
import unnamed.DrawableResources;
import unnamed.EngineType;
import unnamed.EventBus;
import unnamed.EventChannel;
import unnamed.ShowOverlayEvent;
import unnamed.HistoryDirection;
import unnamed.HistoryStep;
import unnamed.DimensionResources;
import unnamed.MarginAnimator;
import unnamed.NavStackPopups;
import unnamed.OmniBarAction;
import unnamed.OperaMenuEvent;
import unnamed.PageListener;
import unnamed.PopupMenu;
import unnamed.StartPageSection;
import unnamed.Refreshable;
import unnamed.ResourceIds;
import unnamed.ScrollMode;
import unnamed.SearchEngineManager;
import unnamed.SettingsManager;
import unnamed.TabCountEvent;
import unnamed.TabCountTouchEvent;
import unnamed.TabInterface;
import unnamed.TabManager;
import unnamed.TabGlowHideListener;
import unnamed.TabletResources;
import unnamed.ToolbarMode;
import unnamed.WebTab;
import unnamed.SettingsManager2;

public class ActionBar extends FrameLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, Refreshable {

	/**
	 * Extra drawable state merged in by onCreateDrawableState while private mode is on.
	 */
	private static final int[] PRIVATE_MODE_STATE = { AttrResources.private_mode };

	protected ActionBar$OmniLayout omniLayout;

	private TabBar tabBar;
	private TabMenu tabMenu;
	private final DiscoverBar discoverMenus = new DiscoverBar();
	private View tabGlow;

	private TabManager tabManager;

	/**
	 * Bar height in pixels, plus the tab bar in tablet mode; the top margin ranges from minus this
	 * value to 0.
	 */
	private int actionBarHeight;
	/**
	 * actionBarHeight times a resource fraction; scrollActionBar compares the visible height
	 * against it when snapping.
	 */
	private int snapThreshold;

	/** While this is true, the action bar is kept shown. */
	private boolean menuVisible;

	private View topBar;
	private View bottomBar;
	/**
	 * Non-null while a slide runs; animateActionBar starts no second slide meanwhile, and
	 * hideOrShowBar cancels it.
	 */
	private MarginAnimator slideAnimation;

	private boolean tabletMode;

	/**
	 * Last decided shown state; scrollActionBar picks its snap rule from it.
	 */
	private boolean actionBarShown = true;
	private boolean privateMode = false;

	private BottomNavigationBar bottomNavigationBar;
	private PageListener buttonPressProvider;

	private OmniBarAction mode;

	/**
	 * Static accessors give other classes the bar's private fields and methods, taking the bar as
	 * the first argument.
	 */
	public static int getActionBarHeight(ActionBar bar) { return bar.actionBarHeight; }
	public static View getTopBar(ActionBar bar) { return bar.topBar; }
	public static View getBottomBar(ActionBar bar) { return bar.bottomBar; }
	public static View getTabGlow(ActionBar bar) { return bar.tabGlow; }
	public static TabManager getTabManager(ActionBar bar) { return bar.tabManager; }
	public static void setSlideAnimation(ActionBar bar, MarginAnimator animation) { bar.slideAnimation = animation; }
	public static void setBarShown(ActionBar bar, boolean shown) { bar.actionBarShown = shown; }
	public static void setMenuVisible(ActionBar bar, boolean visible) { bar.menuVisible = visible; }
	public static void setTopOffset(ActionBar bar, int value) { bar.setTopMargin(value); }
	public static void setViewportOffset(ActionBar bar, int offset) { bar.setVerticalViewportOffset(offset); }
	public static boolean isChromiumTab(ActionBar bar) { return bar.isChromium(); }
	public static void refreshNavButtons(ActionBar bar) { bar.updateNavButtons(); }
	public static void showHideBar(ActionBar bar, boolean show, Runnable callback) { bar.animateActionBar(show, callback); }
	public static boolean isEditingShown(ActionBar bar) { return bar.isUrlFieldFocused(); }
	public static void applyTabCount(ActionBar bar, int count) { bar.setTabCount(count); }
	public static void animateScrollOf(ActionBar bar, int dy, boolean forceShow, boolean defaultShow) { bar.scrollActionBar(dy, forceShow, defaultShow); }

	public ActionBar(Context context) {
		super(context);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onFinishInflate() {
		// The bar is the click listener for every toolbar button and, through the omni layout, for
		// the URL field; back and forward also get long-press handling and the tab count button
		// touch handling.
		View backButton = findViewById(ResourceIds.back_button);
		View forwardButton = findViewById(ResourceIds.forward_button);
		backButton.setOnLongClickListener(this);
		forwardButton.setOnLongClickListener(this);
		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);

		View tabCountButton = findViewById(ResourceIds.tab_count_button);
		tabCountButton.setOnClickListener(this);
		tabCountButton.setOnTouchListener(this);
		findViewById(ResourceIds.speed_dial_button).setOnClickListener(this);
		findViewById(ResourceIds.opera_menu_button).setOnClickListener(this);
		findViewById(ResourceIds.search_engine_button).setOnClickListener(this);
		omniLayout = (ActionBar$OmniLayout) findViewById(ResourceIds.omnibar_layout);
		omniLayout.setUrlClickListener(this);
		tabGlow = findViewById(ResourceIds.tab_glow);

		actionBarHeight = getResources().getDimensionPixelSize(DimensionResources.action_bar_height);

		// Must follow reading actionBarHeight, since the threshold is a fraction of it.
		updateSnapThreshold();
	}

	public void refreshOmniLayout() {
		omniLayout.setUrlClickable(true);
		// Each call subscribes a new handler on the main channel.
		EventBus.subscribe(new ActionBarEventHandler(this, null), EventChannel.Main);
	}

	private void updateSnapThreshold() {
		TypedValue outValue = new TypedValue();
		// The fraction comes from a resource that may differ on tablets: height 56 and fraction
		// 0.3 give snapThreshold (int) 16.8 = 16.
		getResources().getValue(TabletResources.resolveTabletDimen(DimensionResources.action_bar_snap_threshold), outValue, true);
		float snapThresholdPercent = outValue.getFloat();
		snapThreshold = (int)(actionBarHeight * snapThresholdPercent);
		if (tabManager != null) {
			// The tab manager gets the top overscroll in pixels but the overscroll in
			// density-independent units: 112 pixels at density 2 gives 56.
			tabManager.setTopOverScroll(actionBarHeight);
			float density = getResources().getDisplayMetrics().density;
			tabManager.setOverScroll(actionBarHeight / density, snapThresholdPercent);
		}
	}

	public void refreshTabBar() {
		boolean isTabletMode = SettingsManager.getInstance().isTabletLayout();
		// Acts only when the setting changed. The height is rebuilt from the base dimension each
		// time, so the tab bar height is never added twice, and the snap threshold follows it.
		if (tabletMode != isTabletMode) {
			tabletMode = isTabletMode;
			omniLayout.updateTabletLayout();

			int background;
			int operaMenuIcon;
			int operaMenuBackground;
			actionBarHeight = getResources().getDimensionPixelSize(DimensionResources.action_bar_height);
			if (isTabletMode) {
				actionBarHeight += getResources().getDimensionPixelSize(DimensionResources.tab_bar_height);
				background = DrawableResources.actionbar_bg_tablet;
				operaMenuIcon = DrawableResources.opera_menu_button_tablet;
				operaMenuBackground = DrawableResources.button_background_gradient_tablet;
			} else {
				background = DrawableResources.actionbar_bg;
				operaMenuIcon = DrawableResources.opera_menu_button;
				operaMenuBackground = DrawableResources.button_background_gradient;
			}

			updateSnapThreshold();
			// updateScrollState dereferences the current tab, so it runs only when one exists.
			if (tabManager != null && tabManager.getCurrentTab() != null) {
				updateScrollState(false, false);
			}
			// Must follow updating tabletMode, on which the indicator's gravity depends.
			updateOffroadIndicatorGravity();

			setBackgroundResource(background);
			ImageView operaMenuView = (ImageView) findViewById(ResourceIds.opera_menu_button);
			operaMenuView.setImageResource(operaMenuIcon);
			operaMenuView.setBackgroundResource(operaMenuBackground);

			if (tabBar != null) {
				if (isTabletMode) {
					tabBar.restoreTabs(tabManager);
				} else {
					tabBar.hide();
				}
			}
		}
	}

	private void updateNavButtons() {
		// Requires a current tab.
		TabInterface tab = tabManager.getCurrentTab();
		findViewById(ResourceIds.back_button).setEnabled(tab.canGoBack());
		findViewById(ResourceIds.forward_button).setEnabled(tab.canGoForward());
	}

	public void setBottomNavigationBar(BottomNavigationBar bar) {
		bottomNavigationBar = bar;
	}

	public void setTopAndBottomBars(View top, View bottom) {
		topBar = top;
		bottomBar = bottom;
	}

	public void setTabBar(TabBar bar) {
		tabBar = bar;
	}

	public void setTabMenu(TabMenu menu) {
		tabMenu = menu;
	}

	public void setTabManager(TabManager manager) {
		tabManager = manager;
		// Recomputed so the new manager receives the overscroll values.
		updateSnapThreshold();
	}

	public void setDiscoverBarTabletMenu(DiscoverButton menuButton) {
		discoverMenus.setPrimaryButton(menuButton);
	}

	public void setDiscoverBarPhoneMenu(DiscoverButton menuButton) {
		discoverMenus.setSecondaryButton(menuButton);
	}

	public void setButtonPressProvider(PageListener provider) {
		buttonPressProvider = provider;
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		int[] drawableState;
		if (privateMode) {
			// Room for the extra state is reserved first, since mergeDrawableStates writes into
			// the array it is given.
			drawableState = super.onCreateDrawableState(extraSpace + PRIVATE_MODE_STATE.length);
			mergeDrawableStates(drawableState, PRIVATE_MODE_STATE);
		} else {
			drawableState = super.onCreateDrawableState(extraSpace);
		}
		return drawableState;
	}

	public void showTabGlow() {
		Animation glowAnimation = AnimationUtils.loadAnimation(getContext(), AnimationResources.tab_glow_fade_in);
		glowAnimation.setAnimationListener(new ActionBarOffsetListener(this));
		tabGlow.setVisibility(View.VISIBLE);
		tabGlow.clearAnimation();
		tabGlow.startAnimation(glowAnimation);
	}

	public void hideTabGlow() {
		if (tabGlow.getVisibility() == View.VISIBLE) {
			Animation glowAnimation = AnimationUtils.loadAnimation(getContext(), AnimationResources.tab_glow_fade_out);
			glowAnimation.setAnimationListener(new TabGlowHideListener(this));
			tabGlow.clearAnimation();
			tabGlow.startAnimation(glowAnimation);
		}
	}

	private void setTabCount(int count) {
		((TabCountButton) findViewById(ResourceIds.tab_count_button)).setTabCount(count);
	}

	public void setPrivateMode(boolean privateMode) {
		// Acts only on a change; refreshDrawableState makes the platform call
		// onCreateDrawableState again, so the bar's own drawables pick up the private state.
		if (privateMode != this.privateMode) {
			this.privateMode = privateMode;
			((PrivateStateButton) findViewById(ResourceIds.back_button)).setPrivateMode(privateMode);
			((PrivateStateButton) findViewById(ResourceIds.forward_button)).setPrivateMode(privateMode);
			((PrivateStateButton) findViewById(ResourceIds.speed_dial_button)).setPrivateMode(privateMode);
			((PrivateStateButton) findViewById(ResourceIds.tab_count_button)).setPrivateMode(privateMode);
			((PrivateStateButton) findViewById(ResourceIds.opera_menu_button)).setPrivateMode(privateMode);
			((PrivateFrameLayout) findViewById(ResourceIds.search_engine_button)).setPrivateMode(privateMode);
			discoverMenus.setEnabledState(privateMode);
			refreshDrawableState();
		}
	}

	public boolean getPrivateMode() {
		return privateMode;
	}

	private void applyDiscoverMenus() {
		discoverMenus.onInflate(this);
	}

	public OmniBarAction getMode() {
		return mode;
	}

	public void setMode(OmniBarAction mode) {
		// Returns early for the current mode and, in tablet layout, for both discover modes,
		// leaving mode unchanged.
		if (this.mode == mode) {
			return;
		}

		if (SettingsManager.getInstance().isTabletLayout()) {
			if (mode == OmniBarAction.DiscoverPreview || mode == OmniBarAction.DiscoverArticlePlaceholder) {
				return;
			}
		}

		// The placeholder is entered only from DiscoverPreview and sets the toolbar directly;
		// leaving it restores the non-editing set with animation.
		if (mode == OmniBarAction.DiscoverArticlePlaceholder) {
			assert this.mode == OmniBarAction.DiscoverPreview;
			omniLayout.setButtonSet(ToolbarMode.DiscoverArticlePlaceholder);
		} else if (this.mode == OmniBarAction.DiscoverArticlePlaceholder) {
			resetMode();
		}

		// Kept so the discover tab is detached when leaving DiscoverPreview.
		OmniBarAction previousMode = this.mode;
		this.mode = mode;

		boolean findInPageVisible = false;
		boolean discoverVisible = false;
		switch (this.mode) {
			case FindInPage:
				omniLayout.setVisibility(View.GONE);
				findInPageVisible = true;
				break;
			case DiscoverPreview:
				applyDiscoverMenus();
				omniLayout.setVisibility(View.GONE);
				discoverVisible = true;
				break;
			default:
				omniLayout.setVisibility(View.VISIBLE);
				break;
		}

		FindInPage findInPage = (FindInPage) findViewById(ResourceIds.find_in_page);
		// The find-in-page view may be absent; it is opened and shown only in FindInPage mode.
		if (findInPage != null) {
			if (this.mode == OmniBarAction.FindInPage) {
				((FindInPage) findViewById(ResourceIds.find_in_page)).open();
			}
			findInPage.setVisibility(findInPageVisible ? View.VISIBLE : View.GONE);
		}

		// Entering the preview needs buttonPressProvider set and a current tab.
		if (discoverVisible) {
			assert (buttonPressProvider != null);
			discoverMenus.attachTab(tabManager.getCurrentTab(), buttonPressProvider);
		} else if (previousMode == OmniBarAction.DiscoverPreview) {
			discoverMenus.detachTab();
		}
	}

	/**
	 * A tablet setting on a phone-sized display shows only the menu, and on a larger display the
	 * nav buttons plus the menu. Otherwise the phone layout (its buttons in the bottom bar) shows
	 * the bare omni bar, and the classic layout tabs plus menu.
	 */
	static ToolbarMode getNonEditingButtonSet() {
		SettingsManager2 settings = SettingsManager.getInstance();
		return settings.isTabletLayout()
				? (DisplayInfo.isPhone()
						? ToolbarMode.OnlyOperaMenu
						: ToolbarMode.NavButtonsAndOperaMenu)
				: settings.isBottomNavigationEnabled()
						? ToolbarMode.OnlyOmniBar
						: ToolbarMode.TabsAndOperaMenu;
	}

	/**
	 * Switching to Go from the placeholder makes setMode reset the toolbar.
	 */
	public void restorePreviousMode() {
		assert mode == OmniBarAction.DiscoverArticlePlaceholder;
		setMode(OmniBarAction.Go);
	}

	public void resetMode() {
		updateToolbarMode(true);
	}

	/**
	 * Activating focuses the URL field with the IME popup; deactivating animates back to the
	 * non-editing set.
	 */
	public void setOmniBarActive(boolean active) {
		if (active) {
			startEditing(true);
		} else {
			resetMode();
		}
	}

	public void updateToolbarMode(boolean animate) {
		ToolbarMode buttonSet = getNonEditingButtonSet();
		if (animate) {
			omniLayout.setButtonSetWithAnimation(buttonSet);
		} else {
			omniLayout.setButtonSet(buttonSet);
		}
	}

	public void setSearchEngineIcon(Drawable icon) {
		ImageView iconView = (ImageView) findViewById(ResourceIds.search_engine_icon);
		iconView.setImageDrawable(icon);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the down event posts; returning false lets the click listener still run.
		if (v.getId() == ResourceIds.tab_count_button) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Detect down motion only
				EventBus.post(new TabCountTouchEvent());
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.opera_menu_button) {
			EventBus.post(new OperaMenuEvent());
		} else if (id == ResourceIds.tab_count_button) {
			EventBus.post(new TabCountEvent());
		} else if (id == ResourceIds.search_engine_button) {
			EventBus.post(new ActionConfig());
		} else if (id == ResourceIds.url_field) {
			// Reached only while the field is clickable; starts editing without the IME popup.
			startEditing(false);
		} else if (id == ResourceIds.back_button) {
			EventBus.post(new HistoryStep(HistoryDirection.BACK));
		} else if (id == ResourceIds.forward_button) {
			EventBus.post(new HistoryStep(HistoryDirection.FORWARD));
		} else if (id == ResourceIds.speed_dial_button) {
			EventBus.post(StartPageSection.CRITICAL);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		boolean eventHandled = false;
		int id = v.getId();
		// A long press on back or forward shows the history popup when NavStackPopups allows it;
		// otherwise false leaves the press to default handling.
		if (id == ResourceIds.back_button || id == ResourceIds.forward_button) {
			TabInterface tab = tabManager.getCurrentTab();
			boolean goingBack = id == ResourceIds.back_button;
			if (NavStackPopups.shouldShowNavStack(tab, goingBack)) {
				int margin = getResources().getDimensionPixelSize(DimensionResources.bottom_navigation_bar_navstack_intrusion);
				PopupMenu popup = NavStackPopups.createNavStackPopup(getContext(), tab, goingBack, new ActionBarInsetRect(this, v, margin));
				EventBus.post(new ShowOverlayEvent(popup, true));
				eventHandled = true;
			}
		}

		return eventHandled;
	}

	public void startEditing(boolean showIMEPopup) {
		omniLayout.startEditing(showIMEPopup);
	}

	private void updateOffroadIndicatorGravity() {
		if (BrowserTypes.hasBrowserType()) {
			View offroadIndicator = findViewById(ResourceIds.offroad_indicator);
			LayoutParams layoutParams = (LayoutParams) offroadIndicator.getLayoutParams();
			// The indicator sits at the bottom in tablet mode and at the top otherwise.
			layoutParams.gravity = tabletMode ? Gravity.BOTTOM : Gravity.TOP;
			offroadIndicator.setLayoutParams(layoutParams);
		}
	}

	public void setCompressionEnabled(boolean showOffroadIndicator, boolean animate) {
		if (BrowserTypes.hasBrowserType()) {
			final View offroadIndicator = findViewById(ResourceIds.offroad_indicator);

			// Without animation the indicator goes INVISIBLE and keeps its space; with animation
			// it is made visible first so a fade-in shows.
			if (!animate) {
				offroadIndicator.setVisibility(showOffroadIndicator ? View.VISIBLE : View.INVISIBLE);
			} else {
				Animation animation = AnimationUtils.loadAnimation(getContext(), showOffroadIndicator ? AnimationResources.offroad_fade_in : AnimationResources.offroad_fade_out);
				animation.setAnimationListener(new ActionBarHideListener(this, showOffroadIndicator, offroadIndicator));
				offroadIndicator.setVisibility(View.VISIBLE);
				offroadIndicator.clearAnimation();
				offroadIndicator.startAnimation(animation);
			}
		}
	}

	@Override
	public void refresh() {
		// With no default search engine the icon is cleared.
		if (SearchEngineManager.getInstance().getDefaultEngine() != null) {
			setSearchEngineIcon(SearchEngineManager.getInstance().getDefaultEngine().getIcon(getContext().getResources()));
		} else {
			setSearchEngineIcon(null);
		}
	}

	/** Private helper methods */

	private boolean isUrlFieldFocused() {
		// The context must be an Activity; true only when the URL field itself holds focus.
		View currentFocus = ((Activity) getContext()).getCurrentFocus();
		return currentFocus != null && currentFocus.getId() == ResourceIds.url_field;
	}

	private boolean isBottomBarShown() {
		return bottomNavigationBar != null && bottomNavigationBar.canShow();
	}

	private boolean isMenuVisible() {
		return menuVisible;
	}

	/**
	 * A fullscreen tab never shows the bar; otherwise any one reason keeps it shown: a page or a
	 * load, the discover preview, URL editing, an open menu, a visible tab menu or a discover URL.
	 */
	private boolean shouldShowActionBar(TabInterface tab) {
		boolean show = false;

		if (!tab.isFullscreen()) {
			if (tab.getCurrentPage() != null || tab.isLoading()) {
				show = true;
			} else if (mode == OmniBarAction.DiscoverPreview) {
				show = true;
			} else if (isUrlFieldFocused()) {
				show = true;
			} else if (isMenuVisible()) {
				show = true;
			} else if (tabMenu != null && tabMenu.getVisibility() == VISIBLE) {
				show = true;
			} else if (DiscoverSdk.isDiscoverUrl(tab.getUrl())) {
				show = true;
			}
		}

		return show;
	}

	private boolean isChromium() {
		return tabManager.getCurrentTab().getType() == EngineType.Chromium;
	}

	public void refreshBars(boolean force, boolean afterPageSwitch) {
		updateScrollState(force, afterPageSwitch);
	}

	public void setVisible(boolean force, boolean afterPageSwitch) {
		updateScrollState(force, afterPageSwitch);
	}

	public void updateScrollState(boolean force, boolean afterPageSwitch) {
		// For Chromium tabs the checks run in order: a forced refresh after a page switch shows
		// the bar at once; a reason to show keeps it shown, though during a load only the margin
		// is set; fullscreen or a shown bottom bar hides it; otherwise it scrolls in, shown by
		// default right after a page switch.
		if (isChromium()) {
			TabInterface tab = tabManager.getCurrentTab();
			if (force && afterPageSwitch) {
				tab.setScrollMode(ScrollMode.SHOW_IMMEDIATELY, false);
			} else if (shouldShowActionBar(tab)) {
			    if (tab.isLoading()) {
			        // if navigation in progress, don't change scroll mode
                    setTopMargin(actionBarHeight);
                } else {
                    tab.setScrollMode(ScrollMode.ALWAYS_SHOW, true);
                }
			} else if (tab.isFullscreen() || isBottomBarShown()) {
				tab.setScrollMode(ScrollMode.ALWAYS_HIDE, true);
			} else if (afterPageSwitch) {
				tab.setScrollMode(ScrollMode.SCROLL_IN_DEFAULT_SHOW, true);
			} else {
				tab.setScrollMode(ScrollMode.SCROLL_IN, true);
			}
		} else {
			// Other tabs are snapped with a zero delta.
			scrollActionBar(0, force, false);
		}
	}

	/**
	 * Moves the top bar by a scroll delta dy, or snaps it when dy is 0; forceShow jumps to the
	 * chosen state instead of animating.
	 */
	private void scrollActionBar(int dy, boolean forceShow, boolean defaultShow) {
		TabInterface tab = tabManager != null ? tabManager.getCurrentTab() : null;
		if (tab == null || tab.isFullscreen()) {
			// No tab or a fullscreen tab; don't do anything
			return;
		}
		if (shouldShowActionBar(tab)) {
			if (forceShow) {
				actionBarShown = true;
				setTopMargin(actionBarHeight);
			} else {
				animateActionBar(true, null);
			}
		} else {
			WebTab webTab = tab.getActiveNavigator();
			int scrollPosition = webTab.getVerticalScrollPositionInScreenCoords();
			if (isBottomBarShown()) {
				// With a bottom bar shown the margin just follows minus the scroll position,
				// clamped by setTopMargin.
				setTopMargin(-scrollPosition);
			} else {
				int topMargin = ((FrameLayout.LayoutParams) topBar.getLayoutParams()).topMargin;
				int actualHeight = topMargin + actionBarHeight;
				// actualHeight is the visible part of the bar; the target shrinks it by dy but not
				// below -scrollPosition. Height 56, margin 0, dy 10 and scrollPosition -20 give
				// max(20, 46) = 46.
				int targetHeight = Math.max(-scrollPosition, actualHeight - dy);

				if (dy != 0) {
					// A manual scroll is in progress
					if (defaultShow) {
						setTopMargin(targetHeight);
					} else if (!actionBarShown && (dy > 0 || scrollPosition < 0)) {
						// Partial scrolling IN or OUT (decided by dy).
						setTopMargin(targetHeight);
					}
				} else {
					boolean show;
					if (actionBarShown) {
						// Snapping favours the current state: with height 56 and snapThreshold 16,
						// a shown bar stays only with at least 40 pixels visible and a hidden one
						// returns with 16, so 30 visible flips either.
						show = actualHeight >= actionBarHeight - snapThreshold;
					} else {
						show = actualHeight >= snapThreshold;
					}

					// Above the page top with a decision to hide, the bar is marked hidden and the
					// page is repositioned instead of the margin.
					if (scrollPosition < 0 && !show) {
						actionBarShown = false;
						if (forceShow) {
							webTab.setVerticalPosition(0);
						} else {
							webTab.setZoom(Math.max(actualHeight, -scrollPosition));
						}
					} else if (forceShow) {
						actionBarShown = show;
						setTopMargin(show ? actionBarHeight : 0);
					} else {
						// Animate into position.
						animateActionBar(show, null);
					}
				}
			}
		}
	}

	public void scrollBy(int dy) {
		// dy is a change from fully shown: -20 with height 56 sets the margin to -20, and any
		// positive dy clamps to 0; updateScrollState then settles the bar.
		setTopMargin(actionBarHeight + dy);
		updateScrollState(false, false);
	}

	private void setTopMargin(int value) {
		// Snap the range to 0 .. actionBarHeight
		value = Math.min(actionBarHeight, Math.max(0, value));
		// With height 56, a value of 70 becomes margin 0 and 20 becomes -36.
		value -= actionBarHeight;
		assert(value <= 0);

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topBar.getLayoutParams();
		LinearLayout.LayoutParams bottomBarParams = (LinearLayout.LayoutParams) bottomBar.getLayoutParams();
		// Both bars share the margin, and the viewport offset becomes the visible height; nothing
		// is written when the margin is unchanged.
		if (params.topMargin != value) {
			params.topMargin = value;
			topBar.setLayoutParams(params);
			bottomBarParams.topMargin = value;
			bottomBar.setLayoutParams(bottomBarParams);
			setVerticalViewportOffset(actionBarHeight + value);
		}
		// Set on every call; the top bar is invisible only when fully hidden.
		if (value > -actionBarHeight) {
			topBar.setVisibility(View.VISIBLE);
		} else {
			topBar.setVisibility(View.INVISIBLE);
		}
	}

	private void animateActionBar(boolean show, final Runnable callback) {
		// While a slide runs no second one starts, and the callback runs at once.
		if (slideAnimation != null) {
			if (callback != null) {
				callback.run();
			}
			return;
		}

		// Takes the requested state even when the bar is already there.
		actionBarShown = show;
		int targetMargin = show ? 0 : -actionBarHeight;
		int actualMargin = ((FrameLayout.LayoutParams) topBar.getLayoutParams()).topMargin;
		if (actualMargin == targetMargin) {
			// We're already displaying the bar in the desired state.
			setVerticalViewportOffset(actionBarHeight + targetMargin);
			if (callback != null) {
				callback.run();
			}
			return;
		}

		LinearLayout.LayoutParams bottomBarParams = (LinearLayout.LayoutParams) bottomBar.getLayoutParams();

		int duration = getResources().getInteger(DimenResources.action_bar_show_animation_duration);
		slideAnimation = new MarginAnimator(topBar, targetMargin);
		slideAnimation.setDuration(duration);
		slideAnimation.setPaused(true);
		slideAnimation.addListener(new ActionBarLayoutCallback(this, show, bottomBarParams, targetMargin, callback));

		if (!show) {
			// Hiding -- reset offsets
			bottomBarParams.topMargin = targetMargin;
			bottomBar.setLayoutParams(bottomBarParams);
			setVerticalViewportOffset(actionBarHeight + targetMargin);
		}

		// Visible so the bar is drawn during the slide, hiding included.
		topBar.setVisibility(View.VISIBLE);

		tabManager.getCurrentTab().getActiveNavigator().setWebSettings(slideAnimation);
		slideAnimation.start();
	}

	private void setVerticalViewportOffset(int offset) {
		// Dereferences the current tab and its active navigator without a null check.
		tabManager.getCurrentTab().getActiveNavigator().setVerticalViewportOffset(offset);
	}

	/**
	 * Shows or hides the action bar and runs the callback afterwards.
	 */
	public void hideOrShowBar(boolean show, boolean hideFully, final Runnable callback) {
		// Cancelling first matters: otherwise animateActionBar would skip the new request and just
		// run the callback.
		if (slideAnimation != null) {
			slideAnimation.cancel();
			topBar.clearAnimation();
			slideAnimation = null;
		}

		if (!isChromium()) {
			animateActionBar(show, callback);
			return;
		}

		ScrollMode scrollMode;
		// Chromium tabs always show, always hide when hideFully, scroll in only at the top with a
		// bottom bar shown, and otherwise scroll in.
		if (show) {
			scrollMode = ScrollMode.ALWAYS_SHOW;
		} else if (hideFully) {
			scrollMode = ScrollMode.ALWAYS_HIDE;
		} else if (isBottomBarShown()) {
			// When showing the bottom bar instead, only show the top bar when at
			// the top.
			scrollMode = ScrollMode.SCROLL_IN_AT_TOP;
		} else {
			scrollMode = ScrollMode.SCROLL_IN;
		}

		tabManager.getCurrentTab().setScrollMode(scrollMode, true);

		// Run the callback after a fixed delay.
		postDelayed(callback, 150);
	}
}
