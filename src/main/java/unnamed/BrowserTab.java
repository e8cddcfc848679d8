/*
 * Wraps one web engine view per browser tab and adds tab-level state on top of it: URL and title
 * fields, security and media state, internal UI pages and search entries kept per history index,
 * and a loading flag with a deferred finish notice. Navigation calls such as loadUrl, navigateBack
 * and goToOffset first resolve which engine type the target URL needs; if that differs from the
 * current web tab's type, attachOverlay builds an overlay web tab that takes all further
 * navigation until finishOverlay moves it into tabState. Engine callbacks such as onPageStarted,
 * setActiveState and onTitleChanged update the fields and post events on EventBus. buildState
 * turns the navigation history back into a SavedTab, which the first constructor can restore.
 */
package unnamed;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.opera.android.browser.BrowserFragment;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BrowserTab implements WebTabDelegate, MenuActionListener, PageCallback, TabInterface {
  /**
   * Second web tab of another engine type; while it is non-null, getActiveNavigatorOrDefault sends
   * navigation to it, and setActiveState ignores loading changes.
   */
  WebTab overlay;
  final BrowserFragment fragment;
  private boolean restored;
  private int historyIndex;
  private PlayerState playerState;
  private SecurityState securityState;
  private boolean active;
  boolean loading;
  private NavigationSource lastLoadType;
  private boolean pinned;
  private BillboardBitmap lockHolder;
  private String currentUrl;
  private String url;
  private String pendingUrl;
  private String referrer;
  private String lastTitle;
  String title;
  private String initialUrl;
  private boolean reload;
  boolean needsReload;
  private boolean reloadAfterInstantBack;
  private SearchEntry pendingEntry;
  private SearchEntry activeEntry;
  private PageInfo currentPage;
  /**
   * Each item pairs a PermissionType with a pair of the requesting origin string and a weak
   * reference to its PermissionRequest; showDialogWith appends and showDialog scans them.
   */
  private final List pendingPermissions;
  private final SparseArray attributes;
  /**
   * Internal UI pages keyed by history entry id; obtainPage fills it, copyPages re-keys it,
   * disposePages destroys it.
   */
  SparseArray pages;
  /**
   * Search entries keyed by history entry id, written by recordEntry and read back by activeEntry
   * and buildState.
   */
  SparseArray entries;
  boolean destroyed;
  private long lastActivityTime;
  private static int sIdCounter;
  final TabState tabState;
  /**
   * Set once the LoadingFinished run was requested for the current page; markActivityInternal
   * resets it.
   */
  private boolean loadingFinishedSent;
  private final long loadTimeout;
  private final Handler handler;
  private final Runnable timeoutRunnable;
  /**
   * True while timeoutRunnable is posted on handler, so at most one post is pending at a time.
   */
  boolean loadTimeoutPosted;
  private final int id;

  static {
    // Casting the millisecond clock to int keeps only its low 32 bits; each constructor then takes
    // the next value, so ids count up from there.
    BrowserTab.sIdCounter = (int) System.currentTimeMillis();
  }

  @Override
  public SavedTab getSnapshot() {
    return this.buildState();
  }

  @Override
  public void onAction(final ContextMenuAction contextMenuAction, final MenuTarget menuTarget) {
    this.handleMenuAction(contextMenuAction, (ContextMenuInfo) menuTarget);
  }

  /**
   * Rebuilds a tab from a SavedTab; the saved entry list becomes the history that the new TabState
   * is given.
   */
  public BrowserTab(final BrowserFragment browserFragment, final BrowsingMode browsingMode, final SavedTab savedTab) {
    super();
    this.pages = new SparseArray();
    this.loadTimeout = 10000L;
    this.handler = new Handler();
    this.securityState = SecurityState.UNSECURE;
    this.url = "";
    this.referrer = "";
    this.lastTitle = "";
    this.title = "";
    this.initialUrl = "";
    this.pendingPermissions = new LinkedList();
    this.attributes = new SparseArray();
    this.entries = new SparseArray();
    this.loadingFinishedSent = false;
    this.loadTimeoutPosted = false;
    this.id = BrowserTab.sIdCounter++;
    this.timeoutRunnable = new LoadingFinishedNotifier(this);
    // The current saved entry seeds url, title and the masked initialUrl.
    final SavedEntry currentItem = savedTab.getCurrentEntry();
    this.setInitialUrl(currentItem.url);
    this.setTitle(currentItem.title);
    this.setOriginalUrl(currentItem.url);
    this.fragment = browserFragment;
    this.tabState = new TabState(this, browsingMode, this.createHistory(savedTab));
  }

  /**
   * Wraps an existing web tab, as onTabChanged does for a tab the engine opened.
   */
  public BrowserTab(final BrowserFragment browserFragment, final WebTab webTab) {
    super();
    this.pages = new SparseArray();
    this.loadTimeout = 10000L;
    this.handler = new Handler();
    this.securityState = SecurityState.UNSECURE;
    this.url = "";
    this.referrer = "";
    this.lastTitle = "";
    this.title = "";
    this.initialUrl = "";
    this.pendingPermissions = new LinkedList();
    this.attributes = new SparseArray();
    this.entries = new SparseArray();
    this.loadingFinishedSent = false;
    this.loadTimeoutPosted = false;
    this.id = BrowserTab.sIdCounter++;
    this.timeoutRunnable = new LoadingFinishedNotifier(this);
    this.fragment = browserFragment;
    this.tabState = new TabState(this, webTab);
  }

  /**
   * Creates a fresh web tab of the given browsing mode through the fragment and wraps it.
   */
  public BrowserTab(final BrowserFragment browserFragment, final BrowsingMode browsingMode) {
    this(browserFragment, browserFragment.createWebTab(browsingMode));
  }

  @Override
  public int getId() {
    return this.id;
  }

  @Override
  public void setAttribute(final int n, final Object value) {
    this.attributes.put(n, value);
  }

  @Override
  public Object getAttribute(final int n) {
    return this.attributes.get(n);
  }

  @Override
  public boolean isDestroyed() {
    return this.destroyed;
  }

  @Override
  public WebTab getActiveNavigator() {
    return this.tabState.getWebTab();
  }

  /**
   * Swaps currentPage to the internal page for history index n, or to null for ordinary web URLs.
   * The old page is deactivated only if the tab is active, then unhooked and detached; the new one
   * is hooked, attached, its title announced, and activated when the tab is active. An active tab
   * is shown again even when the page did not change.
   */
  public void setPage(final int n, final String s) {
    final PageInfo obtainPage = this.obtainPage(n, s);
    if (obtainPage != this.currentPage) {
      if (this.currentPage != null) {
        if (this.isActive()) {
          this.currentPage.deactivate();
        }
        this.currentPage.setCallback(null);
        this.currentPage.detach();
        this.currentPage = null;
      }
      if (obtainPage != null) {
        (this.currentPage = obtainPage).setCallback(this);
        this.currentPage.attach();
        this.notifyTitleChanged(this.getTitle());
        if (this.isActive()) {
          this.currentPage.activate();
        }
      }
    }
    if (this.isActive()) {
      this.fragment.showTab(this);
    }
  }

  /**
   * Pages are cached per index: a cached page is returned whatever the URL, and a new one is
   * created only for internal UI URIs, so web URLs with nothing cached give null. When no page
   * source claims the URI, the fragment's default handler builds the page.
   */
  private PageInfo obtainPage(final int n, final String s) {
    final Uri uri = Uri.parse(s);
    PageInfo planePage = (PageInfo) this.pages.get(n);
    if (planePage == null && UrlUtils.isInternalUiUri(uri)) {
      PageSource defaultHandler = this.fragment.getPageSource(uri);
      if (defaultHandler == null) {
        defaultHandler = this.fragment.getDefaultUrlHandler();
        assert defaultHandler != null;
      }
      planePage = defaultHandler.getPageForUri(uri);
      this.pages.put(n, planePage);
      this.fragment.addPlaceholderView(planePage);
    }
    return planePage;
  }

  @Override
  public void onTitleUpdated(final String s) {
    this.notifyTitleChanged(s);
  }

  @Override
  public void onUrlUpdated(final String url) {
    this.url = url;
  }

  @Override
  public void onPause() {
    this.getActiveNavigator().onPause();
  }

  @Override
  public void onResume() {
    this.getActiveNavigator().onResume();
  }

  /**
   * Used for saving: an empty history yields a one-item list holding the last loaded URL, so a tab
   * that never finished a load still keeps its address.
   */
  final MediaList getHistoryOrDefault() {
    MediaList navigationHistory = this.getNavigationHistory();
    if (navigationHistory.getCount() == 0) {
      final String currentUrl = this.currentUrl;
      // An empty history still needs one entry to be saved
      final String s = TextUtils.isEmpty(currentUrl) ? "operaui://default" : currentUrl;
      final MediaListImpl list = new MediaListImpl(0);
      list.addItem(new SimpleMediaInfo(s));
      navigationHistory = list;
    }
    return navigationHistory;
  }

  @Override
  public MediaList getNavigationHistory() {
    // The engine history is wrapped so callers see it through this tab.
    final MediaList c = this.tabState.getNavigationHistory();
    return new NavigationHistoryWrapper(this, c);
  }

  @Override
  public void loadUrl(final String s, final ActionItem actionItem, final NavigationSource lastLoadType) {
    // The trimmed input is kept in currentUrl before resolving, so reload can repeat the exact
    // request if history is empty.
    final String currentUrl = this.currentUrl = s.trim();
    this.lastLoadType = lastLoadType;
    final String resolvedUrl = UrlUtils.applyResolver(currentUrl);
    // reloadCurrentEntry runs only when the resolved URL equals the current one. In that case it
    // reloads the current history entry in place and the rest of this block is skipped. With an
    // empty history a full load happens even for the same URL.
    if (!resolvedUrl.equals(this.url) || !this.reloadCurrentEntry()) {
      // Captures initialUrl before openUrlInNewTab overwrites it, so it can be kept as pendingUrl
      // after the new URL is announced.
      final String initialUrl = this.initialUrl;
      // Only SavedPage loads look up a stored copy; when one exists its file URL becomes the
      // masked initialUrl while the resolved URL still drives the search entry, the event and the
      // actual load.
      final SavedPageContent savedPage = lastLoadType == NavigationSource.SavedPage ? SavedPageManager.getInstance().findPageByKey(resolvedUrl) : null;
      if (savedPage != null) {
        this.openUrlInNewTab(savedPage.getFileUrl(), resolvedUrl);
      } else {
        this.openUrlInNewTab(resolvedUrl, resolvedUrl);
      }
      // openUrlInNewTab cleared pendingUrl; setting it here makes setActiveState pass the earlier
      // URL to openUrlInNewTab again once loading stops.
      this.pendingUrl = initialUrl;
      // Must run before the load so a needed overlay exists and getActiveNavigatorOrDefault hands
      // the URL to the right engine.
      this.updateType(resolvedUrl);
      this.getActiveNavigatorOrDefault().loadUrl(resolvedUrl, actionItem, lastLoadType);
      this.markActivity();
    }
  }

  /**
   * True only for a non-null entry whose URL is an internal UI link.
   */
  private boolean isValidEntry(final MediaInfo mediaInfo) {
    return mediaInfo != null && UrlUtils.isInternalUiLink(mediaInfo.getUrl());
  }

  @Override
  public void navigateBack() {
    // reload is set when the target entry is not an internal UI link, including a null entry when
    // there is no entry one step back; isStopped reports it until onPageStarted or a loading stop
    // clears it.
    this.reload = !this.isValidEntry(this.getEntry(-1));
    this.updateTypeForEntry(-1);
    this.getActiveNavigatorOrDefault().goBack();
  }

  @Override
  public void goToOffset(final int n) {
    // Same rule as navigateBack for an arbitrary offset from the selected entry, for example 2
    // looks two entries forward.
    this.reload = !this.isValidEntry(this.getEntry(n));
    this.updateTypeForEntry(n);
    this.getActiveNavigatorOrDefault().goToOffset(n);
  }

  @Override
  public boolean canGoForward() {
    return this.getActiveNavigatorOrDefault().canGoForward();
  }

  @Override
  public boolean canGoBack() {
    return this.getActiveNavigatorOrDefault().canGoBack();
  }

  @Override
  public boolean canGoToOffset(final int n) {
    return this.getActiveNavigatorOrDefault().canGoToOffset(n);
  }

  @Override
  public void stopLoading() {
    this.getActiveNavigatorOrDefault().stopLoading();
    // Runs the full stop path of setActiveState, which may request the LoadingFinished run and
    // announce a pending URL.
    this.setActiveState(false);
  }

  @Override
  public void findText(final String text) {
    this.getActiveNavigator().findText(text);
  }

  @Override
  public void findNext() {
    this.getActiveNavigator().findNext();
  }

  @Override
  public void findPrevious() {
    this.getActiveNavigator().findPrevious();
  }

  @Override
  public void stopFinding() {
    this.getActiveNavigator().stopFinding();
  }

  @Override
  public void scrollToTop() {
    this.getActiveNavigator().scrollToTop();
  }

  @Override
  public void scrollToBottom() {
    this.getActiveNavigator().scrollToBottom();
  }

  @Override
  public void refreshPreferences() {
    this.getActiveNavigator().refreshPreferences();
  }

  @Override
  public boolean savePage() {
    return this.getActiveNavigator().savePage();
  }

  /**
   * Returns false without doing anything when history is empty; otherwise the engine for the
   * current entry's URL is chosen first, so the reload can move to an overlay.
   */
  private boolean reloadCurrentEntry() {
    boolean b = false;
    if (this.getNavigationHistory().getCount() > 0) {
      this.updateTypeForEntry(0);
      this.getActiveNavigatorOrDefault().reload();
      b = true;
    }
    return b;
  }

  @Override
  public void reload() {
    // With an empty history, falls back to loading currentUrl with the last load type; when
    // currentUrl is null nothing happens.
    if (!this.reloadCurrentEntry() && this.currentUrl != null) {
      this.loadUrl(this.currentUrl, null, this.lastLoadType);
    }
  }

  @Override
  public void runWhenReady(final PageLoadCallback pageLoadCallback, final LoadState runCondition) {
    this.tabState.runWhenReady(pageLoadCallback, runCondition);
  }

  @Override
  public void runWhenReady(final PageLoadCallback pageLoadCallback, final LoadState runCondition, final Runnable runnable, final int n) {
    this.tabState.runWhenReady(pageLoadCallback, runCondition, runnable, n);
  }

  /**
   * With an internal page shown, Lazy runs the callback lazily and every other condition waits for
   * that page to load; otherwise the web tab is asked for a bitmap under the same condition.
   */
  void scheduleLoad(final PageLoadCallback pageLoadCallback, final LoadState runCondition) {
    final LoadCallbackWrapper loadCallbackWrapper = new LoadCallbackWrapper(this, pageLoadCallback);
    if (this.currentPage != null) {
      switch (runCondition) {
        case Lazy: {
          this.currentPage.runLazily(loadCallbackWrapper);
          break;
        }
        default: {
          this.currentPage.runWhenLoaded(loadCallbackWrapper);
          break;
        }
      }
    } else {
      this.getActiveNavigator().requestBitmap(loadCallbackWrapper, runCondition);
    }
  }

  @Override
  public void addListener(final CompletionHandler completionHandler) {
    this.getActiveNavigator().requestFrameCallback(completionHandler);
  }

  @Override
  public void setCovered(final boolean covered) {
    this.getActiveNavigator().setCovered(covered);
  }

  /**
   * Cancels any pending finish timeout and marks the tab destroyed before tearing down tabState,
   * any overlay and every cached page.
   */
  @Override
  public void onDestroy() {
    this.markActivityInternal();
    this.destroyed = true;
    this.tabState.destroy();
    if (this.overlay != null) {
      this.overlay.destroy();
    }
    this.disposePages();
  }

  /**
   * Each cached page is destroyed, then the map is emptied, so later obtainPage calls build new
   * pages.
   */
  private void disposePages() {
    for (int i = 0; i < this.pages.size(); ++i) {
      ((PageInfo) this.pages.valueAt(i)).destroy();
    }
    this.pages.clear();
  }

  @Override
  public void openOverride(final String s) {
    this.getActiveNavigator().setUserAgent(s);
  }

  @Override
  public void onStart() {
    this.getActiveNavigator().onStart();
  }

  @Override
  public void onStop() {
    this.getActiveNavigator().onStop();
  }

  @Override
  public void onLowMemory() {
    this.getActiveNavigator().clearCache();
  }

  @Override
  public void pause() {
    this.tabState.pause();
  }

  /**
   * Pauses the web tab and then every cached internal page.
   */
  final void pauseAll() {
    this.getActiveNavigator().pause();
    for (int i = 0; i < this.pages.size(); ++i) {
      ((PageInfo) this.pages.valueAt(i)).pause();
    }
  }

  @Override
  public void resume() {
    this.tabState.resume();
  }

  /**
   * Resumes the web tab and every cached internal page, mirroring pauseAll.
   */
  final void resumeAll() {
    this.getActiveNavigator().resume();
    for (int i = 0; i < this.pages.size(); ++i) {
      ((PageInfo) this.pages.valueAt(i)).resume();
    }
  }

  @Override
  public void onAttached() {
    this.getActiveNavigator().restoreState();
  }

  @Override
  public void onDetached() {
    this.getActiveNavigator().saveState();
  }

  @Override
  public BaseContextMenu createContextMenu(final MenuActionListener menuActionListener) {
    return this.getActiveNavigator().createContextMenu(menuActionListener);
  }

  @Override
  public EngineType getType() {
    return this.getActiveNavigator().getType();
  }

  @Override
  public BrowsingMode getMode() {
    return this.tabState.getMode();
  }

  @Override
  public void restore() {
    this.tabState.restore();
  }

  @Override
  public void evaluateJavaScript(final String s, final JavaScriptResultHandler javaScriptResultHandler) {
    this.getActiveNavigator().evaluateJavaScript(s, javaScriptResultHandler);
  }

  /**
   * The web tab hears the new state before the current page is activated or deactivated.
   */
  @Override
  public void setActive(final boolean active) {
    this.active = active;
    this.getActiveNavigator().setActive(active);
    if (active) {
      this.onActivated();
    } else {
      this.onDeactivated();
    }
  }

  /**
   * Stamps the activity time, activates the shown internal page and posts a mode event.
   */
  private void onActivated() {
    this.markActivity();
    if (this.currentPage != null) {
      this.currentPage.activate();
    }
    this.notifyModeChanged();
  }

  private void onDeactivated() {
    if (this.currentPage != null) {
      this.currentPage.deactivate();
    }
  }

  @Override
  public PageInfo getCurrentPage() {
    return this.currentPage;
  }

  @Override
  public boolean canNavigate() {
    // False while a restored page is shown, while an internal page is shown, or once the web tab
    // reports a crash.
    return !this.restored && this.currentPage == null && !this.getActiveNavigator().isCrashed();
  }

  @Override
  public boolean isActive() {
    return this.active;
  }

  @Override
  public SecurityState getSecurityState() {
    return this.securityState;
  }

  @Override
  public boolean hasLoadableUrl() {
    // False when url or initialUrl is empty, when url is an internal UI address, or when the page
    // is secure.
    return !TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(this.initialUrl) && !UrlUtils.isOperaUi(this.url) && !this.isSecure();
  }

  @Override
  public String getUrl() {
    return this.url;
  }

  /**
   * Writes the url field read by getUrl, turning null into an empty string.
   */
  private void setInitialUrl(final String s) {
    String url;
    if (s == null) {
      url = "";
    } else {
      url = s;
    }
    this.url = url;
  }

  private void setReferrer(final String s) {
    String referrer;
    if (s == null) {
      referrer = "";
    } else {
      referrer = s;
    }
    this.referrer = referrer;
  }

  @Override
  public String getLastTitle() {
    return this.lastTitle;
  }

  private void setLastTitle(final String s) {
    String lastTitle;
    if (s == null) {
      lastTitle = "";
    } else {
      lastTitle = s;
    }
    this.lastTitle = lastTitle;
  }

  @Override
  public String getInitialUrl() {
    return this.initialUrl;
  }

  /**
   * Stores the address in initialUrl with its user info masked; null becomes empty.
   */
  private void setOriginalUrl(final String s) {
    String maskUserInfo;
    if (s != null) {
      maskUserInfo = UrlUtils.maskUserInfo(s);
    } else {
      maskUserInfo = "";
    }
    this.initialUrl = maskUserInfo;
  }

  @Override
  public NavigationSource getNavigationType() {
    return this.lastLoadType;
  }

  @Override
  public TabInterface getCurrentTab() {
    return this;
  }

  @Override
  public String getTitle() {
    String title;
    // An internal page supplies its own title; otherwise the title last set by the engine is used.
    if (this.currentPage != null) {
      title = this.currentPage.getTitle();
    } else {
      title = this.title;
    }
    return title;
  }

  /**
   * Falls back to the normalized initialUrl when the title is empty.
   */
  @Override
  public String getDisplayTitle() {
    String initialUrl = this.getTitle();
    if (TextUtils.isEmpty(initialUrl)) {
      initialUrl = UrlUtils.normalize(this.getInitialUrl());
    }
    return initialUrl;
  }

  private void setTitle(final String s) {
    String title;
    if (s == null) {
      title = "";
    } else {
      title = s;
    }
    this.title = title;
  }

  @Override
  public PlayerState getPlayerState() {
    PlayerState playerState;
    // A tab that never got a play state update reports INACTIVE.
    if (this.playerState == null) {
      playerState = PlayerState.INACTIVE;
    } else {
      playerState = this.playerState;
    }
    return playerState;
  }

  @Override
  public boolean isPinned() {
    return this.pinned;
  }

  @Override
  public BillboardBitmap getBillboard() {
    return this.lockHolder;
  }

  /**
   * Keeps a hold count on the bitmap: when a different bitmap arrives, the old one is released and
   * the new one acquired, while setting the same one again changes no count. The thumbnail event
   * is posted only for a non-null bitmap with b set, and b2 is passed along in it.
   */
  @Override
  public void setBillboard(final BillboardBitmap lock, final boolean b, final boolean b2) {
    if (lock != this.lockHolder) {
      if (this.lockHolder != null) {
        this.lockHolder.release();
      }
      if (lock != null) {
        lock.acquire();
      }
    }
    this.lockHolder = lock;
    if (lock != null && b) {
      this.notifyTabChanged(b2);
    }
  }

  @Override
  public void onScaleChanged(final int n, final float n2, final int n3) {
    this.fragment.onScroll(this, n, n2, n3);
  }

  /**
   * Clears pendingUrl, stores s masked as initialUrl, updates the active search entry from s and
   * s2, and announces the masked URL with s2.
   */
  @Override
  public void openUrlInNewTab(final String s, final String s2) {
    this.pendingUrl = null;
    this.setOriginalUrl(s);
    this.prepareEntry(s, s2);
    this.notifyUrlLoaded(this.initialUrl, s2);
  }

  @Override
  public void onTitleChanged(final String title) {
    this.setTitle(title);
    this.notifyTitleChanged(this.getTitle());
  }

  @Override
  public void clearHistory() {
    this.notifyStateChanged();
  }

  /**
   * Parameters arrive as history index, page URL, referrer, last title, title and the restored and
   * user-navigation flags.
   */
  @Override
  public void onPageStarted(final int historyIndex, final String initialUrl, final String initialUrl2, final String initialUrl3, final String s, final boolean restored, final boolean userNavigation) {
    // The remembered load type survives only when the started URL matches currentUrl, either the
    // page URL or the referrer argument.
    if (this.lastLoadType != null && !TextUtils.equals(this.currentUrl, initialUrl) && !TextUtils.equals(this.currentUrl, initialUrl2)) {
      this.lastLoadType = null;
    }
    // Read before historyIndex changes, so recordEntry gets the search entry of the previous
    // history index.
    final SearchEntry activeEntry = this.activeEntry();
    this.reload = false;
    this.historyIndex = historyIndex;
    this.setInitialUrl(initialUrl);
    this.setReferrer(initialUrl2);
    this.setLastTitle(initialUrl3);
    this.setTitle(s);
    this.restored = restored;
    this.recordEntry(historyIndex, initialUrl, initialUrl2, activeEntry);
    // Uses the url just set, so the internal page for this index is picked from the new address.
    this.setPage(historyIndex, this.getUrl());
    this.notifyPageStarted(userNavigation);
    this.notifyTitleChanged(this.getTitle());
    this.notifyStateChanged();
    // A new page start cancels any pending finish timeout and allows a new LoadingFinished run.
    this.markActivityInternal();
  }

  private void markActivityInternal() {
    this.loadingFinishedSent = false;
    if (this.loadTimeoutPosted) {
      this.loadTimeoutPosted = false;
      this.handler.removeCallbacks(this.timeoutRunnable);
    }
  }

  /**
   * Runs only when the loading flag actually changes, and only while no overlay is attached; with
   * an overlay the flag stays as it was. When loading stops outside power saving, the first stop
   * asks tabState to run at LoadingFinished. Later stops post timeoutRunnable after 10 seconds,
   * with at most one post pending. markActivityInternal resets both flags and cancels the post.
   */
  @Override
  public void setActiveState(final boolean loading) {
    if (this.loading != loading) {
      if (!loading) {
        // Stopping clears the flag isStopped reports, even when an overlay blocks the rest.
        this.reload = false;
      }
      if (this.overlay == null) {
        // The outer check already ensures this.loading differs from the new value; it is updated
        // only below.
        if (!loading && this.loading && !SettingsManager.getInstance().isPowerSaving()) {
          if (this.loadingFinishedSent) {
            if (!this.loadTimeoutPosted) {
              this.loadTimeoutPosted = true;
              this.handler.postDelayed(this.timeoutRunnable, 10000L);
            }
          } else {
            this.loadingFinishedSent = true;
            // A null callback with LoadingFinished asks tabState to run its own finish handling.
            this.tabState.runWhenReady(null, LoadState.LoadingFinished);
          }
        }
        this.loading = loading;
        this.notifyLoadingChanged(loading);
        // A URL deferred in pendingUrl is announced only once the tab stops loading;
        // openUrlInNewTab clears pendingUrl again.
        if (!loading && this.pendingUrl != null) {
          this.openUrlInNewTab(this.pendingUrl, "");
        }
      }
    }
  }

  @Override
  public void onSecurityStateChanged(final SecurityState securityState) {
    // With assertions off a null state is stored as is, and isSecure then reports false.
    assert securityState != null;
    this.securityState = securityState;
    this.notifySecurityChanged(securityState);
  }

  @Override
  public void onNavigation(final PlayerState playerState) {
    // Stores the new media state, which getPlayerState reports, and tells the fragment.
    this.playerState = playerState;
    this.fragment.onMediaStateChanged(this);
  }

  @Override
  public void setFullscreen(final boolean pinned) {
    this.pinned = pinned;
    this.fragment.onMediaStateChanged(this);
  }

  @Override
  public void onTabChanged(final WebTab webTab, final boolean b) {
    // A web tab opened by the engine gets its own BrowserTab, inserted by the fragment relative to
    // this one.
    this.fragment.insertTab(this, new BrowserTab(this.fragment, webTab), b);
  }

  @Override
  public void requestClose() {
    EventBus.post(new CloseTabRequestEvent(this));
  }

  @Override
  public void onHide() {
    // If no tab or this tab is current, this tab is selected; otherwise a pair of the current tab
    // and this one is posted.
    final TabInterface currentTab = this.fragment.getCurrentTab();
    if (currentTab == null || currentTab == this) {
      this.fragment.selectTab(this);
    } else {
      EventBus.post(new TabPair(currentTab, this));
    }
  }

  @Override
  public boolean canHandle(final String s) {
    return true;
  }

  @Override
  public boolean shouldShowContextMenu(final ContextMenuInfo contextMenuInfo) {
    return this.fragment.showLinkContextMenu(this, contextMenuInfo);
  }

  @Override
  public void attachTab(final MenuInfo menuInfo) {
    this.fragment.showContextMenu(this, menuInfo);
  }

  @Override
  public void detachTab(final MenuInfo menuInfo) {
    this.fragment.updateContextMenu(this, menuInfo);
  }

  @Override
  public void onSelectTab() {
    this.fragment.endSession();
  }

  @Override
  public void openUrlWith(final String s, final String s2, final OnResultListener onResultListener) {
    // Only the tab the user sees may open the file chooser; for inactive tabs the request gets no
    // callback here.
    if (this.isActive()) {
      this.fragment.openFileChooser(s, s2, onResultListener);
    }
  }

  @Override
  public void showConfirmDialog(final DialogResultListener resultListener, final boolean b, final String s, final String s2) {
    this.fragment.queueDialog(this, JsDialogFactory.createConfirmDialog(resultListener, b, s, s2));
  }

  @Override
  public void showPromptDialog(final DialogResultListener resultListener, final boolean b, final String s, final String s2, final String s3) {
    this.fragment.queueDialog(this, JsDialogFactory.createTripleButtonDialog(resultListener, b, s, s2, s3));
  }

  @Override
  public void showBeforeUnloadDialog(final DialogResultListener resultListener, final boolean b, final String s, final boolean b2) {
    this.fragment.queueDialog(this, JsDialogFactory.createBeforeUnloadDialog(resultListener, b, s, b2));
  }

  @Override
  public void showAlertDialog(final DialogResultListener resultListener, final boolean b, final String s, final String s2) {
    this.fragment.queueDialog(this, JsDialogFactory.createAlertDialog(resultListener, b, s, s2));
  }

  @Override
  public void onLoadingChanged(final boolean b, final String s) {
    this.fragment.completeDialog(b, s);
  }

  @Override
  public void cancelDialogs() {
    this.fragment.dismissDialogsFor(this, true);
  }

  @Override
  public void setTabListener(final DialogFactory dialogFactory) {
    this.fragment.queueDialog(this, dialogFactory);
  }

  /**
   * Decides a permission from stored lists before asking. Geolocation is ignored when the
   * geolocation setting is off; the other handled types are always considered. An origin in the
   * allow list is allowed before the deny list is checked, so an origin in both is allowed. Quota
   * requests have no lists and always get a dialog. Example: user media from an origin in
   * user_media_deny_list is denied at once.
   */
  @Override
  public void showDialogWith(final PermissionType s, final String s2, final PermissionCallback permissionCallback) {
    final SettingsManager2 settings = SettingsManager.getInstance();
    int geolocation_permission_dialog_title = 0;
    int message = 0;
    String s3 = null;
    boolean b = true;
    switch (s) {
      case QuotaPermission: {
        b = true;
        s3 = null;
        geolocation_permission_dialog_title = ResourceIds2.quota_permission_dialog_title;
        message = ResourceIds2.quota_permission_dialog_message;
        break;
      }
      case UserMediaPermission: {
        geolocation_permission_dialog_title = ResourceIds2.user_media_dialog_title;
        message = ResourceIds2.user_media_dialog_message;
        s3 = "user_media_allow_list";
        b = true;
        break;
      }
      case GeolocationPermission: {
        geolocation_permission_dialog_title = ResourceIds2.geolocation_permission_dialog_title;
        message = ResourceIds2.geolocation_permission_dialog_message;
        s3 = "geolocation_allow_list";
        b = settings.getBoolean("geolocation");
        break;
      }
    }
    String s4 = null;
    switch (s) {
      case GeolocationPermission: {
        s4 = "geolocation_deny_list";
        break;
      }
      case UserMediaPermission: {
        s4 = "user_media_deny_list";
        break;
      }
    }
    if (b) {
      if (s3 != null && settings.getStringSet(s3).contains(s2)) {
        permissionCallback.allow();
      } else if (s4 != null && settings.getStringSet(s4).contains(s2)) {
        permissionCallback.deny();
      } else {
        final PermissionRequest permissionRequest = new PermissionRequest(geolocation_permission_dialog_title, message, s2, s3, s4, permissionCallback);
        // Recorded so showDialog can later find and cancel the dialog by type and origin; the weak
        // reference does not keep the request alive.
        this.pendingPermissions.add(new Pair(s, new Pair(s2, new WeakReference(permissionRequest))));
        this.setTabListener(permissionRequest);
      }
    } else {
      permissionCallback.ignore();
    }
  }

  @Override
  public void openUrlWithChoices(final String s, final String s2, final List list, final ChoiceCallback choiceCallback) {
    this.setTabListener(new ChoiceRequest(s, list, choiceCallback));
  }

  public void removePopup(final DialogFactory dialogFactory) {
    this.fragment.cancelDialog(dialogFactory);
  }

  @Override
  public void showTabs() {
    BrowserFragment.setTabsVisible(this.fragment, true);
  }

  @Override
  public void showDialog(final PermissionType permissionType, final String s) {
    // Every still-reachable request with the same type (compared by identity) and equal origin
    // string is cancelled.
    for (final Pair pair : (List<Pair>) this.pendingPermissions) {
      final DialogFactory request = (DialogFactory) ((WeakReference) ((Pair) pair.second).second).get();
      if (request != null && pair.first == permissionType && ((String) ((Pair) pair.second).first).equals(s)) {
        this.removePopup(request);
      }
    }
  }

  /**
   * b means the new tab opens in the foreground; any tab disposition other than FOREGROUND opens
   * it in the background and posts a keyboard event first.
   */
  public void handleMenuAction(final ContextMenuAction contextMenuAction, final ContextMenuInfo contextMenuInfo) {
    boolean b = true;
    switch (contextMenuAction) {
      case OPEN_IMAGE: {
        this.fragment.openLinkInNewTab(this, contextMenuInfo.getSrcUrl(), NavigationSource.Link, true);
        break;
      }
      case OPEN_IN_NEW_TAB:
      case OPEN_IN_PRIVATE_TAB: {
        if (SettingsManager.getInstance().getTabDisposition() != TabDisposition.FOREGROUND) {
          b = false;
          EventBus.post(new KeyboardEvent());
        }
        BrowsingMode mode = this.getMode();
        // A private-tab request overrides the current mode; otherwise the new tab inherits this
        // tab's mode.
        if (contextMenuAction == ContextMenuAction.OPEN_IN_PRIVATE_TAB) {
          mode = BrowsingMode.Private;
        }
        this.fragment.openTabAfter(mode, this, b, contextMenuInfo.getLinkUrl(), NavigationSource.Link, null);
        break;
      }
      case COPY_LINK: {
        ClipboardHelper.setClipText(contextMenuInfo.getLinkUrl());
        break;
      }
      case CUT: {
        this.getActiveNavigator().cut();
        break;
      }
      case PASTE: {
        // Paste and word selection act at the center of the hit rectangle.
        final Rect hitRect = contextMenuInfo.getBounds();
        this.getActiveNavigator().paste(hitRect.centerX(), hitRect.centerY());
        break;
      }
      case SAVE_LINK: {
        this.getActiveNavigator().saveUrl(contextMenuInfo.getLinkUrl(), contextMenuInfo.getReferrer());
        break;
      }
      case SAVE_URL: {
        this.getActiveNavigator().saveUrl(contextMenuInfo.getSrcUrl(), contextMenuInfo.getReferrer());
        break;
      }
      case SELECT_TEXT: {
        final Rect hitRect = contextMenuInfo.getBounds();
        this.getActiveNavigator().selectWord(hitRect.centerX(), hitRect.centerY());
        break;
      }
      case ADD_SEARCH_ENGINE: {
        EventBus.post(new AddSearchEngineEvent(contextMenuInfo.getSearchEngineUrl(), this.getTitle()));
        break;
      }
      default: {
        break;
      }
    }
  }

  private void notifyTabChanged(final boolean b) {
    EventBus.post(new ThumbnailDirtyEvent(this, b));
  }

  private void notifyModeChanged() {
    EventBus.post(new PlainTabWrapper(this));
  }

  private void notifyUrlLoaded(final String s, final String s2) {
    EventBus.post(new UrlEvent(this, s, s2));
  }

  private void notifyLoadingChanged(final boolean b) {
    EventBus.post(new TabLoadingChangedEvent(this, b));
  }

  private void notifySecurityChanged(final SecurityState securityState) {
    EventBus.post(new TabSecurityEvent(this, securityState));
  }

  private void notifyTitleChanged(final String s) {
    EventBus.post(new TabTitleChangedEvent(this, s));
  }

  private void notifyPageStarted(final boolean userNavigation) {
    EventBus.post(new PageStartedEvent(this, userNavigation));
  }

  final void notifyStateChanged() {
    EventBus.post(new StateEvent(this));
  }

  private void notifyFocus(final TabInterface tabInterface, final BitmapRef bitmapRef) {
    EventBus.post(new FocusEvent(this, bitmapRef));
  }

  /**
   * Saves only playable entries while keeping the per-group counts consistent. The group counts
   * are cloned, or a single group of all entries is used. Example: counts {2,1} over three entries
   * where the second is not playable gives counts {1,1}; if instead the third is not playable, its
   * group reaches zero and counts becomes {2}. Returns null when no entry is kept.
   */
  public SavedTab buildState() {
    final MediaList history = this.getHistoryOrDefault();
    final int a = history.getCount();
    final SavedTab tabSnapshotData = new SavedTab();
    tabSnapshotData.entries = new ArrayList();
    tabSnapshotData.currentIndex = history.getSelectedIndex();
    final MediaList c = this.tabState.getNavigationHistory();
    int[] array;
    if (c instanceof NavigationHistoryData) {
      array = ((NavigationHistoryData) c).getEntryCounts();
    } else {
      array = null;
    }
    if (array != null) {
      array = array.clone();
    } else {
      array = new int[] {
        a
      };
    }
    int length = array.length;
    int n = 0;
    for (int i = 0; i < array.length; ++i) {
      final int n2 = array[i];
      int j = 0;
      while (j < n2) {
        final MediaInfo mediaInfo = history.getItem(n);
        if (mediaInfo.isPlayable()) {
          final SearchEntry searchEntry = (SearchEntry) this.entries.get(mediaInfo.getMediaType());
          tabSnapshotData.entries.add(new SavedEntry(mediaInfo.getUrl(), mediaInfo.getTitle(), mediaInfo.getDescription(), mediaInfo.getThumbnail(), searchEntry));
        } else {
          // Entries that are not kept shrink their group; empty groups are dropped
          --array[i];
          if (array[i] <= 0) {
            --length;
          }
        }
        // Maps the selected index to its position among kept entries; if the selected entry is
        // dropped, the last kept entry before it is used, and a negative index becomes the first
        // kept entry.
        if (tabSnapshotData.currentIndex == n || tabSnapshotData.currentIndex < 0) {
          tabSnapshotData.currentIndex = tabSnapshotData.entries.size() - 1;
        }
        ++n;
        ++j;
      }
    }
    SavedTab tabSnapshotData2;
    if (tabSnapshotData.entries.size() == 0) {
      tabSnapshotData2 = null;
    } else {
      // length already excludes groups that reached zero, so only positive counts are copied in
      // order.
      tabSnapshotData.counts = new int[length];
      int k = 0;
      int n4 = 0;
      while (k < array.length) {
        final int n5 = array[k];
        if (n5 > 0) {
          tabSnapshotData.counts[n4++] = n5;
        }
        ++k;
      }
      tabSnapshotData2 = tabSnapshotData;
    }
    return tabSnapshotData2;
  }

  /**
   * The saved entry list becomes the starting history of the new tab.
   */
  private MediaList createHistory(final SavedTab tabSnapshotData) {
    final int size = tabSnapshotData.entries.size();
    return new TabSource(this, size, tabSnapshotData);
  }

  @Override
  public boolean isLoading() {
    return this.loading;
  }

  @Override
  public boolean isSecure() {
    return this.securityState == SecurityState.SECURE;
  }

  /**
   * Returning true means the load is taken over here. Without a tab bar, debug zero-rating pages
   * and blocked OBML pages are taken over at once. Otherwise the URL handler is tried only when b
   * or b3 is set, and takes over when it handles the URL. If it does not, b false lets the load
   * proceed; with b set the engine type is recomputed, and if an overlay exists the navigation is
   * reposted to it and taken over.
   */
  @Override
  public boolean shouldOverrideLoad(final String s, final ActionItem actionItem, final boolean b, final boolean b2, final boolean b3) {
    boolean b4 = true;
    if (!this.fragment.isTabBarVisible()) {
      if (UrlUtils.isDebugZeroRatingPage(s)) {
        return b4;
      }
      if (this.getType() == EngineType.OBML) {
        final ObmlPage parse = ObmlPage.parse(s);
        if (parse != null && parse.isBlocked()) {
          return b4;
        }
      }
    }
    if (!b && !b3 || !UriIntentHandler.handleWebUrl(s)) {
      if (!b) {
        b4 = false;
      } else {
        this.updateType(s);
        if (this.overlay != null) {
          new Handler().post(new NavigateRunnable(this, s, actionItem));
        } else {
          b4 = false;
        }
      }
    }
    return b4;
  }

  /**
   * The overlay, when present, receives navigation in place of the tab's own web tab.
   */
  private WebTab getActiveNavigatorOrDefault() {
    WebTab overlay;
    if (this.overlay != null) {
      overlay = this.overlay;
    } else {
      overlay = this.getActiveNavigator();
    }
    return overlay;
  }

  /**
   * Any earlier overlay is destroyed first. The new one starts from the current history and gets a
   * delegate that reports back to this tab, and pages and search entries are re-keyed to its
   * history ids.
   */
  private void attachOverlay(final EngineType engineType) {
    if (this.overlay != null) {
      this.detachOverlay();
    }
    final MediaList navigationHistory = this.getActiveNavigator().getNavigationHistory();
    (this.overlay = this.fragment.createWebTabOfType(engineType, this.getMode())).setNavigationHistory(navigationHistory);
    this.overlay.setDelegate(new BrowserViewDelegateImpl(this));
    this.copyPages(navigationHistory, this.overlay.getNavigationHistory());
  }

  /**
   * Re-keys by position: the item at index i in the old list maps to the item at index i in the
   * new one, so both lists must line up. Items whose ids have no page or entry are skipped, and
   * the maps are replaced as a whole.
   */
  private void copyPages(final MediaList list, final MediaList list2) {
    final SparseArray pages = new SparseArray();
    final SparseArray entries = new SparseArray();
    for (int i = 0; i < list.getCount(); ++i) {
      final MediaInfo mediaInfo = list.getItem(i);
      final PageInfo obtainPage = this.obtainPage(mediaInfo.getMediaType(), mediaInfo.getUrl());
      if (obtainPage != null) {
        pages.put(list2.getItem(i).getMediaType(), obtainPage);
      }
      final SearchEntry searchEntry = (SearchEntry) this.entries.get(mediaInfo.getMediaType());
      if (searchEntry != null) {
        entries.put(list2.getItem(i).getMediaType(), searchEntry);
      }
    }
    this.pages = pages;
    this.entries = entries;
  }

  /**
   * The overlay becomes the tab's web tab; for an active tab the old view is deactivated before
   * the new one is activated and shown. The old web tab is destroyed only after the swap.
   */
  final void finishOverlay() {
    final WebTab activeNavigator = this.getActiveNavigator();
    this.tabState.replaceWebTab(this.overlay);
    this.overlay = null;
    if (this.isActive()) {
      activeNavigator.setActive(false);
      this.getActiveNavigator().setActive(true);
      this.fragment.showTab(this);
    }
    this.onSelectTab();
    activeNavigator.destroy();
    this.fragment.releaseTab(this);
  }

  /**
   * Checked in order: internal UI URLs keep tabState's engine; saved pages use their stored
   * engine; opera: and ftp: URLs go to OBML when the default engine is Webview; with no configured
   * default the current type is used. Otherwise the configured default stays for opera: URLs, file
   * URLs, loopback hosts and private IPv4 hosts; other URLs may switch to OBML or to the
   * fragment's type.
   */
  final EngineType resolveType(final String s) {
    EngineType engineType;
    if (UrlUtils.isOperaUi(s)) {
      engineType = this.tabState.getEngineType();
    } else {
      final SavedPageContent pageByKey = SavedPageManager.getInstance().findPageByKey(s);
      if (pageByKey != null) {
        engineType = pageByKey.getEngineType();
      } else if (this.isWebviewSpecialUrl(s)) {
        engineType = EngineType.OBML;
      } else {
        engineType = AppConfig.defaultEngine;
        if (engineType == null) {
          engineType = BrowserTypes.currentType();
        } else if (!this.isOperaUrl(s)) {
          final URL url = UrlUtils.toUrl(s);
          if (url == null || !this.isFileUrl(url) && !this.isLocalUrl(url) && !UrlUtils.isPrivateIpv4(url.getHost())) {
            final EngineType browserType2 = this.fragment.getBrowserType();
            if (browserType2 != EngineType.OBML) {
              final ObmlPage parse = ObmlPage.parse(s);
              // A parsed OBML page gets OBML unless it is blocked while the tab bar is hidden.
              if (parse != null && (this.fragment.isTabBarVisible() || !parse.isBlocked())) {
                return EngineType.OBML;
              }
            }
            // The fragment's type replaces the default unless that type is OBML and NativeBridge.a
            // returns true for the URL.
            if (browserType2 != EngineType.OBML || !NativeBridge.a(s)) {
              engineType = browserType2;
            }
          }
        }
      }
    }
    return engineType;
  }

  private boolean isFileUrl(final URL url) {
    return url.getProtocol().equals("file");
  }

  private boolean isFtpUrl(final String s) {
    return s.startsWith("ftp:");
  }

  private boolean isLocalUrl(final URL url) {
    return url.getHost().equals("127.0.0.1") || url.getHost().equals("localhost");
  }

  private boolean isOperaUrl(final String s) {
    return s.startsWith("opera:");
  }

  private boolean isWebviewSpecialUrl(final String s) {
    return AppConfig.defaultEngine == EngineType.Webview && (this.isOperaUrl(s) || this.isFtpUrl(s));
  }

  private void updateType(final String s) {
    final EngineType resolveType = this.resolveType(s);
    // Compared with the tab's own web tab rather than the overlay, so a call while an overlay is
    // attached replaces that overlay whenever the type differs from the base tab.
    if (resolveType != this.getType()) {
      this.attachOverlay(resolveType);
    }
  }

  /**
   * The offset is relative to the selected entry, for example -1 for the previous one; outside the
   * history the result is null.
   */
  private MediaInfo getEntry(final int n) {
    final MediaList navigationHistory = this.getActiveNavigator().getNavigationHistory();
    final int n2 = navigationHistory.getSelectedIndex() + n;
    MediaInfo mediaInfo = null;
    if (n2 >= 0 && n2 < navigationHistory.getCount()) {
      mediaInfo = this.getActiveNavigator().getNavigationHistory().getItem(n2);
    } else {
      assert false;
    }
    return mediaInfo;
  }

  private void updateTypeForEntry(final int n) {
    final MediaInfo entry = this.getEntry(n);
    if (entry != null) {
      this.updateType(entry.getUrl());
    }
  }

  /**
   * The field is cleared before destroying the overlay, and listeners are then told loading
   * stopped.
   */
  private void detachOverlay() {
    final WebTab overlay = this.overlay;
    this.overlay = null;
    overlay.destroy();
    this.notifyLoadingChanged(false);
  }

  @Override
  public void setVisible(final boolean fullscreen) {
    this.fragment.setFullscreen(fullscreen);
  }

  @Override
  public boolean isFullscreen() {
    return this.active && this.fragment.isFullscreen();
  }

  @Override
  public boolean isStopped() {
    // Reports the reload flag set by navigateBack and goToOffset.
    return this.reload;
  }

  @Override
  public void setScrollMode(final ScrollMode scrollMode, final boolean b) {
    assert this.active;
    this.tabState.getWebTab().setScrollMode(scrollMode, b);
  }

  @Override
  public void hideUi() {
    assert this.active;
    this.getActiveNavigator().closeMenus();
  }

  @Override
  public void onTrimLevel(final TrimLevel trimLevel, final boolean b, final boolean b2) {
    // Inactive tabs drop their thumbnail bitmap under trim levels of IMPORTANT or above.
    if (!this.isActive() && trimLevel.isAtLeast(TrimLevel.IMPORTANT) && this.lockHolder != null) {
      this.lockHolder.release();
      this.lockHolder = null;
    }
  }

  @Override
  public void close() {
    // Stops the loading state first; tabState is closed only for an inactive tab.
    if (this.isLoading()) {
      this.setActiveState(false);
    }
    if (!this.active) {
      this.tabState.close();
    }
  }

  public int getHistorySize() {
    return this.tabState.getHistorySize();
  }

  public int getBackCount() {
    int n;
    // An active tab excludes one history entry from the count.
    if (this.isActive()) {
      n = this.getHistorySize() - 1;
    } else {
      n = this.getHistorySize();
    }
    return n;
  }

  public void trimHistory() {
    this.tabState.trimHistory();
  }

  private void markActivity() {
    this.lastActivityTime = System.currentTimeMillis();
  }

  public long getLastActivityTime() {
    return this.lastActivityTime;
  }

  @Override
  public void loadSearch(final String s, final boolean b) {
    // When b is set and the current entry uses the default engine, its query is replaced;
    // otherwise a new entry is built from the engine's URL template.
    final SearchEntry activeEntry = this.activeEntry();
    final SearchEngine defaultEngine = SearchEngineManager.getInstance().getDefaultEngine();
    SearchEntry pendingEntry;
    if (b && activeEntry != null && activeEntry.getEngine().equals(defaultEngine)) {
      pendingEntry = activeEntry.withQuery(s);
    } else {
      pendingEntry = SearchEntry.create(defaultEngine, defaultEngine.getUrlTemplate(), s);
    }
    this.pendingEntry = pendingEntry;
    if (this.pendingEntry != null) {
      // pendingEntry is consumed later by prepareEntry and recordEntry; toUrl receives true
      // outside private mode.
      this.loadUrl(this.pendingEntry.toUrl(this.getMode() != BrowsingMode.Private), null, NavigationSource.SearchQuery);
    }
  }

  /**
   * The active entry is derived from the previous one only when no search is pending; a pending
   * search takes over; otherwise the tab has no active entry.
   */
  private void prepareEntry(final String s, final String s2) {
    final SearchEntry activeEntry = this.activeEntry();
    if (this.pendingEntry == null && activeEntry != null) {
      this.activeEntry = activeEntry.derive(s2, s);
    } else if (this.pendingEntry != null) {
      this.activeEntry = this.pendingEntry;
    } else {
      this.activeEntry = null;
    }
  }

  /**
   * Without a pending search, an entry carried from the previous index is derived for the new URL
   * and referrer; any pending entry is then stored under index n and cleared.
   */
  private void recordEntry(final int n, final String s, final String s2, final SearchEntry pendingEntry) {
    if (this.pendingEntry == null && pendingEntry != null) {
      this.pendingEntry = pendingEntry.derive(s2, s);
    }
    if (this.pendingEntry != null) {
      this.entries.put(n, this.pendingEntry);
      this.pendingEntry = null;
    }
    this.activeEntry = this.activeEntry();
  }

  @Override
  public SearchEntry getPendingEntry() {
    SearchEntry activeEntry;
    if (SearchEntry.isEmpty(this.activeEntry)) {
      activeEntry = null;
    } else {
      activeEntry = this.activeEntry;
    }
    return activeEntry;
  }

  /**
   * Reads the entry for historyIndex and removes an empty one from the map, so empty entries never
   * reach callers.
   */
  private SearchEntry activeEntry() {
    SearchEntry searchEntry = (SearchEntry) this.entries.get(this.historyIndex);
    if (SearchEntry.isEmpty(searchEntry)) {
      if (searchEntry != null) {
        this.entries.delete(this.historyIndex);
      }
      searchEntry = null;
    }
    return searchEntry;
  }

  /**
   * Every other tab is cast to BrowserTab; the flag is set on the first one whose tabState overlay
   * reports instant back, and nothing here clears it.
   */
  final void checkInstantBack() {
    for (final TabInterface tabInterface : (List<TabInterface>) this.fragment.getTabs()) {
      if (tabInterface == this) {
        continue;
      }
      final WebTab overlay = ((BrowserTab) tabInterface).tabState.overlay;
      if (overlay instanceof TabNavigationListener && ((TabNavigationListener) overlay).usedInstantBack()) {
        this.reloadAfterInstantBack = true;
        break;
      }
    }
  }

  @Override
  public void requestReload() {
    // A tab needing reload reports a plain or instant-back reload; a tab that needs none and is
    // not restored reports INSTANT; otherwise nothing is reported.
    ReloadType reloadType = null;
    if (this.needsReload) {
      if (this.reloadAfterInstantBack) {
        reloadType = ReloadType.RELOAD_POSSIBLY_DUE_TO_INSTANT_BACK;
      } else {
        reloadType = ReloadType.RELOAD;
      }
    } else if (!this.tabState.isRestored()) {
      reloadType = ReloadType.INSTANT;
    }
    this.fragment.selectTab(this);
    // The report is sent only when no internal page is shown, after the tab is selected.
    if (reloadType != null && this.currentPage == null) {
      Analytics.reportTabSwitch(reloadType);
    }
  }
}
