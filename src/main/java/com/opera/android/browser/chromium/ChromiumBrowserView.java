/*
 * Hosts one browser tab: a native OpTab plus a Chromium ContentViewCore and ContentView built
 * around the tab's WebContents. It implements PageSupport mostly by forwarding navigation, find,
 * scrolling, bitmap capture and lifecycle calls to those two objects. setMode must run before
 * initialize, which creates the tab, builds the content view and leaves the view inactive;
 * setActive(true) and setActive(false) then attach and detach it from the shared
 * BrowserContainerView.instance. The static accessors at the end let engine callbacks read and
 * change the private flags (crash view, deferred reload, dirty history, touch lock) that the
 * instance methods consult.
 */
package com.opera.android.browser.chromium;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.getgamebeta.browser.R;
import com.opera.android.ActionBar;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.op.GURL;
import com.opera.android.op.NavigationEntry;
import com.opera.android.op.OpCallback;
import com.opera.android.op.OpNavigationHistory;
import com.opera.android.op.OpTab;
import com.opera.android.op.OpURLFixerUpper;
import com.opera.android.op.PageState;
import com.opera.android.op.ShellBrowserContext;
import com.opera.android.op.WebContents;

import org.chromium.content.browser.ContentVideoView;
import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.ContentViewCore;
import org.chromium.content.browser.ContentViewRenderView;
import org.chromium.content.browser.LoadUrlParams;
import org.chromium.content_public.Referrer;
import org.chromium.ui.base.WindowAndroid;

import unnamed.LoadState;
import unnamed.PageLoadCallback;
import unnamed.CompletionHandler;
import unnamed.JavaScriptResultHandler;
import unnamed.BrowsingMode;
import unnamed.EngineType;
import unnamed.NavigationSource;
import unnamed.LinkContextMenu;
import unnamed.BrowserManager;
import unnamed.WebTabDelegate;
import unnamed.ContextMenuController;
import unnamed.MenuActionListener;
import unnamed.LookingGlassView;
import unnamed.MediaInfo;
import unnamed.MediaList;
import unnamed.PageSupport;
import unnamed.SupportLevel;
import unnamed.ActionItem;
import unnamed.ScrollMode;
import unnamed.BaseContextMenu;
import unnamed.BrowserContainerView;
import unnamed.BitmapCallback;
import unnamed.CompletionCallback;
import unnamed.JavaScriptResultCallback;
import unnamed.SelectionViewClient;
import unnamed.GestureStateObserver;
import unnamed.BitmapRequestQueue;
import unnamed.BitmapRequest;
import unnamed.JavaScriptDialogManager;
import unnamed.NavigationHistoryAdapter;
import unnamed.TextContextMenu;
import unnamed.EnumMappers;
import unnamed.SavedPageManager;
import unnamed.SavedPageContent;
import unnamed.BitmapUtils;
import unnamed.FpsCounter;
import unnamed.MarginAnimator;
import unnamed.ChromiumBrowserDelegate;
import unnamed.BaseActivity;

public class ChromiumBrowserView extends FrameLayout implements PageSupport {

    private BrowsingMode mode;
    /**
     * Set through setRendererKilled and read by hasRestoreState; restoreSession clears it before
     * reloading.
     */
    private boolean needsRefresh;
    /**
     * True between setActive(true) and setActive(false); it gates the bitmap paths,
     * onPause/onResume, reloadPage and the action bar offset.
     */
    private boolean active;
    /**
     * The queued bitmap request; while non-null, requestBitmapWhenLoaded refuses further requests.
     * setActive(true) and destroy cancel it.
     */
    private BitmapRequest bitmapRequest;
    private LookingGlassView lookingGlass;
    ChromiumBrowserDelegate chromiumDelegate;
    /**
     * Set by onPause and cleared by onResume; isRendering reports false while it is set.
     */
    private boolean suspended;

    private JavaScriptDialogManager dialogManager;
    private WebTabDelegate viewDelegate;
    private NavigationHistoryAdapter navigationHistory;
    private OpTab tab;
    /**
     * Set through setNavigationEntryActive; getNavigationHistory rebuilds its cached adapter while
     * it is true.
     */
    private boolean historyDirty;
    /**
     * A reload requested by reloadPage while inactive; setActive(true), or onResume on an active
     * view, consumes it.
     */
    private boolean pendingShow;

    private WindowAndroid window;
    private ContentViewCore contentViewCore;
    private ContentView contentView;

    private FpsCounter fpsCounter;

