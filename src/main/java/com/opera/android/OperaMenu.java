/*
 * A drop-down browser menu that switches among three button layouts (top navigation bar, bottom
 * navigation bar, tablet) and shows data-compression statistics. setSpecificLayout chooses which
 * layout sections are visible, moves the compression panel to the matching container and binds
 * click listeners on any newly inflated section. attachView refreshes the switch, button states
 * and savings text, sets gravity and starts the enter animator. postTask starts the exit animator,
 * whose start and end callbacks disable the menu, restore focus, hide it and run the stored task.
 * setTabManager and setListener must be called before the menu is shown or clicked, because the
 * update and click paths dereference both without null checks.
 */
package com.opera.android;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.opera.android.custom_views.ToggleSwitch;

import unnamed.WindowCallbacks;
import unnamed.ActivityTransitions;
import unnamed.BrowserActivity;
import unnamed.BrowserTypes;
import unnamed.DataSavingsStats;
import unnamed.DeferredAction;
import unnamed.DrawableResources;
import unnamed.EventBus;
import unnamed.EventChannel;
import unnamed.HistoryDirection;
import unnamed.HistoryStep;
import unnamed.LayoutDirectionUtils;
import unnamed.NavStackPopups;
import unnamed.NavigationCallbacks;
import unnamed.OffRoadToggleListener;
import unnamed.OperaMenuEventHandler;
import unnamed.PageEvent;
import unnamed.StartPageSection;
import unnamed.ResourceIds;
import unnamed.SettingsManager;
import unnamed.ResourceIds2;
import unnamed.TabManager;
import unnamed.TextHelper;
import unnamed.ToolbarPosition;
import unnamed.TransitionPosition;
import unnamed.UrlUtils;
import unnamed.ViewAnimatorListener;
import com.nineoldandroids.animation.Animator;
import unnamed.PopupMenu;
import unnamed.TabInterface;

/**
 * Drop-down menu view. attachView shows it; postTask runs an exit animation and calls the stored
 * task from onAnimationEnd once the animation finishes.
 */
public class OperaMenu extends ScrollView implements View.OnClickListener, View.OnLongClickListener, WindowCallbacks, Animator.AnimatorListener {
    /**
     * Called unguarded from onClick and onLongClick, so it must be set before any button can be
     * pressed.
     */
    public NavigationCallbacks listener;
    protected View mCompressionView;
    private TabManager mTabManager;
    /**
     * Set by attachView and cleared by onShow and onAnimationStart; attachView asserts it is null,
     * so each attach must follow one of those.
     */
    private View mViewToFocus;
    /**
     * Run at most once by onAnimationEnd, which then clears it.
     */
    private Runnable mOnHideCallback;
    private ToggleSwitch mCompressionSwitch;
    private TextView mCompressionPercentage;
    private TextView mCompressionPercentageText;
    private TextView mTotalDataSaved;
    /**
     * Read together with mSpecificLayout by placeCompressionView to pick the compression panel's
     * container.
     */
    protected boolean mPortrait = true;
    /**
     * Starts true, so a first layout that is attached to the top keeps the current background;
     * false selects the opera_menu2 background and bottom gravity.
     */
    private boolean mAttachedToTop = true;
    /**
     * Null until the first setSpecificLayout call, so that call always applies whatever position
     * it is given.
     */
    private ToolbarPosition mSpecificLayout = null;

