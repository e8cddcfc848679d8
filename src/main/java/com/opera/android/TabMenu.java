/*
 * Implements the tab switcher overlay: a TabContainer of tab previews, a toolbar and billboard
 * container on either the top or bottom edge, a popup menu inflated on first use, and a swoosh
 * overlay that animates between the page and the tab grid. attachView makes the view visible in a
 * hidden ghost state and posts a deferred action. restoreTabs fills the container and then either
 * animates the current tab into the grid or fades the menu in. postTask and dismiss run this in
 * reverse, and onAnimationEnd finishes hiding, moves focus and runs any stored action. Tab
 * thumbnails are saved to and loaded from app-private files whose names start with "tabbitmap_".
 */
package com.opera.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.custom_views.OrientationLinearLayout;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.custom_views.TabCountButton;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.ClosedByInterruptException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.ActivityTransitions;
import unnamed.AnimationResources;
import unnamed.AsyncTaskUtil;
import unnamed.BillboardBitmap;
import unnamed.BitmapFactoryHelper;
import unnamed.BitmapRef;
import unnamed.BitmapSource;
import unnamed.BrowserActivity;
import unnamed.ColorResources;
import unnamed.DeferredAction;
import unnamed.DimenResources;
import unnamed.DimensionResources;
import unnamed.EventBus;
import unnamed.EventChannel;
import unnamed.GlyphDrawable;
import unnamed.HardwareLayerAnimationListener;
import unnamed.MainFrameVisibilityEvent;
import unnamed.LayoutDirectionUtils;
import unnamed.LoadRequest;
import unnamed.PageCache;
import unnamed.PageEvent;
import unnamed.RecentlyClosedTabs;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.SwooshOverlay;
import unnamed.TabListener;
import unnamed.TabManager;
import unnamed.TabMenuAnimator;
import unnamed.TabMenuAsyncLoader;
import unnamed.TabMenuDelegate;
import unnamed.TabMenuEventHandler;
import unnamed.TabMenuHideTask;
import unnamed.TabMenuItem;
import unnamed.TabMenuItemData;
import unnamed.TabMenuLoadCallback;
import unnamed.TabMenuLoadListener;
import unnamed.TabMenuLoadTask;
import unnamed.TabMenuResetTask;
import unnamed.TabMenuSelectTask;
import unnamed.TabImageLoader;
import unnamed.ThumbnailCallback;
import unnamed.TrimLevel;
import unnamed.TrimLevelListener;
import unnamed.TrimMemoryNotifier;
import unnamed.ViewUtils;
import unnamed.ClosedTabEntry;
import unnamed.TransitionPosition;
import unnamed.BrowsingMode;
import unnamed.LoadState;
import unnamed.NavigationSource;
import unnamed.PageLoadCallback;
import unnamed.QuintOutInterpolator;
import unnamed.TabInterface;
import unnamed.WindowCallbacks;
import unnamed.BrowserModePolicy;

/**
 * Acts as click, animation, window, trim-memory and tab listener all at once, so most UI callbacks
 * for the overlay arrive here and share the flags declared below.
 */