    private ActionBar actionBar;
    private boolean scrollAnimated;
    private ScrollMode scrollMode;
    /**
     * Height at the last ACTION_DOWN, compared with viewHeight in onTouchEvent to shift later
     * events.
     */
    private int touchDownHeight;
    private int viewHeight;
    private boolean touchLocked = false;
    /**
     * Kept so findNext and findPrevious can repeat the last search.
     */
    private String findQuery;
    private boolean tabHidden;
    /**
     * Non-null exactly while the crash layout is shown; isCrashed, getSupportLevel and
     * requestBitmap test it.
     */
    private View crashView;
    private boolean rendererHung;
    /**
     * Set by reloadPage and cleared by onRendererReady; wasRestoring exposes it.
     */
    private boolean restoring;

    public ChromiumBrowserView(Context context, AttributeSet attribs) {
	super(context, attribs);
    }

    public boolean hasContents(WebContents webContents) {
	// Requires an initialized tab; after destroy the tab is null.
	return (tab.GetWebContents().equals(webContents));
    }

    public BrowserFragment getBrowserFragment() {
	// Assumes the context is a BaseActivity whose layout holds the browser fragment.
	return (BrowserFragment) ((BaseActivity) getContext()).getSupportFragmentManager().findFragmentById(R.id.browser_fragment);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
	super.onSizeChanged(w, h, ow, oh);
	// Cached for the touch offset correction in onTouchEvent.
	viewHeight = h;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
	super.onVisibilityChanged(changedView, visibility);
	// Visibility changes of the shared container view itself are ignored; a change on this view or
	// another ancestor hides or shows the content view.
	if (changedView != BrowserContainerView.instance.getContainerView()) {
	    switch (visibility) {
	    case View.INVISIBLE:
	    case View.GONE:
		hideContent();
		break;
	    case View.VISIBLE:
		showContent();
		break;
	    }
	}
    }

    public static ChromiumBrowserView fromTab(OpTab browserTab) {
	return (ChromiumBrowserView) browserTab.GetBrowserView();
    }

    private SavedPageContent getSavedPage() {
	// The lookup key comes from the content view core, so a page saved by savePage is found again
	// here.
	return SavedPageManager.getInstance().findPageByKey(contentViewCore.g());
    }

    @Override
    public int getVerticalScrollPositionInScreenCoords() {
	// Always 0 for this engine.
	return 0;
    }

    @Override
    public void setVerticalViewportOffset(int offset) {
    }

    @Override
    public void setTopOverScroll(int y) {
    }

    @Override
    public void setBottomOverScroll(int y) {
	// Bottom overscroll is applied as bottom padding on the shared container.
	BrowserContainerView.instance.setBottomPadding(y);
    }

    @Override
    public void setOverScroll(float x, float y) {
	contentViewCore.a(x, y, y);
    }

    @Override
    public boolean hasSavedPage() {
	return getSavedPage() != null;
    }

    @Override
    public boolean canGoBack() {
	return contentViewCore.i();
    }

    @Override
    public boolean canGoForward() {
	return contentViewCore.j();
    }

    @Override
    public SupportLevel getSupportLevel() {
	// NO while the crash view is shown, otherwise MAYBE; supports() reuses this.
	return crashView != null ? SupportLevel.NO : SupportLevel.MAYBE;
    }

    public ContentView getContentView() {
	return contentView;
    }

    @Override
    public MediaList getNavigationHistory() {
	// The adapter is built on first use and rebuilt only after the engine marks the history dirty.
	if (navigationHistory == null || historyDirty) {
	    refreshNavigationHistory();
	}
	return navigationHistory;
    }

    private void refreshNavigationHistory() {
	// Wraps the tab's current history and clears the dirty flag, so repeated reads reuse one
	// adapter.
	navigationHistory = new NavigationHistoryAdapter(tab.GetNavigationHistory());
	historyDirty = false;
    }

    /**
     * Converts a generic MediaList into a native history: item title goes to the entry URL, item
     * URL to the virtual URL, and description to the title (empty when null). Page IDs are list
     * positions; a non-null thumbnail is decoded as encoded page state. A three-item list with
     * selected index 1 yields entries 0, 1 and 2 with entry 1 current.
     */
    private static OpNavigationHistory buildNavigationHistory(MediaList list) {
	OpNavigationHistory history = new OpNavigationHistory();
	int count = list.getCount();
	for (int k = 0; k < count; k++) {
	    NavigationEntry entry = history.AppendNewEntry();
	    MediaInfo info = list.getItem(k);
	    entry.SetURL(new GURL(info.getTitle()));
	    entry.SetVirtualURL(new GURL(info.getUrl()));
	    entry.SetTitle(info.getDescription() != null ? info.getDescription() : "");
	    entry.SetPageID(k);
	    entry.SetIsOverridingUserAgent(true);
	    if (info.getThumbnail() != null) {
		entry.SetPageState(PageState.PageStateFromEncodedData(info.getThumbnail()));
	    }
	}
	history.set_current_entry(list.getSelectedIndex());
	return history;
    }