    /**
     * Does nothing when the position is unchanged; otherwise shows one layout section and hides
     * the other two. Top bar and tablet attach the menu to the top, while the bottom bar attaches
     * it to the bottom.
     */
    protected void setSpecificLayout(ToolbarPosition position) {
        boolean attachedToTop = false;
        // 8 is View.GONE and 0 is View.VISIBLE; the private-tab views stay hidden unless the
        // Tablet case sets this to 0.
        int privateTabVisibility = 8;
        if (this.mSpecificLayout != position) {
            this.mSpecificLayout = position;
            int bottomBarVisibility;
            int actionBarVisibility;
            int tabletVisibility;
            switch (position) {
                case TopNavigationBar:
                    bottomBarVisibility = 8;
                    actionBarVisibility = 0;
                    attachedToTop = true;
                    tabletVisibility = 8;
                    break;
                case BottomNavigationBar:
                    tabletVisibility = 8;
                    bottomBarVisibility = 0;
                    actionBarVisibility = 8;
                    break;
                case Tablet:
                    bottomBarVisibility = 8;
                    actionBarVisibility = 8;
                    privateTabVisibility = 0;
                    attachedToTop = true;
                    tabletVisibility = 0;
                    break;
                default:
                    assert false : "should never happen";
                    return;
            }
            // These sections may still be ViewStubs. Making a stub VISIBLE inflates it, which is
            // why bindButtons runs at the end and each bind method skips sections that are still
            // stubs.
            findViewById(ResourceIds.opera_menu_bottom_navigation_bar_specific).setVisibility(bottomBarVisibility);
            findViewById(ResourceIds.opera_menu_action_bar_specific).setVisibility(actionBarVisibility);
            findViewById(ResourceIds.opera_menu_tablet_specific).setVisibility(tabletVisibility);
            // The private-tab divider and button may be absent from the hierarchy, so each is
            // null-checked.
            View privateTabDivider = findViewById(ResourceIds.menu_new_private_tab_divider);
            if (privateTabDivider != null) {
                privateTabDivider.setVisibility(privateTabVisibility);
            }
            View privateTabButton = findViewById(ResourceIds.menu_new_private_tab);
            if (privateTabButton != null) {
                privateTabButton.setVisibility(privateTabVisibility);
            }
            // The order matters: placeCompressionView reads the mSpecificLayout just stored, and
            // bindButtons reaches sections that the visibility changes above have just inflated.
            setAttachedToTop(attachedToTop);
            placeCompressionView();
            bindButtons();
        }
    }

    /**
     * Static entry point that refreshes share, find-in-page and forward enablement from the
     * current tab.
     */
    public static void refreshButtons(OperaMenu menu) {
        menu.updateButtonStates();
    }

    public OperaMenu(Context context) {
        super(context);
    }