public class TabMenu extends FrameLayout implements
		View.OnClickListener,
		Animation.AnimationListener,
		WindowCallbacks,
		TrimLevelListener,
		TabListener {
	private TabManager tabManager;
	private TabInterface currentTab;
	private TabMenuDelegate listener;
	private boolean portrait = true;
	private TabContainer tabContainer;
	private TextView titleView;
	private View mainLayout;
	/**
	 * True while the view is VISIBLE but mainLayout is INVISIBLE. attachView enters this state
	 * before the tabs are restored, and postTask checks it to choose between an instant hide and
	 * an animated one.
	 */
	private boolean ghostMode;
	/**
	 * View that held focus before the menu opened. Focus goes back to it when hiding starts, and
	 * it is cleared when its tab is closed or all tabs are cleared.
	 */
	private View focusView;
	/**
	 * True from showTabMenu until hideTabMenu. onAnimationEnd, onAnimationStart and notifyNoTab
	 * all branch on it.
	 */
	private boolean showing;
	private View topToolbar;
	private OrientationLinearLayout bottomToolbar;
	/**
	 * Whichever of topToolbar or bottomToolbar matches attachedToTop. activeBillboardContainer
	 * follows the same rule and is used by every billboard drawing call.
	 */
	private View activeToolbar;
	private BillboardContainer activeBillboardContainer;
	private BillboardContainer topBillboardContainer;
	private BillboardContainer bottomBillboardContainer;

	// Used as background drawable of activeBillboardContainer.
	private BillboardBitmap billboard;
	/**
	 * Wraps the frame passed to setSwooshView. Several methods assert it is non-null, so
	 * setSwooshView must be called before any tab animation.
	 */
	private SwooshOverlay swooshView;

	private boolean attachedToTop = true;
	/**
	 * Set when a tab switch or new-tab request starts, so updateBillboard keeps the billboard
	 * drawn. clearBillboard resets it.
	 */
	private boolean tabSwitching;
	/**
	 * Records whether the last activated tab differed from the current one. animateToTab reads it
	 * to decide whether the swoosh is delayed.
	 */
	private boolean tabChanged;
	private boolean pendingClose;
	/**
	 * Attached to fade-outs that animate the whole view, that is, the dismiss path of hideTabMenu.
	 */
	private final HardwareLayerAnimationListener dismissAnimator = new HardwareLayerAnimationListener(this, this);
	private HardwareLayerAnimationListener activeToolbarAnimator;
	/**
	 * Tabs whose thumbnails must be written again. loadTabs marks them as selected, and
	 * removeDirtyTabs drops them once their file has been written.
	 */
	private final Set thumbnailDirtyTabs = new HashSet();
	/**
	 * Non-null while a delayed reset task is queued on handler. This stops setTabThumbnailDirty
	 * from queuing a second one.
	 */
	private Runnable thumbnailRunnable;
	private final Handler handler = new Handler();
	/**
	 * While this is non-null, loadTabs and open return at once, so only one thumbnail job runs at
	 * a time.
	 */
	private TabMenuAsyncLoader thumbnailTask;
	private boolean thumbnailsEnabled = true;
	/**
	 * Stored by postTask and run once at the end of the next animation, after the hide has
	 * finished.
	 */
	private Runnable hiddenAction;
	/**
	 * True between attachView and postTask. The assert in attachView rejects a second attach while
	 * an open is already in progress.
	 */
	private boolean opening;
	private TabMenuLoadCallback tabPreview;

	/**
	 * Static accessors give code outside the instance access to private fields and methods. Each
	 * one only reads or writes the named field or forwards to the matching private method.
	 */
	public static void cancelSwooshFor(TabMenu m) { m.cancelSwoosh(); }
	public static void clearClosePendingFor(TabMenu m) { m.clearClosePending(); }
	public static void scheduleCloseFor(TabMenu m) { m.scheduleClose(); }
	public static boolean isClosePending(TabMenu m) { return m.pendingClose; }
	public static void postTabAction(TabMenu m, PageLoadCallback callback, long delay) { m.postTabActionDelayed(callback, delay); }
	public static TabManager getTabManager(TabMenu m) { return m.tabManager; }
	public static TabContainer getTabContainer(TabMenu m) { return m.tabContainer; }
	public static TabMenuDelegate getListener(TabMenu m) { return m.listener; }
	public static TabInterface getCurrentTab(TabMenu m) { return m.currentTab; }
	public static void setCurrentTab(TabMenu m, TabInterface tab) { m.currentTab = tab; }
	public static BillboardBitmap getTabBillboard(TabMenu m, TabInterface tab) { return m.fetchBillboard(tab); }
	public static void setBillboardFor(TabMenu m, BillboardBitmap billboard) { m.setBillboard(billboard); }
	public static void refreshBillboard(TabMenu m) { m.updateBillboard(); }
	public static void animateBillboard(TabMenu m, TabInterface tab, Animation animation, BillboardBitmap billboard, boolean toFront, boolean crossFade) { m.showBillboardAnimation(tab, animation, billboard, toFront, crossFade); }
	public static void showTabFor(TabMenu m, TabInterface tab, boolean toFront) { m.animateToTab(tab, toFront); }
	public static void updatePreview(TabMenu m, ThumbnailCallback callback, boolean animate) { m.showPreview(callback, animate); }
	public static TabMenuLoadCallback getTabPreview(TabMenu m) { return m.tabPreview; }
	public static void setTabPreview(TabMenu m, TabMenuLoadCallback preview) { m.tabPreview = preview; }
	public static boolean isOpening(TabMenu m) { return m.opening; }
	public static void setOpening(TabMenu m, boolean opening) { m.opening = opening; }
	public static void restoreTabsFor(TabMenu m) { m.restoreTabs(); }
	public static boolean isShowing(TabMenu m) { return m.showing; }
	public static boolean isTabSwitching(TabMenu m) { return m.tabSwitching; }
	public static void notifyNoTabFor(TabMenu m) { m.notifyNoTab(); }
	public static void setTitle(TabMenu m, String title) { m.setTitle(title); }
	public static void updateTabCountButtons(TabMenu m, int tabCount) { m.updateTabCountButtons(tabCount); }
	public static void updateAddTabButtonFor(TabMenu m, int tabCount) { m.updateAddTabButton(tabCount); }
	public static void markThumbnailDirty(TabMenu m, TabInterface tab) { m.setTabThumbnailDirty(tab); }
	public static void updateTabList(TabMenu m, List dirtyTabs) { m.removeDirtyTabs(dirtyTabs); }
	public static void reloadTabs(TabMenu m, boolean updateThumbnails) { m.loadTabs(updateThumbnails); }
	public static void setThumbnailTask(TabMenu m, TabMenuAsyncLoader task) { m.thumbnailTask = task; }
	public static void setThumbnailRunnable(TabMenu m, Runnable runnable) { m.thumbnailRunnable = runnable; }
	public static List saveThumbnails(TabMenuItemData[] tabs, PageCache imageCache, AsyncTask task, Activity activity) { return writeThumbnails(tabs, imageCache, task, activity); }
	public static void cleanupThumbnails(TabMenuItemData[] tabs, AsyncTask task, Activity activity) { deleteStaleThumbnails(tabs, task, activity); }
	public static void restoreThumbnails(Activity activity, PageCache imageCache, TabMenuItem[] images) { readThumbnails(activity, imageCache, images); }

	public TabMenu(Context context) {
		super(context);
		// Every constructor registers with the trim notifier, so onTrimLevel can cancel the
		// preview load under memory pressure.
		TrimMemoryNotifier.getInstance().addListener(this);
	}

	public TabMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		TrimMemoryNotifier.getInstance().addListener(this);
	}

	public TabMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TrimMemoryNotifier.getInstance().addListener(this);
	}

	@Override
	public void onFinishInflate() {
		// Looks up every child view once after inflation. Later methods use these fields directly,
		// so the layout must contain all of these ids.
		mainLayout = findViewById(ResourceIds.tab_menu_main_layout);

		titleView = (TextView) findViewById(ResourceIds.tab_menu_tab_title);
		tabContainer = (TabContainer) findViewById(ResourceIds.tab_menu_container);
		tabContainer.setListener(this);

		topBillboardContainer = (BillboardContainer) findViewById(ResourceIds.tab_menu_filler_top);
		bottomBillboardContainer = (BillboardContainer) findViewById(ResourceIds.tab_menu_filler_bottom);
		activeBillboardContainer = topBillboardContainer;
		topBillboardContainer.setOnClickListener(this);
		bottomBillboardContainer.setOnClickListener(this);

		topToolbar = findViewById(ResourceIds.tab_menu_toolbar_top);
		bottomToolbar = (OrientationLinearLayout) findViewById(ResourceIds.tab_menu_toolbar_bottom);
		activeToolbar = topToolbar;
		activeToolbarAnimator = new HardwareLayerAnimationListener(activeToolbar, this);

		// Both toolbars get the same click handlers, so clicks behave the same whichever edge the
		// menu is attached to. onClick tells the buttons apart by id.
		topToolbar.findViewById(ResourceIds.tab_menu_add_tab).setOnClickListener(this);
		topToolbar.findViewById(ResourceIds.tab_menu_tab_count_button).setOnClickListener(this);
		topToolbar.findViewById(ResourceIds.tab_menu_menu_button).setOnClickListener(this);

		bottomToolbar.findViewById(ResourceIds.tab_menu_add_tab).setOnClickListener(this);
		bottomToolbar.findViewById(ResourceIds.tab_menu_tab_count_button).setOnClickListener(this);
		bottomToolbar.findViewById(ResourceIds.tab_menu_menu_button).setOnClickListener(this);

		setOnClickListener(this);

		// Subscribes a handler built with this menu to the main event channel. Events on that
		// channel can then call the static accessors above.
		EventBus.subscribe(new TabMenuEventHandler(this, null), EventChannel.Main);
	}

	/**
	 * Dims only the active billboard container. The hidden one keeps whatever state it had.
	 */
	private void setDimmedLighting(boolean dim) {
		activeBillboardContainer.setDimEnabled(dim);
	}

	private void setBillboardDrawable(Drawable drawable) {
		ViewUtils.setBackground(activeBillboardContainer, drawable);
	}

	public void setSwooshView(FrameLayout swooshView) {
		this.swooshView = new SwooshOverlay(this, swooshView);
	}

	public void setTabManager(TabManager manager) {
		tabManager = manager;
		tabContainer.setTabManager(manager);
	}

	public void setListener(TabMenuDelegate listener) {
		this.listener = listener;
	}

	/**
	 * Runs only when the orientation really changes. It resizes the bottom toolbar to the
	 * orientation's navigation-bar height and then moves the menu, because updateMenuPosition
	 * reads that height.
	 */
	public void setPortrait(boolean portrait) {
		if (this.portrait != portrait) {
			this.portrait = portrait;

			Resources res = getResources();
			int bottomNavigationBarHeight = res.getDimensionPixelSize(this.portrait ?
					DimensionResources.bottom_navigation_bar_height_portrait :
					DimensionResources.bottom_navigation_bar_height_landscape
			);
			bottomToolbar.setPortraitMode(this.portrait);
			bottomToolbar.getLayoutParams().height = bottomNavigationBarHeight;

			updateMenuPosition();
		}
	}

	/**
	 * Switching edges reorders the menu items, makes the matching billboard and toolbar the active
	 * ones, and hides the other pair. The old toolbar animator is cancelled before a new one is
	 * built for the new toolbar, so no fade keeps running on a view that is now GONE.
	 */
	public void setAttachedToTop(boolean attachedToTop) {
		if (this.attachedToTop != attachedToTop) {
			this.attachedToTop = attachedToTop;
			reorderMenuItems();

			int top, bottom;
			if (attachedToTop) {
				top = View.VISIBLE;
				bottom = View.GONE;
				activeBillboardContainer = topBillboardContainer;
				activeToolbar = topToolbar;
			} else {
				top = View.GONE;
				bottom = View.VISIBLE;
				activeBillboardContainer = bottomBillboardContainer;
				activeToolbar = bottomToolbar;
			}
			activeToolbarAnimator.cancel();
			activeToolbarAnimator = new HardwareLayerAnimationListener(activeToolbar, this);
			topBillboardContainer.setVisibility(top);
			bottomBillboardContainer.setVisibility(bottom);
			topToolbar.setVisibility(top);
			bottomToolbar.setVisibility(bottom);

			updateMenuPosition();
			requestLayout();
		}
	}

	/**
	 * Places the popup menu next to the active toolbar. Only the vertical gravity bits are
	 * replaced, so TOP|END becomes BOTTOM|END. When attached to the bottom, the bottom margin
	 * equals the bottom toolbar height so the menu sits above the toolbar.
	 */
	private void updateMenuPosition() {
		final int anchor = attachedToTop ? Gravity.TOP : Gravity.BOTTOM;
		View menu = findViewById(ResourceIds.tab_menu_menu);
		if (menu != null) {
			LayoutParams layoutParams = (LayoutParams) menu.getLayoutParams();

			int bottomMargin = attachedToTop ? 0 : bottomToolbar.getLayoutParams().height;
			layoutParams.bottomMargin = bottomMargin;

			layoutParams.gravity = (layoutParams.gravity & ~Gravity.VERTICAL_GRAVITY_MASK) | anchor;

			menu.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Updates the buttons from the list size before handing the list to the container.
	 */
	private void updateTabs(List tabs) {
		updateAddTabButton(tabs.size());
		updateTabCountButtons(tabs.size());
		tabContainer.setTabs(tabs);
	}

	private void refreshAddTabButton() {
		updateAddTabButton(tabManager.getTabs().size());
	}

	/**
	 * A size below 99 enables the add buttons with the normal label, colour and glyph. At 99 or
	 * more every add button, including the private-tab item if the menu has been inflated, is
	 * disabled and shows the alternate text and glyph. Both toolbars are updated, so switching
	 * edges later shows the same state.
	 */
	private void updateAddTabButton(int size) {
		boolean canAddTab = size < 99;
		String newTabText;
		int color;
		Drawable icon;
		Resources res = getResources();

		if (canAddTab) {
			newTabText = res.getString(ResourceIds2.new_tab_button);
			color = res.getColor(ColorResources.tab_menu_add_tab);
			icon = GlyphDrawable.createDrawable(getContext(), ResourceIds2.glyph_tabmenu_add_tab);
		} else {
			newTabText = res.getString(ResourceIds2.fight_the_tabs);
			color = res.getColor(ColorResources.tab_menu_add_tab_disabled);
			icon = GlyphDrawable.createDrawable(getContext(), ResourceIds2.glyph_tabmenu_ninja);
		}

		TextView privateButton = (TextView) findViewById(ResourceIds.tab_menu_add_private_tab);
		if (privateButton != null) {
			privateButton.setTextColor(color);
			privateButton.setEnabled(canAddTab);
		}

		View[] toolbars = new View[] {topToolbar, bottomToolbar};
		for (View element : toolbars) {
			StylingTextView addTabButton = (StylingTextView) element.findViewById(ResourceIds.tab_menu_add_tab);
			addTabButton.setEnabled(canAddTab);
			addTabButton.setText(newTabText);
			addTabButton.setTextColor(color);
			addTabButton.setStartAndEndDrawables(icon ,null);
		}
	}

	public boolean isVisible() {
		return getVisibility() == View.VISIBLE;
	}

	/**
	 * Only the inner layout is hidden, so the TabMenu view itself stays VISIBLE and keeps its
	 * place for focus and layout while the tabs are not yet shown.
	 */
	private void setGhostMode(boolean ghostMode) {
		if (this.ghostMode != ghostMode) {
			this.ghostMode = ghostMode;
			if (this.ghostMode) {
				mainLayout.setVisibility(View.INVISIBLE);
			} else {
				mainLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onShow() {
		// Clears any focus view left from an earlier session before a new attachView assigns one.
		focusView = null;
	}

	@Override
	public void attachView(View focus) {
		// Requires a clean state: no stored focus view and no open in progress. The menus of the
		// current tab's navigator are closed before the deferred action is posted, so the restore
		// runs on a later event dispatch.
		assert focusView == null;
		focusView = focus;
		setGhostMode(true);
		setVisibility(View.VISIBLE);

		assert !opening;
		opening = true;
		Runnable restoreTabs = new TabMenuHideTask(this);

		TabInterface tab = tabManager.getCurrentTab();
		if (tab != null) {
			tab.getActiveNavigator().closeMenus();
		}

		EventBus.post(new DeferredAction(restoreTabs, true));
	}

	/**
	 * Fills the container and marks it ready before focusing. With a current tab it focuses that
	 * tab and animates from the page into the grid (toFront true). With no tab it simply fades the
	 * menu in.
	 */
	private void restoreTabs() {
		updateTabs(tabManager.getTabs());
		tabContainer.markReady();

		TabInterface currentTab = tabManager.getCurrentTab();
		this.currentTab = currentTab;
		if (currentTab != null) {
			tabContainer.focusTab(currentTab);
			animateToTab(currentTab, true);
		} else {
			showTabMenu();
		}
	}

	public void dismiss() {
		postTask(null);
	}

	@Override
	public void postTask(Runnable action) {
		opening = false;
		if (ghostMode) {
			if (focusView != null) {
				focusView.requestFocus();
				focusView = null;
			}
			setGhostMode(false);
			setVisibility(View.INVISIBLE);
		} else {
			hiddenAction = action;

			closeMenu();
			setDimmedLighting(false);
			clearBillboard();
			setBillboard(null);

			clearClosePending();
			hideTabMenu(true);
		}
	}

	@Override
	public void onTabActivated(TabInterface tab) {
		// For a different tab, tabSwitching is set and the billboard drawn first, and the switch
		// is posted so the drawable applies before the switch runs. Activating the current tab
		// runs the switch at once.
		tabChanged = !tab.equals(tabManager.getCurrentTab());
		Runnable switchTab = new TabMenuSelectTask(this, tab);
		if (tabChanged) {
			tabSwitching = true;
			applyBillboardDrawable();
			post(switchTab);
		} else {
			switchTab.run();
		}
	}

	@Override
	public void onTabClosed(TabInterface tab) {
		if (listener != null) {
			// Focus is not given back to a view belonging to the tab that is being closed.
			if (tab == tabManager.getCurrentTab()) {
				focusView = null;
			}
			listener.requestCloseTab(tab);
		}
	}

	@Override
	public void onInteractionChanged(boolean enabled) {
		setEnabled(enabled);
		tabContainer.setEnabled(enabled);
	}

	@Override
	public void onTabsCleared() {
		focusView = null;
		// Dereferences listener without a null check, so a listener must be set before the
		// container can report that all tabs are cleared.
		listener.onNewTabRequested();
	}

	@Override
	public void onTabOpened(TabInterface tab) {
		setTitle(tab.getDisplayTitle());
	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored while interaction is off, which is the case during show and hide
		// animations. Tapping either billboard filler or the tab-count button closes the menu,
		// through the listener if one is set or by dismiss otherwise.
		if (isEnabled()) {
			int id = view.getId();
			if (id == ResourceIds.tab_menu_filler_top ||
					id == ResourceIds.tab_menu_filler_bottom ||
					id == ResourceIds.tab_menu_tab_count_button) {
				if (listener != null) {
					listener.onTabMenuClosed(this);
				} else {
					dismiss();
				}
			} else if (id == ResourceIds.tab_menu_add_tab) {
				// tabSwitching is set and the billboard drawn before the listener creates the tab
				// next to the focused one, so the page area is covered during the change.
				tabSwitching = true;
				applyBillboardDrawable();
				if (listener != null) {
					listener.createTab(BrowsingMode.Default, tabContainer.getFocusedTab());
				}
			} else if (id == ResourceIds.tab_menu_menu_button) {
				openMenu();
			} else {
				// The remaining ids belong to the popup menu. They act only while its frame exists
				// and is enabled, which is how this class records that the menu is open.
				View frame = findViewById(ResourceIds.tab_menu_menu_frame);
				if (frame == null || !frame.isEnabled()) {
					return;
				}
				if (id == ResourceIds.tab_menu_add_private_tab) {
					tabSwitching = true;
					applyBillboardDrawable();
					closeMenu();
					if (listener != null) {
						listener.createTab(BrowsingMode.Private, tabContainer.getFocusedTab());
					}
				} else if (id == ResourceIds.tab_menu_close_all_tabs) {
					closeMenu();
					tabContainer.fadeOut();
				} else if (id == ResourceIds.tab_menu_reopen_last_closed) {
					closeMenu();
					// The menu item is shown only when the recently-closed list is non-empty, so
					// the entry is expected to exist. It loads in the background into the focused
					// tab, with the mode of the last active tab.
					ClosedTabEntry entry = RecentlyClosedTabs.popMostRecent(getContext());
					assert entry != null;
					LoadRequest.builder(entry.url)
							.setSource(NavigationSource.UiLink)
							.setUserInitiated(true)
							.setForeground(false)
							.setMode(BrowserModePolicy.SAME_AS_LAST_ACTIVE)
							.setTab(tabContainer.getFocusedTab())
							.load();
				} else if (id == ResourceIds.tab_menu_menu_frame) {
					toggleMenu();
				}
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back closes the popup menu only if it is open. Otherwise Back goes to the superclass.
		// Menu always toggles the popup and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && isMenuOpen()) {
			result = true;
			closeMenu();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			result = true;
			toggleMenu();
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	/**
	 * Moves the reopen item and its separator to the edge of the menu that faces the toolbar. With
	 * index -1 both are appended, giving "separator, reopen" at the end. With index 0 the
	 * separator is inserted first and then the reopen item before it, giving "reopen, separator"
	 * at the start.
	 */
	private void reorderMenuItems() {
		ViewGroup menu = (ViewGroup) findViewById(ResourceIds.tab_menu_menu);
		if (menu != null) {
			View reopen = menu.findViewById(ResourceIds.tab_menu_reopen_last_closed);
			View separator = menu.findViewById(ResourceIds.tab_menu_reopen_last_closed_separator);

			menu.removeView(reopen);
			menu.removeView(separator);

			int index = attachedToTop ? -1 : 0;
			menu.addView(separator, index);
			menu.addView(reopen, index);
		}
	}

	/**
	 * The frame's enabled state is the open flag. A frame that has not been inflated counts as
	 * closed.
	 */
	private boolean isMenuOpen() {
		View frame = findViewById(ResourceIds.tab_menu_menu_frame);
		return frame != null && frame.isEnabled();
	}

	private void toggleMenu() {
		if (isMenuOpen()) {
			closeMenu();
		} else {
			openMenu();
		}
	}

	/**
	 * On first use the stub is inflated and the new frame is disabled at once, so the check below
	 * sees it as closed and runs the open path. The click handlers are attached only here, once.
	 */
	private void openMenu() {
		View frame = findViewById(ResourceIds.tab_menu_menu_frame);
		if (frame == null) {
			ViewStub stub = (ViewStub) findViewById(ResourceIds.tab_menu_menu_frame_stub);
			frame = stub.inflate();
			frame.setEnabled(false);
			findViewById(ResourceIds.tab_menu_menu_frame).setOnClickListener(this);
			findViewById(ResourceIds.tab_menu_add_private_tab).setOnClickListener(this);
			findViewById(ResourceIds.tab_menu_close_all_tabs).setOnClickListener(this);
			findViewById(ResourceIds.tab_menu_reopen_last_closed).setOnClickListener(this);

			if (!attachedToTop) {
				reorderMenuItems();
			}
		}
		// Before the enter animation it places the menu, refreshes the add-tab state and shows the
		// reopen entry only when the closed-tab list is non-empty.
		if (!isMenuOpen()) {
			updateMenuPosition();
			refreshAddTabButton();
			frame.setEnabled(true);

			Context context = getContext();
			int visibility = RecentlyClosedTabs.isEmpty(context) ? View.GONE : View.VISIBLE;
			frame.findViewById(ResourceIds.tab_menu_reopen_last_closed).setVisibility(visibility);
			frame.findViewById(ResourceIds.tab_menu_reopen_last_closed_separator).setVisibility(visibility);

			TransitionPosition position = getFadeAnimatorPosition();
			ActivityTransitions.createEnterAnimator(frame, position).start();
			frame.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Picks the corner the menu grows from. That is the top or bottom depending on the attached
	 * edge, on the right side for left-to-right layouts and the left side for right-to-left ones.
	 */
	private TransitionPosition getFadeAnimatorPosition() {
		boolean isRtlView = LayoutDirectionUtils.isRtlView(findViewById(ResourceIds.tab_menu_menu_frame));
		TransitionPosition topTransition = isRtlView ? TransitionPosition.TopLeft : TransitionPosition.TopRight;
		TransitionPosition bottomTransition = isRtlView ? TransitionPosition.BottomLeft : TransitionPosition.BottomRight;
		return attachedToTop? topTransition : bottomTransition;
	}

	private void closeMenu() {
		View frame = findViewById(ResourceIds.tab_menu_menu_frame);
		// The frame is disabled before the exit animation starts, so isMenuOpen reports it closed
		// while it is still fading out.
		if (isMenuOpen() && frame != null && frame.getVisibility() != View.GONE) {
			frame.setEnabled(false);
			ActivityTransitions.createExitAnimator(frame, getFadeAnimatorPosition()).start();
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// When a hide animation starts, focus goes back to the stored view once and the reference
		// is then dropped.
		if (focusView != null && !showing) {
			focusView.requestFocus();
			focusView = null;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// At the end of a hide, the billboard is removed, the view becomes INVISIBLE and focus
		// moves to the current page's container unless the URL field has it. Interaction is then
		// re-enabled only when showing is true. The stored action runs last and is cleared, so it
		// runs exactly once.
		if (!showing) {
			clearBillboard();
			setBillboard(null);
			setVisibility(View.INVISIBLE);
			BrowserActivity activity = (BrowserActivity) tabManager.getHostActivity();
			if (!activity.isUrlFieldFocused() && tabManager.getCurrentTab() != null) {
				tabManager.getCurrentTab().getActiveNavigator().getBrowserManager().getContainerView().requestFocus();
			}
			EventBus.post(new PageEvent());
		}
		onInteractionChanged(showing);
		if (hiddenAction != null) {
			hiddenAction.run();
			hiddenAction = null;
		}
	}

	/**
	 * Interaction stays off until the fade-in ends. If the current tab is still loading, an event
	 * is posted so its page frame is hidden behind the billboard. onHide cancels any running
	 * toolbar or dismiss animation before the new fade is attached.
	 */
	private void showTabMenu() {
		onInteractionChanged(false);

		showing = true;
		setDimmedLighting(true);

		TabInterface tab = tabManager.getCurrentTab();
		if (tab != null && tab.isLoading()) {
			postBillboardVisible();
		}
		setGhostMode(false);
		boolean result = requestFocus();
		assert result;

		Context context = getContext();
		Animation fadeAnimation = AnimationUtils.loadAnimation(context, AnimationResources.tab_menu_fade_in);
		onHide();
		activeToolbarAnimator.attachTo(fadeAnimation);
		activeToolbar.startAnimation(fadeAnimation);
	}

	/**
	 * Releases the container's resources before fading. On dismiss the whole view fades, with the
	 * animation end handled by dismissAnimator. Otherwise only the active toolbar fades and the
	 * swoosh animates the rest.
	 */
	private void hideTabMenu(boolean dismiss) {
		onInteractionChanged(false);

		showing = false;

		tabContainer.release();

		Context context = getContext();
		Animation fadeAnimation = AnimationUtils.loadAnimation(context,AnimationResources.tab_menu_fade_out);
		onHide();

		View mt;
		if (dismiss) {
			mt = this;
			dismissAnimator.attachTo(fadeAnimation);
		} else {
			mt = activeToolbar;
			activeToolbarAnimator.attachTo(fadeAnimation);
		}
		mt.startAnimation(fadeAnimation);
	}

	/**
	 * Called to determine the size requirements for this view and all of
	 * its children.
	 *
	 * @param widthMeasureSpec  horizontal space requirements as imposed by the parent.
	 *                          See {@link View.MeasureSpec} for more information
	 * @param heightMeasureSpec vertical space requirements as imposed by the
	 *                          parent. See {@link View.MeasureSpec} for more
	 *                          information.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Spreads the buttons over the width. For a 1080 px portrait width, a 160 px button and 5
		// buttons: 1080 - 800 = 280, and 280 / 4 = 70 px margin. In landscape with 1920 px and 6
		// buttons: 960 / 5 = 192, so the margin is 160 + 2 * 192 = 544 px.
		int numButtons = portrait ? 5 : 6;
		int width = MeasureSpec.getSize(widthMeasureSpec);
		float actionBarButtonWidth = getResources().getDimension(DimensionResources.action_bar_button_width);
		float emptySpace = width - numButtons * actionBarButtonWidth;
		float margin;
		int extraMargin;
		if (portrait) {
			margin = emptySpace / (numButtons - 1);
			extraMargin = (int) margin;
		} else {
			margin = emptySpace / (numButtons - 1);
			extraMargin = (int) (actionBarButtonWidth + 2 * margin);
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
				(bottomToolbar.findViewById(ResourceIds.tab_menu_menu_button).getLayoutParams());
		// The margin goes on the start side of the bottom toolbar's menu button. It is set before
		// super.onMeasure so this measure pass uses it.
		if (LayoutDirectionUtils.isRtlView(this)) {
			params.rightMargin = extraMargin;
		} else {
			params.leftMargin = extraMargin;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Called from layout when this view should
	 * assign a size and position to each of its children.
	 *
	 * @param changed This is a new size or position for this view
	 * @param left    Left position, relative to parent
	 * @param top     Top position, relative to parent
	 * @param right   Right position, relative to parent
	 * @param bottom  Bottom position, relative to parent
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// After a size change, a billboard whose size no longer matches the browser fragment
		// cannot be reused, so notifyNoTab asks the current tab for a fresh result.
		View frag = getRootView().findViewById(ResourceIds.browser_fragment);

		if (changed) {
			if (!matchesBillboardSize(frag.getWidth(), frag.getHeight())) {
				notifyNoTab();
			}
		}
	}

	private void setTitle(String title) {
		titleView.setText(title);
		updateContentDescription();
	}

	private void updateTabCountButtons(int tabCount) {
		((TabCountButton) topToolbar.findViewById(ResourceIds.tab_menu_tab_count_button)).setTabCount(tabCount);
		((TabCountButton) bottomToolbar.findViewById(ResourceIds.tab_menu_tab_count_button)).setTabCount(tabCount);
		updateContentDescription();
	}

	/**
	 * Formats the tooltip with a 1-based position. With the focus on the first of three tabs, the
	 * arguments are 1 and 3.
	 */
	private void updateContentDescription() {
		int focusedIdx = tabContainer.getFocusedTabIdx();
		int tabCount = tabManager.getTabCount();

		String tabContainerDesc = getResources().getString(
				ResourceIds2.tooltip_tab_container,
				focusedIdx + 1,
				tabCount
		);

		tabContainer.setContentDescription(tabContainerDesc);
	}

	private void notifyNoTab() {
		// Only acts while the menu is showing, which is when currentTab must be set.
		if (showing) {
			assert currentTab != null;
			currentTab.runWhenReady(null, LoadState.None);
		}
	}

	private boolean matchesBillboardSize(int width, int height) {
		return billboard != null && billboard.getWidth() == width && billboard.getHeight() == height;
	}

	/**
	 * Swaps the held billboard: the old one is released and the new one acquired. Setting the same
	 * object again changes nothing, so the count stays balanced.
	 */
	private void setBillboard(BillboardBitmap billboard) {
		if (billboard != this.billboard) {
			if (this.billboard != null) {
				this.billboard.release();
			}
			this.billboard = billboard;
			if (this.billboard != null) {
				this.billboard.acquire();
			}
		}
	}

	private void updateBillboard() {
		// The billboard stays visible while the tab is loading or a switch is in progress. In
		// every other case it is removed.
		if (currentTab.isLoading() || tabSwitching) {
			applyBillboardDrawable();
		} else {
			clearBillboard();
		}
	}

	private void applyBillboardDrawable() {
		Drawable drawable;
		View container = activeBillboardContainer;
		// A plain white fill is used when there is no billboard or its width differs from the
		// container's. Otherwise the bitmap is inset by the container padding and pinned to the
		// bottom when attached to the top, and to the top otherwise. A visibility event is posted
		// only if this view is VISIBLE.
		if (billboard == null || container.getWidth() != billboard.getWidth()) {
			drawable = new ColorDrawable(Color.WHITE);
		} else {
			Bitmap bmp = billboard.getBitmap();
			BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bmp);
			drawable = new InsetDrawable(bitmapDrawable,
					container.getPaddingLeft(),
					container.getPaddingTop(),
					container.getPaddingRight(),
					container.getPaddingBottom()
					);
			bitmapDrawable.setGravity(attachedToTop ? Gravity.BOTTOM : Gravity.TOP);
		}
		setBillboardDrawable(drawable);
		if (getVisibility() == View.VISIBLE) {
			postBillboardVisible();
		}
	}

	/**
	 * Also ends the tab-switching state and posts the event that makes the main frame VISIBLE
	 * again.
	 */
	private void clearBillboard() {
		tabSwitching = false;
		postBillboardIdle();

		setBillboardDrawable(null);
	}

	private void postBillboardIdle() {
		EventBus.post(new MainFrameVisibilityEvent(View.VISIBLE));
	}

	private void postBillboardVisible() {
		EventBus.post(new MainFrameVisibilityEvent(View.INVISIBLE));
	}

	/**
	 * Creates a placeholder billboard sized to the tab bounds of the tab container.
	 */
	private BillboardBitmap getPlaceholderBitmap() {
		// Passing null asks the container for generic tab bounds rather than those of a specific
		// tab.
		Rect bounds = tabContainer.getTabBounds(null);
		return BitmapFactoryHelper.createBitmap(bounds.width(), bounds.height());
	}

	private BillboardBitmap fetchBillboard(TabInterface tab) {
		// The swoosh background is set to white first. An existing tab billboard is acquired
		// before being returned, so the caller must release it. Otherwise a placeholder sized to
		// the tab bounds is created.
		swooshView.setBackgroundColor(Color.WHITE);

		BillboardBitmap billboard = tab.getBillboard();

		if (billboard == null) {
			billboard = getPlaceholderBitmap();
		} else {
			billboard.acquire();
		}
		return billboard;
	}

	private void showPreview(ThumbnailCallback callback, boolean animate) {
		TabInterface tab = tabManager.getCurrentTab();
		// The current load callback is reused only if it targets the current tab and no animation
		// was requested. In every other case the old one is cancelled and replaced, and then the
		// given callback is attached.
		if (animate || tabPreview == null || tabPreview.tab != tab) {
			if (tabPreview != null) {
				tabPreview.cancel();
			}
			tabPreview = new TabMenuLoadCallback(this, tab);
		}
		tabPreview.setCallback(callback);
	}

	private void animateToTab(TabInterface tab, boolean toFront) {
		// Interaction is disabled and any running swoosh hidden before the overlay is sized to the
		// browser fragment. The vertical offset between the fragment and this view, fvy - ty, is
		// used for both the swoosh and the animation.
		onInteractionChanged(false);

		cancelSwoosh();

		View fragment = getRootView().findViewById(ResourceIds.browser_fragment);
		int width = fragment.getWidth();
		int height = fragment.getHeight();

		int[] location = new int[2];
		fragment.getLocationInWindow(location);
		int fvy = location[1];

		getLocationInWindow(location);
		int ty = location[1];

		assert swooshView != null;
		swooshView.setBounds(width, height, fvy - ty);
		// The swoosh is delayed only when leaving the grid for a different tab that is not
		// loading.
		swooshView.setDelayed(!toFront && tabChanged && !tab.isLoading());

		Animation animation = createTabAnimation(tab, toFront, width, height, fvy - ty);

		BillboardBitmap billboard = null;
		boolean crossFade = false;
		// When going back to a page, the cached thumbnail is tried first. A same-size thumbnail
		// with a cached bitmap is used directly. A same-size one without a bitmap falls back to
		// fetchBillboard and a cross-fade. A different-size one is copied into a new bitmap, and
		// the result is discarded if the copy fails.
		if (!toFront) {
			PageCache imageCache = tabContainer.getImageCache();
			BitmapRef image = imageCache.lookup(tab);
			if (image != null) {
				if (image.getWidth() == width && image.getHeight() == height) {
					billboard = image.getCache();
					if (billboard != null) {
						billboard.acquire();
					} else {
						billboard = fetchBillboard(tab);
						crossFade = true;
					}
				} else {
					// The height keeps the fragment's aspect ratio. For a 1080x1920 fragment and a
					// 540-wide image, the width is 540 and the height is 1920 * 540 / 1080 = 960.
					int scaledWidth = Math.min(width, image.getWidth());
					int scaledHeight = height * scaledWidth / width;
					BitmapSource source = image.getSource();
					if (source != null) {
						billboard = BillboardBitmap.create(
								scaledWidth,
								scaledHeight,
								image.getConfig()
								);
						if (billboard != null && !source.copyTo(billboard.getBitmap())) {
							billboard.release();
							billboard = null;
						}
					}
				}
				// The lookup reference is released once the bitmap has been taken or copied.
				image.release();
			}
		}

		// With nothing to show yet, an animator callback is registered with both the swoosh and
		// the preview loader so the animation can start once a preview arrives. Otherwise the
		// animation starts at once and the local reference is released, because
		// showBillboardAnimation does not keep it.
		if (billboard == null && !crossFade) {
			TabMenuAnimator callback = new TabMenuAnimator(this, tab, toFront, animation);
			swooshView.setCallback(callback);
			showPreview(callback, false);
		} else {
			showBillboardAnimation(tab, animation, billboard, toFront, crossFade);

			if (billboard != null) {
				billboard.release();
			}
		}
	}

	private void showBillboardAnimation(TabInterface tab,
										 Animation menuAnimation,
										 BillboardBitmap billboard,
										 boolean toFront,
										 boolean crossFade) {
		assert swooshView != null;
		swooshView.setImage(billboard);

		Animation alphaAnimation = null;
		// A cross-fade runs alpha 0 to 1 when opening the grid and 1 to 0 when returning to the
		// page, with the same duration as the motion.
		if (crossFade) {
			float alpha = toFront ? 0.0f : 1.0f;
			alphaAnimation = new AlphaAnimation(alpha, 1.0f - alpha);
			alphaAnimation.setDuration(menuAnimation.getDuration());
		}

		if (toFront) {
			showTabMenu();
		} else {
			hideTabMenu(false);
		}

		swooshView.show(tab, menuAnimation, alphaAnimation, toFront);
	}

	private Animation createTabAnimation(
			TabInterface tab,
			boolean toFront,
			int width,
			int height,
			int top) {
		// Tab bounds are moved from container coordinates into this view's coordinates by adding
		// each ancestor's position. This relies on tabContainer being a descendant of this view.
		Rect bounds = tabContainer.getTabBounds(toFront ? null : tab);
		View view = tabContainer;
		do {
			bounds.offset(view.getLeft(), view.getTop());
			view = (View) view.getParent();
		} while (view != this);

		int tabWidth = bounds.width();
		int tabHeight = bounds.height();

		float scaleFromX;
		float scaleToX;
		float scaleFromY;
		float scaleToY;
		int translateStart;
		int translateEnd;
		int translateFromX;
		int translateToX;
		// Opening the grid shrinks the full page to the tab size. For a 1000 px page and a 250 px
		// tab, the X scale goes from 1.0 to 0.25, and the page slides down to the tab's top.
		// Returning reverses the scale and slide and also eases in from the tab's horizontal
		// centre. With left 100 the offset is 100 + 125 - 500 = -275.
		if (toFront) {
			scaleFromX = 1.0f;
			scaleToX = (float) tabWidth / width;
			scaleFromY = 1.0f;
			scaleToY = (float) tabHeight / height;
			translateStart = 0;
			translateEnd = bounds.top - top;
			translateFromX = 0;
			translateToX = 0;
		} else {
			float tmp = (float) tabWidth / width;
			scaleFromX = tmp;
			scaleToX = 1.0f;
			scaleFromY = (float) tabHeight / height;
			scaleToY = 1.0f;
			translateStart = bounds.top - top;
			translateEnd = 0;
			translateFromX = bounds.left + tabWidth / 2 - width / 2;
			translateToX = 0;
		}

		LinearInterpolator linearInterpolator = new LinearInterpolator();

		AnimationSet animationSet = new AnimationSet(false);
		animationSet.setFillAfter(true);

		// The pivot is the horizontal centre and the top edge, so the page shrinks towards the
		// top-centre. The animation is initialized here because it is never attached to a view
		// with that size.
		ScaleAnimation scales = new ScaleAnimation(scaleFromX, scaleToX, scaleFromY, scaleToY,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
		scales.initialize(width, height, width, height);
		scales.setInterpolator(linearInterpolator);
		scales.setFillAfter(true);
		animationSet.addAnimation(scales);

		// The horizontal move is added only when needed. It is always zero when opening the grid.
		if (translateFromX != 0) {
			TranslateAnimation translateX = new TranslateAnimation(translateFromX, translateToX, 0, 0);
			QuintOutInterpolator easeInterpolator = new QuintOutInterpolator();
			translateX.setInterpolator(easeInterpolator);
			translateX.setFillAfter(true);
			animationSet.addAnimation(translateX);
		}

		TranslateAnimation translate = new TranslateAnimation(0, 0, translateStart, translateEnd);
		translate.setInterpolator(linearInterpolator);
		translate.setFillAfter(true);
		animationSet.addAnimation(translate);

		Resources resources = getResources();
		int duration = resources.getInteger(DimenResources.tab_menu_anim_duration);
		animationSet.setDuration(duration);

		return animationSet;
	}

	private void cancelSwoosh() {
		assert swooshView != null;
		swooshView.hide();
	}

	/**
	 * A pending flag is cleared and set again, and a close listener is posted with zero delay, so
	 * it runs after the current message.
	 */
	private void scheduleClose() {
		clearClosePending();
		long delay;

		TabMenuLoadListener closeTab = new TabMenuLoadListener(this);

		pendingClose = true;
		delay = 0;

		postTabActionDelayed(closeTab, delay);
	}

	private void postTabActionDelayed(PageLoadCallback callback, long delay) {
		postDelayed(new TabMenuLoadTask(this, callback), delay);
	}

	private void clearClosePending() {
		pendingClose = false;
	}

	private void loadTabs(boolean updateThumbnails) {
		// Java reads this as (updateThumbnails && !thumbnailsEnabled) || thumbnailTask != null. So
		// it returns if a thumbnail task is already running, or if an async update is requested
		// while thumbnails are paused.
		if (updateThumbnails && !thumbnailsEnabled || thumbnailTask != null) {
			return;
		}

		List tabs = new ArrayList(tabManager.getTabCount());
		List visibleTabs = tabManager.getTabs();

		for (int i = 0; i < visibleTabs.size(); i++) {
			TabInterface tab = (TabInterface) visibleTabs.get(i);

			TabMenuItemData item = new TabMenuItemData(this);
			item.image = tab;
			item.title = tab.getTitle();
			// Tabs with an empty title and private tabs are skipped and never written. The url
			// field holds tabManager's hash of the title, and selected marks tabs whose thumbnail
			// is dirty.
			if (TextUtils.isEmpty(item.title) || tab.getMode() == BrowsingMode.Private) {
				continue;
			}
			item.url = tabManager.hashUrl(item.title);
			item.selected = thumbnailDirtyTabs.contains(tab);
			tabs.add(item);
		}

		TabMenuItemData[] array = (TabMenuItemData[]) tabs.toArray(new TabMenuItemData[tabs.size()]);
		// The async path hands the snapshot to a background loader and stores it in thumbnailTask.
		// The inline path writes, deletes stale files and clears the dirty marks before returning.
		if (updateThumbnails) {
			thumbnailTask = new TabMenuAsyncLoader(this, tabContainer.getImageCache());
			AsyncTaskUtil.executeTask(thumbnailTask, array);
		} else {
			List dirtyTabs = writeThumbnails(array, tabContainer.getImageCache(), null, tabManager.getHostActivity());
			deleteStaleThumbnails(array, null, tabManager.getHostActivity());
			removeDirtyTabs(dirtyTabs);
		}
	}

	/**
	 * Writes only selected items that have a title and a url, to files named "tabbitmap_" + url.
	 * Cancellation is checked between items. An interrupted write deletes its partial file, and
	 * other I/O errors skip the item. The returned list holds only the items whose write finished.
	 */
	private static List writeThumbnails(TabMenuItemData[] tabs, PageCache imageCache, AsyncTask task, Activity activity) {
		List dirtyTabs = new LinkedList();
		for (TabMenuItemData item : tabs) {
			if (task != null && task.isCancelled()) {
				break;
			}
			if (TextUtils.isEmpty(item.title) || item.url == null) {
				continue;
			}
			if (!item.selected) {
				continue;
			}
			String fileName = "tabbitmap_" + item.url;
			OutputStream stream = null;
			try {
				stream = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
				imageCache.writeTo(item.image, stream);
				dirtyTabs.add(item);
			} catch (ClosedByInterruptException ex) {
				activity.deleteFile(fileName);
			} catch (IOException ignored) {
			} finally {
				if (stream != null) {
					try {
						stream.flush();
						stream.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
		return dirtyTabs;
	}

	/**
	 * Deletes every file that starts with "tabbitmap_" and whose suffix is not the url of any
	 * given item. For example, with urls {abc}, "tabbitmap_abc" is kept and "tabbitmap_xyz" is
	 * deleted. A file named exactly "tabbitmap_" fails the length check and is left alone.
	 */
	private static void deleteStaleThumbnails(TabMenuItemData[] tabs, AsyncTask task, Activity activity) {
		Set urls = new HashSet();
		for (TabMenuItemData item : tabs) {
			if (!TextUtils.isEmpty(item.url)) {
				urls.add(item.url);
			}
		}

		for (String file : activity.fileList()) {
			if (task != null && task.isCancelled()) {
				break;
			}
			if (file.length() > "tabbitmap_".length() &&
					file.substring(0, "tabbitmap_".length()).equals("tabbitmap_")) {
				String url = file.substring("tabbitmap_".length());
				if (!urls.contains(url)) {
					activity.deleteFile("tabbitmap_" + url);
				}
			}
		}
	}

	/**
	 * Only tabs whose files were written leave the dirty set. Tabs that failed stay dirty for the
	 * next pass.
	 */
	private void removeDirtyTabs(List dirtyTabs) {
		for (TabMenuItemData item : (List<TabMenuItemData>) dirtyTabs) {
			thumbnailDirtyTabs.remove(item.image);
		}
	}

	/**
	 * The item's title field holds the file name built in open. A missing or unreadable file
	 * leaves that tab without a restored image and moves on to the next one.
	 */
	private static void readThumbnails(Activity activity, PageCache imageCache, TabMenuItem[] images) {
		for (TabMenuItem image : images) {
			Object tab = image.tab;
			String file = image.title;
			InputStream stream = null;
			try {
				stream = activity.openFileInput(file);
				imageCache.readFrom(tab, stream);
			} catch (Exception ignored) {
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
	}

	/**
	 * Does nothing while a thumbnail task is running. Tabs whose hashed title is null get no
	 * entry, and the files of the others are read in the background.
	 */
	public void open() {
		if (thumbnailTask != null) {
			return;
		}

		List images = new ArrayList(tabManager.getTabCount());

		for (TabInterface tab : (List<TabInterface>) tabManager.getTabs()) {
			String url = tabManager.hashUrl(tab.getTitle());
			if (url != null) {
				String fileName = "tabbitmap_" + url;
				TabMenuItem imageEntry = new TabMenuItem(this, tab, fileName);
				images.add(imageEntry);
			}
		}

		AsyncTaskUtil.executeTask(new TabImageLoader(this), images.toArray(new TabMenuItem[images.size()]));
	}

	private void setTabThumbnailDirty(TabInterface tab) {
		// The tab is always marked. A reset task is queued 10000 ms later only when thumbnails are
		// enabled and none is pending. If posting fails, the field is cleared so a later call can
		// try again.
		thumbnailDirtyTabs.add(tab);
		boolean postResetTask = false;
		if (!thumbnailsEnabled) {
			postResetTask = false;
		} else if (thumbnailRunnable == null) {
			postResetTask = true;
		}
		if (postResetTask) {
			thumbnailRunnable = new TabMenuResetTask(this);
			if (!handler.postDelayed(thumbnailRunnable, 10000)) {
				thumbnailRunnable = null;
			}
		}
	}

	public void refreshTabs() {
		loadTabs(false);
	}

	public void pauseThumbnails() {
		thumbnailsEnabled = false;
		// cancel(true) also lets AsyncTask interrupt the worker thread, and writeThumbnails checks
		// isCancelled between items.
		if (thumbnailTask != null) {
			thumbnailTask.cancel(true);
		}
	}

	public void resumeThumbnails() {
		thumbnailsEnabled = true;
	}

	@Override
	public void onTrimLevel(TrimLevel level, boolean critical, boolean unused) {
		// Under critical memory pressure, and only while the menu is not visible, a pending
		// preview load at level IMPORTANT or higher is cancelled.
		if (critical && !isVisible()) {
			if (tabPreview != null && level.isAtLeast(TrimLevel.IMPORTANT)) {
				tabPreview.cancel();
			}
		}
	}

	@Override
	public void onHide() {
		// Stops both fades so a new show or hide animation never overlaps an old one.
		activeToolbarAnimator.cancel();
		dismissAnimator.cancel();
	}
}