    @Override
    public void setNavigationHistory(MediaList navigationHistory) {
	// A null or empty list leaves the tab's history untouched.
	if (navigationHistory == null || navigationHistory.getCount() == 0) {
	    return;
	}
	// NavigationHistoryAdapter already wraps an OpNavigationHistory, so it is reused instead of
	// being rebuilt.
	OpNavigationHistory opHistory = navigationHistory instanceof NavigationHistoryAdapter ? ((NavigationHistoryAdapter) navigationHistory).getHistory() : buildNavigationHistory(navigationHistory);
	tab.SetNavigationHistory(opHistory);
	// Read back from the tab so the cached adapter matches what was installed.
	refreshNavigationHistory();
    }

    @Override
    public void stopLoading() {
	contentViewCore.k();
    }

    @Override
    public void scrollToTop() {
	updateTouchTime();
	setVerticalPosition(0);
    }

    @Override
    public void setVerticalPosition(int yPosition) {
	// The float coordinate is rounded up, so 12.2 becomes 13, and the requested y is passed
	// unchanged.
	int offset = (int) Math.ceil(contentViewCore.R().b());
	contentViewCore.c(offset, yPosition);
    }

    @Override
    public void setScrollPosition(int xPosition) {
	// Horizontal positioning has no effect in this engine.
	return;
    }

    @Override
    public void updateTouchTime() {
	// Uses SystemClock.uptimeMillis, the clock Android touch events use.
	contentViewCore.a(SystemClock.uptimeMillis());
    }

    @Override
    public void scrollToBottom() {
	updateTouchTime();
	// The target is the value from the core minus the view height; 3000 and 800 give a target of
	// 2200.
	setVerticalPosition(contentViewCore.R().m() - getHeight());
    }

    @Override
    public void pauseRendering() {
	contentViewCore.f();
    }

    @Override
    public void reload() {
	SavedPageContent page = getSavedPage();
	// A saved page is reloaded by loading its URL again as a UI link, not by the core's own call.
	if (page != null) {
	    loadUrl(page.getUrl(), null, NavigationSource.UiLink);
	} else {
	    contentViewCore.a(true);
	}
    }

    @Override
    public void findText(String query) {
	// hashCode() serves as the request id, so every find call from this view uses the same id.
	findQuery = query;
	tab.GetWebContents().Find(hashCode(), findQuery, true, false, false);
    }

    @Override
    public void findNext() {
	// findNext and findPrevious differ only in the third argument; both pass true last, unlike
	// findText.
	tab.GetWebContents().Find(hashCode(), findQuery, true, false, true);
    }

    @Override
    public void findPrevious() {
	tab.GetWebContents().Find(hashCode(), findQuery, false, false, true);
    }

    @Override
    public void stopFinding() {
	tab.GetWebContents().StopFinding();
    }

    @Override
    public boolean isDefaultMode() {
	return mode == BrowsingMode.Default;
    }

    @Override
    public void onStart() {
	contentViewCore.t();
    }

    @Override
    public void onStop() {
	contentViewCore.u();
    }

    @Override
    protected void onFinishInflate() {
	super.onFinishInflate();
    }

    @Override
    public void setActive(boolean active) {
	// Activation order: add to the container, cancel any queued bitmap, bring to front, make the
	// shared render view use this core, show, attach the ContentView, install the gesture
	// observer, then run a reload deferred by reloadPage.
	this.active = active;
	if (active) {
	    BrowserContainerView.instance.addView(this);
	    if (bitmapRequest != null) {
		BitmapRequestQueue.cancel(bitmapRequest);
	    }
	    bringToFront();
	    BrowserContainerView.instance.getContentViewRenderView().setCurrentContentViewCore(contentViewCore);
	    this.setVisibility(VISIBLE);
	    tab.ShowAuthenticationDialogIfNecessary();
	    FrameLayout holder = (FrameLayout) findViewById(R.id.contentview_holder);
	    // The ContentView can have only one parent, so setActive(true) must alternate with
	    // setActive(false), which removes it again.
	    holder.addView(contentView);
	    contentViewCore.a(new GestureStateObserver(this, null));
	    if (pendingShow) {
		contentViewCore.a(true);
		pendingShow = false;
	    }
	} else {
	    // Deactivation hides the view, detaches the ContentView from its holder and removes the
	    // view from the container.
	    this.setVisibility(GONE);
	    FrameLayout holder = (FrameLayout) findViewById(R.id.contentview_holder);
	    holder.removeView(contentView);
	    BrowserContainerView.instance.removeView(this);
	}
    }