    public OperaMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OperaMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Caches the statistics views and the switch, binds listeners, and disables the switch when no
     * browser type is set. It then subscribes an event handler on the main channel, so the menu
     * receives bus events from inflation onward.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.mCompressionPercentage = (TextView) findViewById(ResourceIds.compression_percentage);
        this.mCompressionPercentageText = (TextView) findViewById(ResourceIds.compression_percentage_text);
        this.mTotalDataSaved = (TextView) findViewById(ResourceIds.total_data_saved);
        this.mCompressionSwitch = (ToggleSwitch) findViewById(ResourceIds.compression_switch);
        this.mCompressionView = findViewById(ResourceIds.opera_menu_compression);
        setupViews();
        if (!BrowserTypes.hasBrowserType()) {
            this.mCompressionSwitch.setEnabled(false);
        }
        EventBus.subscribe(new OperaMenuEventHandler(this, null), EventChannel.Main);
    }

    private void bindCompressionSwitch() {
        this.mCompressionSwitch.setListener(new OffRoadToggleListener(this));
    }

    /**
     * Skipped while the section is still a ViewStub, because its buttons do not exist yet. The
     * forward button here is the only view that gets this menu as its long-click listener.
     */
    protected void bindActionBarButtons() {
        View menu = findViewById(ResourceIds.opera_menu_action_bar_specific);
        if (!(menu instanceof ViewStub)) {
            menu.findViewById(ResourceIds.menu_downloads).setOnClickListener(this);
            menu.findViewById(ResourceIds.menu_settings).setOnClickListener(this);
            menu.findViewById(ResourceIds.history_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.home_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.favorites_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.find_in_page_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.forward_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.forward_button).setOnLongClickListener(this);
            menu.findViewById(ResourceIds.share_button).setOnClickListener(this);
        }
    }

    /**
     * The bottom bar uses the menu_find_in_page id instead of find_in_page_button; onClick and
     * setFindInPageEnabled accept both.
     */
    protected void bindBottomBarButtons() {
        View menu = findViewById(ResourceIds.opera_menu_bottom_navigation_bar_specific);
        if (!(menu instanceof ViewStub)) {
            menu.findViewById(ResourceIds.menu_downloads).setOnClickListener(this);
            menu.findViewById(ResourceIds.menu_settings).setOnClickListener(this);
            menu.findViewById(ResourceIds.history_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.home_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.share_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.menu_find_in_page).setOnClickListener(this);
        }
    }

    /**
     * The tablet section uses settings_button instead of menu_settings, and it is the only section
     * that binds menu_new_private_tab.
     */
    private void bindTabletButtons() {
        View menu = findViewById(ResourceIds.opera_menu_tablet_specific);
        if (!(menu instanceof ViewStub)) {
            menu.findViewById(ResourceIds.find_in_page_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.share_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.settings_button).setOnClickListener(this);
            menu.findViewById(ResourceIds.menu_new_private_tab).setOnClickListener(this);
            menu.findViewById(ResourceIds.menu_downloads).setOnClickListener(this);
        }
    }

    /**
     * The exit button sits outside the three sections, so it is bound only once here. bindButtons
     * at this point reaches only the sections that are inflated in the layout already.
     */
    protected void setupViews() {
        bindCompressionSwitch();
        findViewById(ResourceIds.menu_exit).setOnClickListener(this);
        bindButtons();
    }

    private void bindButtons() {
        bindActionBarButtons();
        bindBottomBarButtons();
        bindTabletButtons();
    }

    public void setTabManager(TabManager tabManager) {
        this.mTabManager = tabManager;
    }

    public void setListener(NavigationCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Syncs the switch with the "compression" setting and greys out the statistics text when
     * compression is off.
     */
    private void updateCompressionSwitch() {
        boolean shouldUseCompression = SettingsManager.getInstance().getBoolean("compression");
        this.mCompressionSwitch.setOn(shouldUseCompression);
        setCompressionEnabled(shouldUseCompression);
    }

    /**
     * 0 is View.VISIBLE, so both INVISIBLE and GONE count as hidden.
     */
    public boolean isMenuVisible() {
        return getVisibility() == 0;
    }

    /**
     * The tablet layout takes precedence over the bottom-bar setting; with neither, the top
     * navigation bar is used.
     */
    public void updateSpecificLayout() {
        setSpecificLayout(SettingsManager.getInstance().isTabletLayout() ? ToolbarPosition.Tablet : SettingsManager.getInstance().isBottomNavigationEnabled() ? ToolbarPosition.BottomNavigationBar : ToolbarPosition.TopNavigationBar);
    }

    /**
     * Moves the compression panel into one of three containers. Examples: tablet goes to the
     * landscape container at index 0; portrait with bottom bar goes to the top portrait container
     * at index 0; portrait with top bar goes to the bottom portrait container at index 1;
     * landscape always uses the landscape container. The panel must already have a parent.
     */
    private void placeCompressionView() {
        int targetParentIndex;
        ViewGroup targetParent;
        // True only for a non-tablet layout in portrait orientation.
        boolean isShown = this.mSpecificLayout == ToolbarPosition.Tablet ? false : this.mPortrait;
        if (!isShown) {
            targetParentIndex = 0;
            targetParent = (ViewGroup) findViewById(ResourceIds.opera_menu_compression_landscape_container);
        } else if (this.mSpecificLayout == ToolbarPosition.BottomNavigationBar) {
            targetParentIndex = 0;
            targetParent = (ViewGroup) findViewById(ResourceIds.opera_menu_compression_portrait_container_top);
        } else {
            targetParentIndex = 1;
            targetParent = (ViewGroup) findViewById(ResourceIds.opera_menu_compression_portrait_container_bottom);
        }
        ViewGroup oldParent = (ViewGroup) this.mCompressionView.getParent();
        // The panel moves only when the container changes. The old container is hidden and the new
        // one shown, and the vertical divider is visible only with the landscape container.
        if (oldParent != targetParent) {
            oldParent.removeView(this.mCompressionView);
            targetParent.addView(this.mCompressionView, targetParentIndex);
            oldParent.setVisibility(View.GONE);
            targetParent.setVisibility(View.VISIBLE);
            findViewById(ResourceIds.opera_menu_vertical_divider).setVisibility(isShown ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Swaps the background only on a change of attachment.
     */
    private void setAttachedToTop(boolean attachedToTop) {
        if (this.mAttachedToTop != attachedToTop) {
            this.mAttachedToTop = attachedToTop;
            setBackgroundResource(attachedToTop ? DrawableResources.opera_menu : DrawableResources.opera_menu2);
        }
    }

    /**
     * 3 and 5 are Gravity.LEFT and RIGHT, and 48 and 80 are TOP and BOTTOM. For example, LTR
     * attached to the top gives 5|48, the top-right corner. The cast requires a FrameLayout
     * parent.
     */
    private void updateGravity() {
        int horizontalGravity = LayoutDirectionUtils.isRtlView(this) ? 3 : 5;
        int verticalGravity = this.mAttachedToTop ? 48 : 80;
        android.widget.FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = horizontalGravity | verticalGravity;
        setLayoutParams(lp);
    }

    /**
     * Re-places the compression panel only when the orientation actually changes.
     */
    public void setPortrait(boolean portrait) {
        if (this.mPortrait != portrait) {
            this.mPortrait = portrait;
            placeCompressionView();
        }
    }

    /**
     * Clearing the focus target here keeps the null assertion in attachView valid for the next
     * attach.
     */
    @Override
    public void onShow() {
        this.mViewToFocus = null;
    }

    /**
     * Remembers the view that gets focus back when the exit animation starts. requestFocus on the
     * outer layout runs even with assertions off, since only the checks are asserted.
     */
    @Override
    public void attachView(View viewToFocus) {
        assert this.mViewToFocus == null;
        this.mViewToFocus = viewToFocus;
        boolean res = findViewById(ResourceIds.opera_menu_outer_layout).isFocusable();
        assert res;
        res = findViewById(ResourceIds.opera_menu_outer_layout).isFocusableInTouchMode();
        assert res;
        res = findViewById(ResourceIds.opera_menu_outer_layout).requestFocus();
        assert res;
        // The top-bar and tablet layouts post a DeferredAction on show; postTask posts a matching
        // PageEvent for the same layouts on hide.
        if (this.mSpecificLayout == ToolbarPosition.TopNavigationBar || this.mSpecificLayout == ToolbarPosition.Tablet) {
            EventBus.post(new DeferredAction(null, true));
        }
        // States and gravity are refreshed before the enter animator starts, so the menu animates
        // in already showing current values.
        updateCompressionSwitch();
        updateButtonStates();
        updateDataSavingsText();
        updateGravity();
        ActivityTransitions.createEnterAnimator(this, getFadeAnimatorPosition()).start();
        setEnabled(true);
        setVisibility(View.VISIBLE);
        // Asks every ancestor to lay out again, walking parents until one is not a View.
        View v = this;
        while (v != null) {
            v.requestLayout();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
    }

    /**
     * RTL mirrors the corner horizontally, and only the bottom-bar layout animates from a bottom
     * corner. For example, LTR with bottom bar gives BottomRight, and RTL tablet gives TopLeft.
     */
    private TransitionPosition getFadeAnimatorPosition() {
        boolean isRtl = LayoutDirectionUtils.isRtlView(this);
        TransitionPosition position = isRtl ? TransitionPosition.TopLeft : TransitionPosition.TopRight;
        TransitionPosition bottomPosition = isRtl ? TransitionPosition.BottomLeft : TransitionPosition.BottomRight;
        if (this.mSpecificLayout != ToolbarPosition.BottomNavigationBar) {
            return position;
        }
        return bottomPosition;
    }

    @Override
    public void postTask(Runnable task) {
        // A second call before onAnimationEnd replaces the pending task, which then never runs.
        this.mOnHideCallback = task;
        if (this.mSpecificLayout == ToolbarPosition.TopNavigationBar || this.mSpecificLayout == ToolbarPosition.Tablet) {
            EventBus.post(new PageEvent());
        }
        getContext();
        Animator animator = ActivityTransitions.createExitAnimator(this, getFadeAnimatorPosition());
        // Registering this menu makes onAnimationStart disable it and onAnimationEnd hide it and
        // run the stored task.
        animator.addListener(this);
        animator.start();
    }

    /**
     * Looks up the first forward_button anywhere in the hierarchy; it is null when no inflated
     * section contains one.
     */
    public void setForwardEnabled(boolean enable) {
        View forwardButton = findViewById(ResourceIds.forward_button);
        if (forwardButton != null) {
            forwardButton.setEnabled(enable);
        }
    }

    /**
     * Visits all three sections and skips those that are still ViewStubs. Each inflated section's
     * share_button is enabled without a null check.
     */
    public void setShareEnabled(boolean enabled) {
        int i = 0;
        int[] layoutIds = new int[]{ResourceIds.opera_menu_bottom_navigation_bar_specific, ResourceIds.opera_menu_action_bar_specific, ResourceIds.opera_menu_tablet_specific};
        int length = layoutIds.length;
        while (i < length) {
            View view = findViewById(layoutIds[i]);
            if (!(view instanceof ViewStub)) {
                view.findViewById(ResourceIds.share_button).setEnabled(enabled);
            }
            i++;
        }
    }

    /**
     * Tries find_in_page_button first and falls back to menu_find_in_page, which is the id used in
     * the bottom-bar section.
     */
    public void setFindInPageEnabled(boolean enable) {
        int i2 = 0;
        int[] layoutIds = new int[]{ResourceIds.opera_menu_bottom_navigation_bar_specific, ResourceIds.opera_menu_action_bar_specific, ResourceIds.opera_menu_tablet_specific};
        int length = layoutIds.length;
        while (i2 < length) {
            View view = findViewById(layoutIds[i2]);
            if (!(view instanceof ViewStub)) {
                View findInPageButton = view.findViewById(ResourceIds.find_in_page_button);
                if (findInPageButton == null) {
                    findInPageButton = view.findViewById(ResourceIds.menu_find_in_page);
                }
                if (findInPageButton != null) {
                    findInPageButton.setEnabled(enable);
                }
            }
            i2++;
        }
    }

    /**
     * Only the forward button registers this. It returns false when there is no navigation stack
     * to show, leaving the press unconsumed. Otherwise it shows the stack popup anchored to
     * main_frame, which requires a BrowserActivity context, and dismisses the menu.
     */
    @Override
    public boolean onLongClick(View view) {
        TabInterface tab = this.mTabManager.getCurrentTab();
        if (!NavStackPopups.shouldShowNavStack(tab, false)) {
            return false;
        }
        Context context = getContext();
        PopupMenu popup = NavStackPopups.createNavStackBubble(context, tab, false, getRootView().findViewById(ResourceIds.main_frame));
        ((BrowserActivity) context).showOverlay(popup, true);
        this.listener.onMenuDismiss();
        return true;
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped while disabled. onAnimationStart disables the menu when the exit animation
        // begins, and attachView enables it again.
        if (isEnabled()) {
            int id = view.getId();
            // History, favorites and home clicks are posted as StartPageSection values on the bus,
            // while the other buttons go to the listener.
            if (id == ResourceIds.forward_button) {
                EventBus.post(new HistoryStep(HistoryDirection.FORWARD));
            } else if (id == ResourceIds.share_button) {
                this.listener.onShare();
            } else if (id == ResourceIds.history_button) {
                EventBus.post(StartPageSection.LOW);
            } else if (id == ResourceIds.favorites_button) {
                EventBus.post(StartPageSection.CRITICAL);
            } else if (id == ResourceIds.home_button) {
                EventBus.post(StartPageSection.MEDIUM);
            } else if (id == ResourceIds.find_in_page_button || id == ResourceIds.menu_find_in_page) {
                this.listener.onFindInPage();
            } else if (id == ResourceIds.menu_settings || id == ResourceIds.settings_button) {
                this.listener.onSettings();
            } else if (id == ResourceIds.menu_exit) {
                this.listener.onExit();
            } else if (id == ResourceIds.menu_downloads) {
                this.listener.onDownloads();
            } else if (id == ResourceIds.menu_new_private_tab) {
                this.listener.onNewPrivateTab();
                this.listener.onMenuDismiss();
            }
        }
    }

    /**
     * Returns focus to the view passed to attachView if it is still on screen. It then clears that
     * view and disables the menu, so clicks during the exit animation are ignored.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        if (this.mViewToFocus != null) {
            if (this.mViewToFocus.isShown()) {
                this.mViewToFocus.requestFocus();
            }
            this.mViewToFocus = null;
        }
        setEnabled(false);
    }

    /**
     * The view is hidden before the task runs, and the task is cleared afterwards, so it runs once
     * per postTask.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        setVisibility(View.GONE);
        if (this.mOnHideCallback != null) {
            this.mOnHideCallback.run();
            this.mOnHideCallback = null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * Fills the percentage from the total savings integer, and fills the received-data line with
     * the compressed and uncompressed byte totals in short size form.
     */
    private void updateDataSavingsText() {
        Resources resources = getContext().getResources();
        this.mCompressionPercentage.setText(resources.getString(ResourceIds2.data_savings_percentage, new Object[]{Integer.valueOf(DataSavingsStats.getTotalSavings())}));
        this.mTotalDataSaved.setText(resources.getString(ResourceIds2.data_received, new Object[]{TextHelper.formatShortFileSize(getContext(), DataSavingsStats.getTotalCompressedBytes()), TextHelper.formatShortFileSize(getContext(), DataSavingsStats.getTotalUncompressedBytes())}));
    }

    /**
     * Changes only the three statistics text views; the switch itself is left unchanged.
     */
    public void setCompressionEnabled(boolean enabled) {
        this.mCompressionPercentage.setEnabled(enabled);
        this.mCompressionPercentageText.setEnabled(enabled);
        this.mTotalDataSaved.setEnabled(enabled);
    }

    /**
     * isValidPage holds only for a URL-like, non-Opera-UI address whose tab has a non-empty title.
     * Share is also allowed on the discover page, and find-in-page while the tab loads. For
     * example, a loading page with an empty title gets find-in-page but not share.
     */
    private void updateButtonStates() {
        TabInterface tab = this.mTabManager.getCurrentTab();
        String currentUrl = tab.getUrl();
        boolean isValidPage = (UrlUtils.isOperaUi(currentUrl) || !UrlUtils.isUrlLike(currentUrl) || TextUtils.isEmpty(tab.getTitle())) ? false : true;
        boolean enableSharePage = isValidPage || UrlUtils.isOperaUiDiscover(currentUrl);
        boolean enableFindInPage = isValidPage || tab.isLoading();
        setShareEnabled(enableSharePage);
        setFindInPageEnabled(enableFindInPage);
        setForwardEnabled(tab.canGoForward());
    }

    /**
     * Cancels any animator still running on this view when the menu is hidden.
     */
    @Override
    public void onHide() {
        ViewAnimatorListener.cancelAnimator(this);
    }
}