    private void initContentView() {
	// The tab's native WebContents pointer is passed to the core as an int, so createTab must
	// already have run.
	int nativeWebContentsProxy = (int) WebContents.getCPtr(tab.GetWebContents());
	contentViewCore = new ContentViewCore(getContext());
	contentView = ContentView.a(getContext(), contentViewCore);
	contentViewCore.a(contentView, contentView, nativeWebContentsProxy, window);
	// The content view starts hidden; showContent makes it visible.
	contentView.setVisibility(GONE);
	contentViewCore.r();
	contentViewCore.a(new SelectionViewClient(this, null));
	// Cleared so the first setScrollMode call never matches a cached mode and is always applied.
	scrollMode = null;
    }

    private void createTab(WebContents webContents) {
	ShellBrowserContext ctx;
	// Default mode uses the default browser context and Private uses the private one; setMode must
	// have been called.
	switch (mode) {
	default:
	    assert (false);
	case Default:
	    ctx = ShellBrowserContext.GetDefaultBrowserContext();
	    break;
	case Private:
	    ctx = ShellBrowserContext.GetPrivateBrowserContext();
	    break;
	}
	tab = OpTab.Create(ctx, webContents);
	// One delegate per tab, registered so the native tab reports back to this view.
	chromiumDelegate = new ChromiumBrowserDelegate(this);
	tab.SetDelegate(chromiumDelegate);
    }

    @Override
    public WebTabDelegate getDelegate() {
	return viewDelegate;
    }

    @Override
    public void setDelegate(WebTabDelegate delegate) {
	viewDelegate = delegate;
    }

    public void setMode(BrowsingMode mode) {
	// The mode can only change before a tab exists.
	assert (tab == null);
	this.mode = mode;
    }

    public void setWindow(WindowAndroid window) {
	this.window = window;
    }

    @Override
    public void loadUrl(String url, ActionItem parent, NavigationSource source) {
	// A null URL is ignored.
	if (url != null) {
	    String fixedUrl = OpURLFixerUpper.FixupURL(url, "");
	    LoadUrlParams loadUrlParams = new LoadUrlParams(fixedUrl);
	    // A parent action supplies the referrer and the ordinal of its referrer policy.
	    if (parent != null) {
		int policy = parent.getReferrerPolicy().ordinal();
		loadUrlParams.a(new Referrer(parent.getUrl(), policy));
	    }
	    // Each source maps to a fixed integer: Typed and SearchQuery get their own values,
	    // Bookmark, Favorite and SavedPage share 2, and every other listed source gets 0.
	    switch (source) {
	    case Typed:
		loadUrlParams.a(33554433);
		break;
	    case SearchQuery:
		loadUrlParams.a(33554437);
		break;
	    case UiLink:
		loadUrlParams.a(0);
		break;
	    case Link:
		loadUrlParams.a(0);
		break;
	    case News:
	    case Portal:
		loadUrlParams.a(0);
		break;
	    case External:
		loadUrlParams.a(0);
		break;
	    case Bookmark:
	    case Favorite:
	    case SavedPage:
		loadUrlParams.a(2);
		break;
	    case History:
		loadUrlParams.a(0);
		break;
	    }
	    loadUrlParams.b(2);
	    contentViewCore.a(loadUrlParams);
	    // Requires a delegate; the viewport is synced when the current tab has no loadable URL.
	    if (!viewDelegate.getCurrentTab().hasLoadableUrl()) {
		syncViewport();
	    }
	    return;
	}
    }

    @Override
    public BrowserManager getBrowserManager() {
	return BrowserContainerView.instance;
    }

    private static OpCallback toOpCallback(final PageLoadCallback callback) {
	OpCallback opCallback = new BitmapCallback(callback);
	return opCallback;
    }

    @Override
    public void requestBitmap(PageLoadCallback callback, LoadState loadState) {
	// A crashed view captures its crash layout; without a tab the callback gets null at once.
	if (crashView != null) {
	    BitmapUtils.captureViewTo(crashView, callback);
	    return;
	}
	if (tab == null) {
	    callback.onBitmapReady(null);
	    return;
	}

	switch (loadState) {
	case LoadingFinished:
	    // Once loading has finished only an inactive view queues a capture; an active one gets
	    // null.
	    if (!active) {
		requestBitmapWhenLoaded(callback);
	    } else {
		callback.onBitmapReady(null);
	    }
	    break;
	case Lazy:
	    requestLazyBitmap(callback);
	    break;
	default:
	    requestBitmapNow(callback);
	    break;
	}
    }

    private void requestLazyBitmap(PageLoadCallback callback) {
	// An inactive view drops a lazy request without calling back.
	if (tab == null) {
	    return;
	}
	if (active) {
	    tab.RequestBitmap(getWidth(), getHeight(), toOpCallback(callback), true);
	}
    }

    /**
     * Width is the container width; height is the container height minus the toolbar placeholder,
     * so 1080x1920 with a 168-pixel placeholder gives (1080, 1752).
     */
    private Point computeOffset() {
	BrowserFragment browserFragment = getBrowserFragment();
	View decorView = browserFragment.getView().getRootView();
	View bottomToolbar = decorView.findViewById(R.id.top_toolbars_placeholder);
	Point size = BrowserContainerView.instance.getViewSize();
	int x = size.x;
	int y = size.y - bottomToolbar.getHeight();
	return new Point(x, y);
    }

    private void requestBitmapWhenLoaded(PageLoadCallback callback) {
	// Only one queued request at a time; a second caller gets null immediately.
	if (bitmapRequest != null) {
	    callback.onBitmapReady(null);
	    return;
	}
	Point size = computeOffset();
	int x = size.x;
	int y = size.y;
	// A zero dimension means layout has not happened yet, so nothing is queued.
	if (x == 0 || y == 0) {
	    callback.onBitmapReady(null);
	    return;
	}
	bitmapRequest = BitmapRequestQueue.enqueue(this, callback, x, y);
    }

    private void requestBitmapNow(PageLoadCallback callback) {
	ContentViewRenderView renderView = BrowserContainerView.instance.getContentViewRenderView();
	// An unmeasured render surface cannot supply a bitmap, so the callback gets null.
	if (getRootView() == null || renderView.getWidth() == 0 || renderView.getHeight() == 0) {
	    callback.onBitmapReady(null);
	    return;
	}
	int w = getWidth();
	int h = getHeight();
	tab.RequestBitmap(w, h, toOpCallback(callback), false);
    }

    private void syncViewport() {
	Point size = BrowserContainerView.instance.getViewSize();
	int viewWidth = size.x;
	int viewHeight = size.y;
	Point offset = computeOffset();
	int offsetX = offset.x;
	int offsetY = offset.y;
	// Skipped until both the container and its offset have nonzero sizes, so a load before layout
	// changes nothing.
	if (viewWidth == 0 || viewHeight == 0 || offsetX == 0 || offsetY == 0) {
	    return;
	} else {
	    BrowserFragment browserFragment = getBrowserFragment();
	    contentViewCore.a(viewWidth, viewHeight);
	    contentViewCore.a(offsetX, offsetY, 0, 0);
	}
    }

    @Override
    public void requestFrameCallback(CompletionHandler completionHandler) {
	// The handler is wrapped so the native tab can call it after a frame.
	CompletionCallback callback = new CompletionCallback(this, completionHandler);
	tab.RequestFrameCallback(callback);
    }

    @Override
    public void setCovered(boolean covered) {
    }

    @Override
    public void refreshPreferences() {
	// Safe before createTab; initialize calls it once the tab exists.
	if (tab == null) {
	    return;
	}
	tab.RequestUpdateWebkitPreferences();
    }

    @Override
    public void evaluateJavaScript(String code, JavaScriptResultHandler completionHandler) {
	// A null handler sends no callback at all.
	JavaScriptResultCallback callback = completionHandler != null ? new JavaScriptResultCallback(this, completionHandler) : null;
	contentViewCore.a(code, callback);
    }

    @Override
    public void setContextMenuBuilder(ContextMenuController contextMenu) {
	// Only LinkContextMenu builders cause this call; others change nothing.
	if (contextMenu instanceof LinkContextMenu) {
	    contentViewCore.b(false);
	}
    }

    @Override
    public void cut() {
	tab.Cut();
    }

    @Override
    public void paste(int x, int y) {
	tab.Paste();
    }

    @Override
    public void saveUrl(String url, ActionItem referrer) {
	// Requires a non-null referrer, whose URL and policy go with the save.
	tab.SaveURL(new GURL(url), new GURL(referrer.getUrl()), EnumMappers.toOpReferrerPolicy(referrer.getReferrerPolicy()));
    }

    @Override
    public void selectWord(int x, int y) {
	tab.SelectWord(new com.opera.android.op.Point(x, y));
    }

    @Override
    public void destroy() {
	// Cancels queued captures, then clears the delegate before the native tab is deleted;
	// afterwards every tab-based method needs a new initialize.
	if (bitmapRequest != null) {
	    BitmapRequestQueue.cancel(bitmapRequest);
	}
	if (tab != null) {
	    tab.SetDelegate(null);
	    tab.delete();
	    chromiumDelegate = null;
	    viewDelegate = null;
	    tab = null;
	}
	FrameLayout parent = (FrameLayout) getParent();
	if (parent != null) {
	    parent.removeView(this);
	}
	// Also drops this view from the container's list of views.
	BrowserContainerView.instance.getChromiumBrowserViews().remove(this);
    }

    private void showCrashView() {
	// Idempotent: the layout is inflated and added over the content only once, with the action bar
	// offset reset to 0.
	if (crashView == null) {
	    crashView = LayoutInflater.from(getContext()).inflate(R.layout.chromium_tab_crash, null);
	    addView(crashView);
	    setActionBarVerticalOffset(0);
	}
    }

    private void hideCrashView() {
	if (crashView != null) {
	    removeView(crashView);
	    crashView = null;
	    // Removing the crash layout returns the view to its normal state and makes isCrashed
	    // false.
	    contentViewCore.a(true, true, false);
	}
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
	super.onConfigurationChanged(newConfig);
	// Re-inflating picks up resources for the new configuration, such as orientation.
	if (crashView != null) {
	    hideCrashView();
	    showCrashView();
	}
    }

    @Override
    public void onPause() {
	// Runs for active and inactive views; only an active one also has its core paused.
	refreshRender();
	if (active) {
	    contentViewCore.r();
	}
	suspended = true;
    }

    @Override
    public void onResume() {
	if (active) {
	    // Only an active view resumes its core and runs a deferred reload.
	    contentViewCore.p();
	    if (pendingShow) {
		contentViewCore.a(true);
		pendingShow = false;
	    }
	}
	suspended = false;
    }

    private void hideContent() {
	// hideContent and showContent make the same core calls as onPause and onResume.
	contentView.setVisibility(GONE);
	contentViewCore.r();
    }

    private void showContent() {
	contentView.setVisibility(VISIBLE);
	contentViewCore.p();
    }

    @Override
    public boolean dispatchKey(int androidKey) {
	return (contentViewCore.a(androidKey));
    }

    @Override
    public void setZoom(int percent) {
	contentViewCore.b(percent);
    }

    @Override
    public EngineType getType() {
	return EngineType.Chromium;
    }

    @Override
    public BrowsingMode getMode() {
	return mode;
    }

    @Override
    public BaseContextMenu createContextMenu(MenuActionListener listener) {
	return new TextContextMenu(listener);
    }

    @Override
    public boolean savePage() {
	// Records the page first; if the native save fails, the record is removed and false is
	// returned. A null record also gives false.
	SavedPageContent page = SavedPageManager.getInstance().createPage( contentViewCore.h(), contentViewCore.g(), tab.GetWebContents().IsSavable() );
	if (page != null) {
	    if (tab.GetWebContents().SavePage(page.getFilePath())) {
		return true;
	    }
	    page.remove();
	}
	return false;
    }

    public void initialize(WebContents webContents) {
	// Order matters: the content view needs the tab's WebContents, preferences need the tab, and
	// the view ends inactive.
	createTab(webContents);
	initContentView();
	refreshPreferences();
	setActive(false);
    }

    @Override
    public void setScrollMode(ScrollMode scrollMode, boolean animate) {
	// Repeating the current mode does nothing, except SCROLL_IN_DEFAULT_SHOW, which is always
	// reapplied.
	if (scrollMode != ScrollMode.SCROLL_IN_DEFAULT_SHOW && scrollMode == this.scrollMode) {
	    return;
	}
	this.scrollMode = scrollMode;
	// SHOW_IMMEDIATELY keeps the previous animate flag, which isScrollModeOverridden reports.
	if (scrollMode != ScrollMode.SHOW_IMMEDIATELY) {
	    scrollAnimated = animate;
	}
	boolean enableHide = false;
	boolean enableShow = true;
	// Each mode picks a hide/show pair: SCROLL_IN_AT_TOP gives (true, false), SCROLL_IN gives
	// (true, true), and ALWAYS_SHOW gives (false, true).
	switch (scrollMode) {
	case ALWAYS_SHOW:
	    enableHide = false;
	    enableShow = true;
	    break;
	case SHOW_IMMEDIATELY:
	    enableHide = false;
	    enableShow = true;
	    break;
	case SCROLL_IN:
	    enableHide = true;
	    enableShow = true;
	    break;
	case SCROLL_IN_DEFAULT_SHOW:
	    enableHide = true;
	    enableShow = true;
	    break;
	case SCROLL_IN_AT_TOP:
	    enableHide = true;
	    enableShow = false;
	    break;
	case ALWAYS_HIDE:
	    enableHide = true;
	    enableShow = false;
	    break;
	default:
	    enableHide = false;
	    enableShow = false;
	    break;
	}
	contentViewCore.a(enableHide, enableShow, animate);
    }

    private void setActionBarVerticalOffset(int offset) {
	// The action bar is looked up once from the root view and cached; only an active view scrolls
	// it.
	if (actionBar == null) {
	    actionBar = (ActionBar) getRootView().findViewById(R.id.action_bar);
	}
	if (active) {
	    actionBar.scrollBy(offset);
	}
    }

    @Override
    public void pauseVideo() {
	ContentVideoView videoView = ContentVideoView.getContentVideoView();
	// Only the current fullscreen video, if one exists, is affected.
	if (videoView != null) {
	    videoView.a(false);
	}
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN:
	    // Records the height at touch down; returning true sends every touch to onTouchEvent
	    // instead of the children.
	    touchDownHeight = this.getHeight();
	    break;
	case MotionEvent.ACTION_MOVE:
	    if (touchLocked) {
	    }
	    break;
	default:
	    break;
	}
	return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN:
	    break;
	case MotionEvent.ACTION_UP:
	    // Lifting the finger ends a lock set by setPendingState, so the next gesture reaches the
	    // page.
	    touchLocked = false;
	    break;
	case MotionEvent.ACTION_MOVE:
	    if (touchLocked) {
		// While locked, moves are consumed here and never reach the ContentView.
		return true;
	    }
	    break;
	default:
	    break;
	}
	// Compensate for height changes since the touch went down
	event.offsetLocation(0, touchDownHeight - viewHeight);
	return getContentView().onTouchEvent(event);
    }

    @Override
    public void setWebSettings(MarginAnimator marginAnimator) {
    }

    @Override
    public void pruneHistory() {
	// Refreshed after pruning so the cached history no longer holds the forward entries.
	tab.PruneNavigationEntriesAfterActiveEntry();
	refreshNavigationHistory();
    }

    @Override
    public void onBackground() {
	contentViewCore.q();
    }

    public void refreshRender() {
	contentViewCore.H();
    }

    @Override
    public boolean isPasswordFormPending(String hostName) {
	// The host name is ignored; only the tab's pending password form state counts.
	if (tab != null) {
	    return tab.IsPasswordFormManagerWaitingForDidFinishLoad();
	}
	return false;
    }

    @Override
    public void pause() {
	onPause();
    }

    @Override
    public void resume() {
	onResume();
    }

    @Override
    public void goBack() {
	// Back and forward are offsets of -1 and +1.
	goToOffset(-1);
    }

    @Override
    public void goForward() {
	goToOffset(1);
    }

    @Override
    public void goToOffset(int offset) {
	contentViewCore.goToOffset(offset);
    }

    @Override
    public boolean canGoToOffset(int offset) {
	return contentViewCore.canGoToOffset(offset);
    }

    @Override
    public boolean isCovered() {
	return false;
    }

    @Override
    public boolean isCrashed() {
	return crashView != null;
    }

    @Override
    public boolean isRendering() {
	// False while the renderer is marked hung or the view is suspended.
	return !rendererHung && !suspended;
    }

    @Override
    public void setUserAgent(String userAgent) {
    }

    @Override
    public void saveState() {
    }

    @Override
    public void restoreState() {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void clearSelection() {
	contentViewCore.b(false);
    }

    /**
     * The Chromium engine has no pages of its own behind special URLs.
     */
    @Override
    public void handleSpecialUrl() {
    }

    @Override
    public void closeMenus() {
	dismissPopups();
    }

    @Override
    public void scrollBy(float dx, float dy) {
	// Fractions are dropped, so 2.9 scrolls by 2.
	contentViewCore.b((int) dx, (int) dy);
    }

    @Override
    public int getTabCount() {
	// Each view holds exactly one tab.
	return 1;
    }

    @Override
    public void hideNextEntry() {
    }

    @Override
    public boolean canCollapse() {
	return false;
    }

    @Override
    public boolean supports(String url) {
	// The URL is ignored; only the crash state decides.
	return getSupportLevel() != SupportLevel.NO;
    }

    @Override
    public void open() {
    }

    @Override
    public void close() {
    }

    /**
     * Package-level access to the view's state for the engine callbacks and helpers.
     */
    public static OpTab getRenderViewHost(ChromiumBrowserView view) {
	// Returns the same native tab as getNativeTab.
	return view.tab;
    }

    public static OpTab getNativeTab(ChromiumBrowserView view) {
	return view.tab;
    }

    public static ContentViewCore getContentViewCore(ChromiumBrowserView view) {
	return view.contentViewCore;
    }

    /**
     * The view stands for its own tab: popups, session restore, suspension and visibility of the
     * browser chrome.
     */
    public static ChromiumBrowserView getTab(ChromiumBrowserView view) {
	return view;
    }

    public static BrowsingMode getBrowsingMode(ChromiumBrowserView view) {
	return view.mode;
    }

    public static SavedPageContent getSavedPage(ChromiumBrowserView view) {
	return view.getSavedPage();
    }

    public static LookingGlassView getLookingGlass(ChromiumBrowserView view) {
	return view.lookingGlass;
    }

    public static void setLookingGlass(ChromiumBrowserView view, LookingGlassView lookingGlass) {
	view.lookingGlass = lookingGlass;
    }

    public static FpsCounter getFpsCounter(ChromiumBrowserView view) {
	return view.fpsCounter;
    }

    public static void setFpsCounter(ChromiumBrowserView view, FpsCounter fpsCounter) {
	view.fpsCounter = fpsCounter;
    }

    public static ScrollMode getScrollMode(ChromiumBrowserView view) {
	return view.scrollMode;
    }

    public static boolean isScrollModeOverridden(ChromiumBrowserView view) {
	// Reports the animate flag of the last applied mode other than SHOW_IMMEDIATELY.
	return view.scrollAnimated;
    }

    public static void setControlsOffset(ChromiumBrowserView view, int offset) {
	view.setActionBarVerticalOffset(offset);
    }

    public static BitmapRequest getBitmapRequest(ChromiumBrowserView view) {
	return view.bitmapRequest;
    }

    public static void setBitmapRequest(ChromiumBrowserView view, BitmapRequest request) {
	view.bitmapRequest = request;
    }

    public static OpCallback createBitmapCallback(PageLoadCallback callback) {
	return toOpCallback(callback);
    }

    public static JavaScriptDialogManager getJavaScriptDialogManager(ChromiumBrowserView view) {
	return view.dialogManager;
    }

    public static void setJavaScriptDialogManager(ChromiumBrowserView view, JavaScriptDialogManager manager) {
	view.dialogManager = manager;
    }

    public static void suspendRendering(ChromiumBrowserView view) {
	view.pauseRendering();
    }

    public static void setRendererHung(ChromiumBrowserView view, boolean hung) {
	view.rendererHung = hung;
    }

    /**
     * A renderer the user chose to kill leaves the view to be restored once a renderer is ready
     * again.
     */
    public static void setRendererKilled(ChromiumBrowserView view, boolean killed) {
	view.needsRefresh = killed;
    }

    public static boolean hasRestoreState(ChromiumBrowserView view) {
	return view.needsRefresh;
    }

    public static boolean wasRestoring(ChromiumBrowserView view) {
	return view.restoring;
    }

    public static void onRendererReady(ChromiumBrowserView view) {
	view.restoring = false;
    }

    public static boolean isDetachedView(ChromiumBrowserView view) {
	return view.getParent() == null;
    }

    public static boolean isTabVisible(ChromiumBrowserView view) {
	return view.active;
    }

    /**
     * Reloads now when shown, otherwise once the view is shown again.
     */
    public static void reloadPage(ChromiumBrowserView view) {
	view.restoring = true;
	// restoring is set in both branches and stays set until onRendererReady.
	if (view.active) {
	    view.contentViewCore.a(true);
	} else {
	    view.pendingShow = true;
	}
    }

    public static void setSavedPageVisible(ChromiumBrowserView view, boolean visible) {
	// Shows or hides the crash layout, with the same effect on isCrashed and getSupportLevel.
	if (visible) {
	    view.showCrashView();
	} else {
	    view.hideCrashView();
	}
    }

    /**
     * Navigation callbacks end the crash state: the crash view goes away.
     */
    public static void clearTransientState(ChromiumBrowserView view) {
	view.hideCrashView();
    }

    /**
     * The engine changed the active entry, so the cached history is read again on next use.
     */
    public static void setNavigationEntryActive(ChromiumBrowserView view, boolean active) {
	view.historyDirty = active;
    }

    /**
     * The rest of a touch that opened a context menu is not passed to the page.
     */
    public static void setPendingState(ChromiumBrowserView view, boolean pending) {
	view.touchLocked = pending;
    }

    public void dismissPopups() {
	contentViewCore.b(false);
    }

    /**
     * Reloads the page of a view whose renderer was killed, once a new renderer is ready.
     */
    public void restoreSession() {
	// Cleared first, so hasRestoreState is false even while the reload is deferred.
	needsRefresh = false;
	reloadPage(this);
    }

    public void suspend() {
	pause();
    }

    public boolean isOffTheRecord() {
	return mode == BrowsingMode.Private;
    }

    public void setFullscreen(boolean fullscreen) {
	// Only the tab's pending fullscreen flag is set here.
	tab.set_fullscreen_pending(fullscreen);
    }

    public void setToolbarVisible(boolean visible) {
	// Maps visibility to ALWAYS_SHOW or ALWAYS_HIDE, always animated.
	setScrollMode(visible ? ScrollMode.ALWAYS_SHOW : ScrollMode.ALWAYS_HIDE, true);
    }

    public void setStatusVisible(boolean visible) {
	// Assumes an Activity context; FLAG_FULLSCREEN hides the status bar and clearing it shows the
	// bar again.
	android.view.Window window = ((android.app.Activity) getContext()).getWindow();
	if (visible) {
	    window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
	} else {
	    window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
    }

    public void setContextMenuShown(boolean shown) {
	// dismissPopups and clearSelection make the same call with false.
	contentViewCore.b(shown);
    }
}
