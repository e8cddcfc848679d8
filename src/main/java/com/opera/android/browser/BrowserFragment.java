/*
 * Hosts the browser's tabs in one container view and switches which tab's content is visible. Tabs
 * live in an ordered list. Selecting a tab builds a BrowserTarget, and transitionTo either swaps
 * views at once or installs a DelayedAction that finishes the swap later; applyStateChange then
 * records the new state and pushes the cached overscroll values to the active navigator. Opening
 * and closing tabs keeps the list, the media-button registration, the queued dialogs and the
 * event-bus notifications in step. A one-at-a-time dialog queue, media pause and resume toggling,
 * history trimming under memory pressure and tab-set save and restore all work over the same tab
 * list.
 */
package com.opera.android.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.opera.android.MediaButtonReceiver;
import com.opera.android.TabBar;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PageKindChangeEvent;
import unnamed.BackgroundPlaceholderRunnable;
import unnamed.BaseContextMenu;
import unnamed.BrowserActivity;
import unnamed.BrowserEventHandler;
import unnamed.BrowserManager;
import unnamed.BrowserManagerListener;
import unnamed.BrowsingMode;
import unnamed.BrowserTarget;
import unnamed.BrowserTypes;
import unnamed.BrowserTab;
import unnamed.ClearPrivateDataEvent;
import unnamed.ClearStateRunnable;
import unnamed.ContextMenuActionHandler;
import unnamed.ContextMenuInfo;
import unnamed.DelayedAction;
import unnamed.DelayedFocusAction;
import unnamed.DialogCancelListener;
import unnamed.DialogDismissListener;
import unnamed.DialogFactory;
import unnamed.DialogState;
import unnamed.EventBus;
import unnamed.HandlerCallback;
import unnamed.IntentLauncher;
import unnamed.LayoutIds;
import unnamed.LinkContextMenu;
import unnamed.MediaListImpl;
import unnamed.MediaNotifier;
import unnamed.MenuInfo;
import unnamed.NavigationSource;
import unnamed.OnResultListener;
import unnamed.PageKind;
import unnamed.PageSource;
import unnamed.PairedTabWrapper;
import unnamed.Persistable;
import unnamed.PlayerState;
import unnamed.PreDrawDelayedAction;
import unnamed.ActionItem;
import unnamed.ResourceIds;
import unnamed.RecentlyClosedTabs;
import unnamed.ScrollButtonClickListener;
import unnamed.MediaButtonListener;
import unnamed.SearchHelper;
import unnamed.SettingsManager;
import unnamed.SimpleMediaInfo;
import unnamed.SavedEntry;
import unnamed.SavedTab;
import unnamed.TabInterface;
import unnamed.TabManager;
import unnamed.TabPair;
import unnamed.TabRemovedEvent;
import unnamed.TabSetState;
import unnamed.SoftInputMode;
import unnamed.TabCountChangedEvent;
import unnamed.FullscreenModeEvent;
import unnamed.TrimLevel;
import unnamed.TrimLevelListener;
import unnamed.TrimMemoryNotifier;
import unnamed.UrlUtils;
import unnamed.EngineType;
import unnamed.WebTab;
import unnamed.PageInfo;
import unnamed.AppLog;

public class BrowserFragment extends Fragment implements BrowserManagerListener, TabManager, TrimLevelListener, MediaButtonListener, Iterable {
  private static final String TAG = "BrowserFragment";
  private FrameLayout container;
  private EngineType browserType;
  /**
   * Browser managers in the order onBrowserManagerReady delivered them; createWebTabOfType uses
   * the first one whose engine type matches.
   */
  private final List<BrowserManager> browserViews = new ArrayList<>();
  /**
   * Page sources keyed by URI host, plus the key "default"; registerPageSource asserts that each
   * key is added only once.
   */
  private final Map<String, PageSource> urlHandlers = new HashMap<>();
  /**
   * Tabs that the media button or suspendTab paused, kept so that a later resume reaches exactly
   * those tabs.
   */
  private final Set<TabInterface> playingTabs = new HashSet<>();
  private IntentLauncher intentLauncher;
  private MediaNotifier sessionManager;
  private final BrowserEventHandler mediaReceiver = new BrowserEventHandler(this, null);
  private boolean dialogsEnabled = true;
  /**
   * Dialogs waiting to be shown, in request order. dismissDialogsFor replaces this list with a new
   * one instead of editing it in place.
   */
  private List<DialogState> pendingDialogs = new ArrayList<>();
  /**
   * The dialog currently on screen. Within this class it is set only by showDialog and by the
   * static setDialogRequest, and while it is non-null showNextDialog shows nothing else.
   */
  private DialogState dialogRequest;
  boolean awaitingResult = false;
  /**
   * The four overscroll fields cache the last values passed to the setters, so applyStateChange
   * can reapply them to whichever navigator becomes active.
   */
  private int bottomOverScroll;
  private int topOverScroll;
  private float horizontalOverScroll;
  private float verticalOverScroll;
  private FastScrollButton fastScrollButton;
  private boolean fullscreen;
  private boolean tabBarVisible;
  /**
   * Starts with no tab, so the first applyStateChange sees the previous kind of that empty target.
   */
  private BrowserTarget currentState = new BrowserTarget(null);
  private boolean transitioning;
  /**
   * Non-null only while a deferred view switch is waiting to finish; transitionTo completes or
   * replaces it before it starts another switch.
   */
  private DelayedAction pendingTransition;
  private TabInterface currentTab;
  private final List<TabInterface> tabs = new LinkedList<>();
  /**
   * Foreground tab opened by openTabAfter whose load started a transition; applyStateChange does
   * not end the transition for this page.
   */
  private TabInterface pendingTab;
  private MessageDigest digest;
  /**
   * Tab left out of saveState. cleanupTab clears this field when that tab is destroyed.
   */
  private TabInterface excludedTab = null;

  /**
   * The static accessors from here down expose private fields and methods to code outside the
   * class that is handed this fragment. The setters return the value they store.
   */
  public static DelayedAction setPendingTransition(BrowserFragment browserFragment, DelayedAction delayedAction) {
    browserFragment.pendingTransition = delayedAction;
    return delayedAction;
  }

  public static DialogState setDialogRequest(BrowserFragment browserFragment, DialogState dialogState) {
    browserFragment.dialogRequest = dialogState;
    return dialogState;
  }

  public static TabInterface currentTabOf(BrowserFragment browserFragment) {
    return browserFragment.currentTab;
  }

  public static void applyState(BrowserFragment browserFragment, BrowserTarget browserTarget) {
    browserFragment.applyStateChange(browserTarget);
  }

  public static void pauseBrowserView(BrowserFragment browserFragment, BrowserManager browserManager) {
    browserFragment.deactivateBrowserView(browserManager);
  }

  public static void hideTabView(BrowserFragment browserFragment, PageInfo pageInfo) {
    browserFragment.hidePlaceholderView(pageInfo);
  }

  public static boolean setTabsVisible(BrowserFragment browserFragment, boolean z) {
    browserFragment.tabBarVisible = z;
    return z;
  }

  public static MediaNotifier getSessionManager(BrowserFragment browserFragment) {
    return browserFragment.sessionManager;
  }

  public static void showBrowserView(BrowserFragment browserFragment, BrowserManager browserManager) {
    browserFragment.revealBrowserView(browserManager);
  }

  public static void updateTransitioning(BrowserFragment browserFragment, boolean z) {
    browserFragment.setTransitioning(z);
  }

  public static List getTabs(BrowserFragment browserFragment) {
    return browserFragment.tabs;
  }

  public static void refreshBrowserType(BrowserFragment browserFragment) {
    browserFragment.initBrowserType();
  }

  public static FastScrollButton getFastScrollButton(BrowserFragment browserFragment) {
    return browserFragment.fastScrollButton;
  }

  public static BrowserTarget getCurrentState(BrowserFragment browserFragment) {
    return browserFragment.currentState;
  }

  public static FrameLayout getContainer(BrowserFragment browserFragment) {
    return browserFragment.container;
  }

  public static void showNextDialogOf(BrowserFragment browserFragment) {
    browserFragment.showNextDialog();
  }

  @Override 
  public Activity getHostActivity() {
    return getActivity();
  }

  /**
   * If the platform lacks SHA-1, digest stays null and hashUrl returns null instead of throwing.
   */
  public BrowserFragment() {
    try {
      this.digest = MessageDigest.getInstance("SHA-1");
    } catch (NoSuchAlgorithmException unused) {
    }
  }

  @Override
  public void onActivityResult(int i, int i2, Intent intent) {
    // The launcher gets the result first, then every registered browser manager gets it in
    // registration order.
    this.intentLauncher.onActivityResult(i, i2, intent);
    for (BrowserManager browserManager : this.browserViews) {
      browserManager.onActivityResult(i, i2, intent);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    this.intentLauncher.saveState(bundle);
  }

  /**
   * These registrations are undone in onDestroy().
   */
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    EventBus.register(this.mediaReceiver);
    initBrowserType();
    TrimMemoryNotifier.getInstance().addListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.sessionManager.release();
    EventBus.unregister(this.mediaReceiver);
    TrimMemoryNotifier.getInstance().removeListener(this);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View view = layoutInflater.inflate(LayoutIds.browser_fragment, viewGroup, false);
    this.container = (FrameLayout) view.findViewById(ResourceIds.browser_fragment_view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    this.intentLauncher = new IntentLauncher(getActivity());
    this.intentLauncher.restoreState(bundle);
    // sessionManager is first set here, and pause, resume, tab cleanup and onDestroy all use it.
    this.sessionManager = new MediaNotifier(this, getActivity());
  }

  /**
   * Call this once, before any tab is shown: showPlaceholderView and revealBrowserView dereference
   * the button.
   */
  public void setFastScrollButton(FastScrollButton fastScrollButton2) {
    assert this.fastScrollButton == null;
    this.fastScrollButton = fastScrollButton2;
    this.fastScrollButton.setOnClickListener(new ScrollButtonClickListener(this));
  }

  private void initBrowserType() {
    this.browserType = BrowserTypes.currentType();
  }

  public EngineType getBrowserType() {
    return this.browserType;
  }

  @Override
  public List getTabs() {
    return this.tabs;
  }

  /**
   * Linear search of the tab list; returns null when no tab has the id.
   */
  @Override
  public TabInterface getTabById(int i) {
    for (TabInterface tabInterface : this.tabs) {
      if (tabInterface.getId() == i) {
        return tabInterface;
      }
    }
    return null;
  }

  @Override
  public TabInterface getCurrentTab() {
    return this.currentTab;
  }

  public void selectTabAt(int i) {
    assert i >= 0 && i < this.tabs.size();
    selectTab((TabInterface) this.tabs.get(i));
  }

  @Override
  public void selectTab(TabInterface tabInterface) {
    boolean z = true;
    assert tabInterface == null || this.tabs.contains(tabInterface);
    if (tabInterface != this.currentTab) {
      if (this.currentTab != null) {
        this.currentTab.setActive(false);
        SoftInputMode.showKeyboard(getView());
      }
      this.currentTab = tabInterface;
      if (this.currentTab != null) {
        this.currentTab.setActive(true);
        // Surfaces any dialog queued for the newly active tab.
        showNextDialog();
      }
      BrowserTarget browserTarget = new BrowserTarget(this.currentTab);
      // With the tab bar enabled the switch passes false, so transitionTo may defer switching
      // between an Opera page and a browser view; without the tab bar it swaps immediately.
      if (SettingsManager.getInstance().isTabBarEnabled()) {
        z = false;
      }
      transitionTo(browserTarget, z);
    }
  }

  @Override
  public void switchToTabFromIntent(Intent intent) {
    // An intent with no tabId gives -1, which trips the assertion. An unknown id or the current
    // tab posts nothing; otherwise a TabPair event asks for the switch instead of selecting
    // directly.
    int intExtra = intent.getIntExtra("tabId", -1);
    assert intExtra != -1;
    TabInterface tab = getTabById(intExtra);
    if (!(tab == null || this.currentTab == tab)) {
      EventBus.post(new TabPair(this.currentTab, tab));
    }
  }

  public void showTab(TabInterface tabInterface) {
    transitionTo(new BrowserTarget(tabInterface), false);
  }

  // Without z, switching between an Opera page and a browser view is deferred until the new view is ready.
  private void transitionTo(BrowserTarget browserTarget, boolean z) {
    if (this.pendingTransition != null) {
      // A repeat request for the target already pending is ignored so its timer is not restarted;
      // any other pending switch is finished first.
      if (this.pendingTransition.target.matches(browserTarget)) {
        return;
      }
      this.pendingTransition.finish(true);
      this.pendingTransition = null;
    }
    // Same kind on both sides: only placeholder views change, and only when an Opera page moves to
    // another tab; a browser view stays as it is.
    if (this.currentState.kind == browserTarget.kind) {
      if (browserTarget.kind == PageKind.OperaPage && browserTarget.tab != this.currentState.tab) {
        hidePlaceholderView(this.currentState.tab);
        showPlaceholderView(browserTarget.tab);
      }
      applyStateChange(browserTarget);
    } else if (!z && this.currentState.kind == PageKind.OperaPage && browserTarget.kind != PageKind.None) {
      assert this.currentState.tab != null;
      assert browserTarget.manager != null;
      activateBrowserView(browserTarget.manager);
      // The browser view is activated but kept invisible until the DelayedFocusAction completes
      // the switch.
      browserTarget.manager.getContainerView().setVisibility(View.INVISIBLE);
      this.pendingTransition = new DelayedFocusAction(this, 1000, browserTarget, browserTarget);
    } else if (!z && browserTarget.kind == PageKind.OperaPage && this.currentState.kind != PageKind.None) {
      assert this.currentState.manager != null;
      assert browserTarget.tab != null;
      // The placeholder is shown and the browser view hidden at once, while state is committed
      // later by an action tied to the placeholder's view tree observer.
      showPlaceholderView(browserTarget.tab);
      hideBrowserView(this.currentState.manager);
      ViewTreeObserver viewTreeObserver = browserTarget.tab.getView().getViewTreeObserver();
      this.pendingTransition = new PreDrawDelayedAction(this, 1000, browserTarget, viewTreeObserver, browserTarget);
    } else {
      // Immediate path: the old side is hidden, a browser manager is also paused, then the new
      // side is shown and the state is committed.
      if (this.currentState.tab != null) {
        hidePlaceholderView(this.currentState.tab);
      } else if (this.currentState.manager != null) {
        deactivateBrowserView(this.currentState.manager);
        hideBrowserView(this.currentState.manager);
      }
      if (browserTarget.tab != null) {
        showPlaceholderView(browserTarget.tab);
      } else if (browserTarget.manager != null) {
        activateBrowserView(browserTarget.manager);
        revealBrowserView(browserTarget.manager);
      }
      applyStateChange(browserTarget);
    }
  }

  private void setTransitioning(boolean z) {
    if (this.transitioning != z) {
      this.transitioning = z;
      // Turning on runs the runnable at once. Turning off clears pendingTab and posts the runnable
      // 100 ms later on the calling thread's looper.
      Runnable backgroundPlaceholderRunnable = new BackgroundPlaceholderRunnable(this, z);
      if (z) {
        backgroundPlaceholderRunnable.run();
        return;
      }
      this.pendingTab = null;
      new Handler().postDelayed(backgroundPlaceholderRunnable, 100);
    }
  }

  private void startLoadingTransition(TabInterface tabInterface, PageKind pageKind) {
    // OperaPage and Webview pages start no transition. For other kinds the same runnable goes both
    // to a tab listener and to a timer 5000 ms out.
    if (pageKind != PageKind.OperaPage && pageKind != PageKind.Webview) {
      setTransitioning(true);
      ClearStateRunnable clearStateRunnable = new ClearStateRunnable(this);
      Handler handler = new Handler();
      tabInterface.addListener(new HandlerCallback(this, handler, clearStateRunnable));
      handler.postDelayed(clearStateRunnable, 5000);
    }
  }

  /**
   * Requires a non-null current tab, since it reads the active navigator without a check.
   */
  private void applyStateChange(BrowserTarget browserTarget) {
    PageKind pageKind = this.currentState.kind;
    this.currentState = browserTarget;
    EventBus.post(new PageKindChangeEvent(pageKind, this.currentState.kind));
    // The new navigator receives the cached overscroll values, so a tab switch does not lose what
    // the setters last set.
    getCurrentTab().getActiveNavigator().setBottomOverScroll(this.bottomOverScroll);
    getCurrentTab().getActiveNavigator().setTopOverScroll(this.topOverScroll);
    getCurrentTab().getActiveNavigator().setOverScroll(this.horizontalOverScroll, this.verticalOverScroll);
    // Leaving the empty starting state begins a loading transition for the first page. Later
    // changes end a running transition unless the page is the pendingTab opened in the foreground.
    if (pageKind == PageKind.None) {
      startLoadingTransition(this.currentTab, browserTarget.kind);
    } else if (this.transitioning && browserTarget.page != this.pendingTab) {
      setTransitioning(false);
      this.pendingTab = null;
    }
  }

  public int getBottomOverScroll() {
    return this.bottomOverScroll;
  }

  @Override
  public int getTabCount() {
    return this.tabs.size();
  }

  public int countPrivateTabs() {
    int i = 0;
    for (TabInterface tabInterface : this.tabs) {
      if (tabInterface.getMode() == BrowsingMode.Private) {
        i++;
      }
    }
    return i;
  }

  public void insertTab(TabInterface tabInterface, TabInterface tabInterface2, boolean z) {
    int size;
    // Inserts just after the given tab, or at the end when it is null. For tabs [A,B] with anchor
    // A the new tab goes to index 1.
    if (tabInterface != null) {
      size = this.tabs.indexOf(tabInterface) + 1;
    } else {
      size = this.tabs.size();
    }
    assert size >= 0;
    this.tabs.add(size, tabInterface2);
    updateMediaButtonReceiver();
    notifyTabAdded(tabInterface2, tabInterface);
    notifyTabCount(this.tabs.size());
    // The first tab is always selected. Otherwise a foreground open posts a TabPair switch
    // request, or selects directly when there is no current tab.
    if (getTabCount() == 1) {
      selectTab(tabInterface2);
    } else if (z) {
      if (this.currentTab != null) {
        EventBus.post(new TabPair(this.currentTab, tabInterface2));
      } else {
        selectTab(tabInterface2);
      }
    }
  }

  @Override
  public TabInterface openTab(BrowsingMode mode, boolean z, String str, NavigationSource navigationType, ActionItem referrerInfo) {
    return openTabAfter(mode, null, z, str, navigationType, referrerInfo);
  }

  @Override
  public TabInterface openTabAfter(BrowsingMode mode, TabInterface tabInterface, boolean z, String str, NavigationSource navigationType, ActionItem referrerInfo) {
    int defaultPageType;
    BrowserTab browserTab;
    // An anchor that is not in the list becomes null, so the new tab is appended.
    if (this.tabs.indexOf(tabInterface) < 0) {
      tabInterface = null;
    }
    // A foreground Opera UI url gets a web tab seeded with a one-entry history. The page type
    // comes from that entry's media type before setPage runs.
    if (z && UrlUtils.isOperaUi(str)) {
      MediaListImpl mediaListImpl = new MediaListImpl(0);
      mediaListImpl.addItem(new SimpleMediaInfo(str));
      WebTab webTab = createWebTab(mode);
      webTab.setNavigationHistory(mediaListImpl);
      defaultPageType = webTab.getNavigationHistory().getItem(0).getMediaType();
      browserTab = new BrowserTab(this, webTab);
      insertTab(tabInterface, browserTab, z);
      browserTab.setPage(defaultPageType, str);
    } else {
      browserTab = newBrowserTab(mode);
      insertTab(tabInterface, browserTab, z);
      browserTab.loadUrl(str, null, navigationType);
      // A foreground load starts a transition for the detected page kind and marks this tab as
      // pendingTab, so applyStateChange does not end that transition early.
      if (z) {
        startLoadingTransition(browserTab, PageKind.detect(browserTab));
        this.pendingTab = browserTab;
      }
    }
    return browserTab;
  }

  public void openLinkInNewTab(TabInterface tabInterface, String str, NavigationSource navigationType, boolean z) {
    openTabAfter(tabInterface.getMode(), tabInterface, z, str, navigationType, null);
  }

  public WebTab createWebTab(BrowsingMode mode) {
    return createWebTabOfType(this.browserType, mode);
  }

  /**
   * Returns a tab from the first manager of the requested engine type. If no manager matches, the
   * assertion fires, or null is returned when assertions are off.
   */
  public WebTab createWebTabOfType(EngineType viewType, BrowsingMode mode) {
    WebTab webTab = null;
    for (int i = 0; i < this.browserViews.size(); i++) {
      if (this.browserViews.get(i).getBrowserType() == viewType) {
        return this.browserViews.get(i).newTab(mode);
      }
    }
    assert false;
    return webTab;
  }

  private TabInterface restoreTab(BrowsingMode mode, SavedTab savedTab) {
    return new BrowserTab(this, mode, savedTab);
  }

  private BrowserTab newBrowserTab(BrowsingMode mode) {
    return new BrowserTab(this, mode);
  }

  @Override
  public void closeTab(TabInterface tabInterface) {
    // At least two tabs are needed, because closing the current tab must leave another to select.
    assert this.tabs.size() > 1;
    if (tabInterface == this.currentTab) {
      TabInterface nextTab;
      int indexOf;
      // The tab bar's next tab wins when the bar is enabled. Otherwise the left neighbour is
      // chosen, or the right one for the first tab: closing A in [A,B,C] selects B, and closing C
      // selects B.
      if (SettingsManager.getInstance().isTabBarEnabled()
          && (nextTab = ((TabBar) getActivity().findViewById(ResourceIds.tab_bar)).getNextTab(tabInterface)) != null) {
        indexOf = this.tabs.indexOf(nextTab);
      } else {
        indexOf = -1;
      }
      if (indexOf < 0) {
        indexOf = this.tabs.indexOf(tabInterface);
        if (indexOf > 0) {
          indexOf--;
        } else {
          indexOf++;
        }
      }
      assert indexOf >= 0;
      // The new tab is selected before removal because removeTab asserts the tab is not current.
      selectTabAt(indexOf);
    }
    removeTab(tabInterface);
  }

  private void removeTab(TabInterface tabInterface) {
    assert tabInterface != this.currentTab;
    // The tab leaves the list before cleanupTab, so cleanupTab's private-tab count no longer
    // includes it.
    this.tabs.remove(tabInterface);
    cleanupTab(tabInterface);
    updateMediaButtonReceiver();
    notifyTabCount(this.tabs.size());
  }

  private void cleanupTab(TabInterface tabInterface) {
    BrowsingMode mode = tabInterface.getMode();
    // Only non-private tabs that can navigate and are not on an internal UI link go to recently
    // closed. Queued dialogs are dropped without onCancelled.
    if (mode != BrowsingMode.Private && tabInterface.canNavigate() && !UrlUtils.isInternalUiLink(tabInterface.getUrl())) {
      RecentlyClosedTabs.addTab(getActivity(), tabInterface);
    }
    dismissDialogsFor(tabInterface, false);
    this.playingTabs.remove(tabInterface);
    this.sessionManager.cancelNotification(tabInterface);
    tabInterface.onDestroy();
    // Closing the last private tab posts a ClearPrivateDataEvent.
    if (mode == BrowsingMode.Private && countPrivateTabs() == 0) {
      EventBus.post(new ClearPrivateDataEvent());
    }
    if (tabInterface == this.excludedTab) {
      this.excludedTab = null;
    }
    notifyTabRemoved(tabInterface);
  }

  @Override
  public void closeOtherTabs(TabInterface tabInterface) {
    // The kept tab is selected first, so the current tab is never among those removed. The
    // iterator's remove lets the loop delete while it walks.
    selectTab(tabInterface);
    Iterator it = this.tabs.iterator();
    while (it.hasNext()) {
      TabInterface tabInterface2 = (TabInterface) it.next();
      if (tabInterface2 != tabInterface) {
        it.remove();
        cleanupTab(tabInterface2);
      }
    }
    assert this.tabs.size() <= 1;
    // Media-button and count updates run once after the loop instead of once per removed tab.
    updateMediaButtonReceiver();
    notifyTabCount(this.tabs.size());
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pause order is tabs, then browser managers, then media sessions; onResume keeps the same
    // order.
    for (TabInterface tabInterface : this.tabs) {
      tabInterface.onPause();
    }
    for (int i = 0; i < this.browserViews.size(); i++) {
      this.browserViews.get(i).onPause();
    }
    this.sessionManager.suspendAll();
  }

  @Override
  public void onResume() {
    super.onResume();
    for (TabInterface tabInterface : this.tabs) {
      tabInterface.onResume();
    }
    for (int i = 0; i < this.browserViews.size(); i++) {
      this.browserViews.get(i).onResume();
    }
    this.sessionManager.resumeAll();
  }

  /**
   * Re-enabling dialogs immediately shows the next eligible queued dialog.
   */
  public void setDialogsEnabled(boolean z) {
    this.dialogsEnabled = z;
    if (z) {
      showNextDialog();
    }
  }

  public void queueDialog(TabInterface tabInterface, DialogFactory dialogFactory) {
    DialogState dialogState = new DialogState(this, null);
    dialogState.listener = dialogFactory;
    dialogState.tab = tabInterface;
    this.pendingDialogs.add(dialogState);
    showNextDialog();
  }

  // Shows the first queued dialog that belongs to the current tab or to no tab.
  private void showNextDialog() {
    // Removing from the list inside the for-each is safe only because the method returns right
    // after. Dialogs for other tabs stay queued until their tab becomes current.
    if (!this.dialogsEnabled || this.dialogRequest != null) {
      return;
    }
    for (DialogState dialogState : this.pendingDialogs) {
      if (dialogState.tab == this.currentTab || dialogState.tab == null) {
        this.pendingDialogs.remove(dialogState);
        showDialog(dialogState);
        return;
      }
    }
  }

  private void showDialog(DialogState dialogState) {
    assert this.dialogRequest == null;
    this.dialogRequest = dialogState;
    this.dialogRequest.dialog = dialogState.listener.createDialog(getActivity());
    // Dismissal and cancellation are routed to listeners that receive this fragment, and through
    // them the state can be reset.
    this.dialogRequest.dialog.setOnDismissListener(new DialogDismissListener(this));
    this.dialogRequest.dialog.setOnCancelListener(new DialogCancelListener(this, dialogState));
    this.dialogRequest.dialog.show();
  }

  /**
   * No-op when no dialog is showing. True sets the text of the showing dialog through its factory;
   * false cancels that dialog.
   */
  public void completeDialog(boolean z, String str) {
    if (this.dialogRequest == null) {
      return;
    }
    if (z) {
      this.dialogRequest.listener.setDialogText(this.dialogRequest.dialog, str);
    } else {
      this.dialogRequest.dialog.cancel();
    }
  }

  /**
   * Matching queued dialogs get onCancelled and are dropped. A showing match is cancelled, which
   * passes through its cancel listener.
   */
  public void cancelDialog(DialogFactory dialogFactory) {
    Iterator<DialogState> it = this.pendingDialogs.iterator();
    while (it.hasNext()) {
      DialogState dialogState = it.next();
      if (dialogState.listener.equals(dialogFactory)) {
        dialogState.listener.onCancelled();
        it.remove();
      }
    }
    if (this.dialogRequest != null && dialogFactory.equals(this.dialogRequest.listener)) {
      this.dialogRequest.dialog.cancel();
    }
  }

  /**
   * Rebuilds the queue without the tab's dialogs, calling onCancelled on them only when the flag
   * is true. A showing dialog for the tab is dismissed rather than cancelled.
   */
  public void dismissDialogsFor(TabInterface tabInterface, boolean z) {
    List<DialogState> arrayList = new ArrayList<>();
    for (DialogState dialogState : this.pendingDialogs) {
      if (dialogState.tab != tabInterface) {
        arrayList.add(dialogState);
      } else if (z) {
        dialogState.listener.onCancelled();
      }
    }
    this.pendingDialogs = arrayList;
    if (this.dialogRequest != null && this.dialogRequest.tab == tabInterface) {
      this.dialogRequest.dialog.dismiss();
    }
  }

  @Override
  public void registerPageSource(String str, PageSource pageSource) {
    assert !this.urlHandlers.containsKey(str);
    this.urlHandlers.put(str, pageSource);
  }

  public void addPlaceholderView(PageInfo pageInfo) {
    // A view is attached only once and starts GONE; showPlaceholderView makes it visible later.
    if (pageInfo.getView().getParent() == null) {
      this.container.addView(pageInfo.getView());
      pageInfo.getView().setVisibility(View.GONE);
    }
  }

  private void showPlaceholderView(PageInfo pageInfo) {
    pageInfo.getView().setVisibility(View.VISIBLE);
    // Fast scroll is switched off over placeholder pages and back on when a browser view is
    // revealed.
    this.fastScrollButton.setActive(false);
  }

  private void hidePlaceholderView(PageInfo pageInfo) {
    pageInfo.getView().setVisibility(View.GONE);
  }

  private void activateBrowserView(BrowserManager browserManager) {
    browserManager.activate();
  }

  private void revealBrowserView(BrowserManager browserManager) {
    browserManager.getContainerView().setVisibility(View.VISIBLE);
    this.fastScrollButton.setActive(true);
  }

  private void deactivateBrowserView(BrowserManager browserManager) {
    browserManager.pause();
  }

  private void hideBrowserView(BrowserManager browserManager) {
    browserManager.getContainerView().setVisibility(View.GONE);
  }

  // Unregisters the media button receiver once no tab has active media.
  private void updateMediaButtonReceiver() {
    // This method only unregisters the receiver; onMediaStateChanged registers it again when a tab
    // becomes active.
    Iterator it = this.tabs.iterator();
    boolean z = false;
    while (true) {
      if (!it.hasNext()) {
        break;
      }
      if (((TabInterface) it.next()).getPlayerState() != PlayerState.INACTIVE) {
        z = true;
        break;
      }
    }
    if (!z) {
      MediaButtonReceiver.unregister();
    }
  }

  public void onContextMenuClosed() {
  }

  public boolean showLinkContextMenu(BrowserTab browserTab, ContextMenuInfo contextMenuInfo) {
    new LinkContextMenu(browserTab).buildLinkMenu((BrowserActivity) getActivity(), browserTab.getActiveNavigator().getBrowserManager().getContainerView(), contextMenuInfo);
    return true;
  }

  public void showContextMenu(BrowserTab browserTab, MenuInfo menuInfo) {
    // awaitingResult marks an open context-menu session. updateContextMenu rebuilds the menu only
    // while that session is open, and endSession closes it.
    BaseContextMenu contextMenu = browserTab.createContextMenu(new ContextMenuActionHandler(this, null));
    this.awaitingResult = true;
    contextMenu.show((BrowserActivity) getActivity(), browserTab.getActiveNavigator().getBrowserManager().getContainerView(), menuInfo);
  }

  public void updateContextMenu(BrowserTab browserTab, MenuInfo menuInfo) {
    if (this.awaitingResult) {
      endSession();
      showContextMenu(browserTab, menuInfo);
    }
  }

  public void endSession() {
    this.awaitingResult = false;
    ((BrowserActivity) getActivity()).dismissOverlay();
  }

  public void onMediaStateChanged(BrowserTab browserTab) {
    this.sessionManager.onTabChanged(browserTab);
    if (browserTab.getPlayerState() == PlayerState.INACTIVE) {
      updateMediaButtonReceiver();
    } else {
      MediaButtonReceiver.register(this, getActivity());
    }
  }

  public void openFileChooser(String str, String str2, OnResultListener onResultListener) {
    String[] strArr = {""};
    // The first string is split on commas into a list. When it is empty, a single empty string is
    // passed instead; the helper also gets whether the second string is non-empty.
    if (!TextUtils.isEmpty(str)) {
      strArr = str.split(",");
    }
    SearchHelper.create(onResultListener).apply(strArr, !TextUtils.isEmpty(str2), this.intentLauncher);
  }

  public PageSource getPageSource(Uri uri) {
    // Lookup is by the URI's host only, so different paths on one host share a page source.
    return this.urlHandlers.get(uri.getHost());
  }

  public PageSource getDefaultUrlHandler() {
    return this.urlHandlers.get("default");
  }

  public void onScroll(BrowserTab browserTab, int i, float f, int i2) {
    // Only the active tab drives the button. The third value passed is the scroll extent minus the
    // fragment's view height.
    if (browserTab.isActive()) {
      int height = getView().getHeight();
      this.fastScrollButton.updateDirection(f, i, i2 - height, height);
    }
  }

  public void setFullscreen(boolean z) {
    if (z != this.fullscreen) {
      this.fullscreen = z;
      notifyFullscreenChanged(z);
      // Work happens only on a change. Leaving fullscreen also calls hideUi on the current tab.
      if (!z) {
        getCurrentTab().hideUi();
      }
    }
  }

  public boolean isFullscreen() {
    return this.fullscreen;
  }

  @Override
  public void suspendTab(TabInterface tabInterface) {
    assert this.tabs.contains(tabInterface);
    tabInterface.pause();
    this.playingTabs.clear();
    this.playingTabs.add(tabInterface);
  }

  @Override
  public void resumeTab(TabInterface tabInterface) {
    assert this.tabs.contains(tabInterface);
    tabInterface.resume();
    this.playingTabs.clear();
  }

  private void pausePlayingTabs() {
    this.playingTabs.clear();
    for (TabInterface tabInterface : this.tabs) {
      if (tabInterface.getPlayerState() == PlayerState.PLAYING) {
        tabInterface.pause();
        this.playingTabs.add(tabInterface);
      }
    }
  }

  private void resumePausedTabs() {
    for (TabInterface tabInterface : this.playingTabs) {
      tabInterface.resume();
    }
    this.playingTabs.clear();
  }

  @Override
  public void onMediaButtonPressed() {
    // Toggles: if any tab is PLAYING, every playing tab is paused and remembered; otherwise the
    // remembered tabs resume. Two presses with tabs A and B playing pause both, then resume both.
    boolean z = false;
    Iterator it = this.tabs.iterator();
    while (true) {
      if (!it.hasNext()) {
        break;
      } else if (((TabInterface) it.next()).getPlayerState() == PlayerState.PLAYING) {
        z = true;
        break;
      }
    }
    if (z) {
      pausePlayingTabs();
    } else {
      resumePausedTabs();
    }
  }

  private boolean shouldPersist(TabInterface tabInterface, boolean z) {
    // The excluded tab is never saved. Private tabs are saved only when the flag is true.
    return tabInterface != this.excludedTab && (z || tabInterface.getMode() != BrowsingMode.Private);
  }

  @Override
  public Persistable saveState(boolean z) {
    TabSetState tabSetState = new TabSetState();
    SavedTab savedTab = null;
    int i = -1;
    for (TabInterface tabInterface : this.tabs) {
      savedTab = tabInterface.getSnapshot();
      if (savedTab != null && shouldPersist(tabInterface, z)) {
        tabSetState.tabs.add(savedTab);
      }
      // The active index is the last saved slot at the moment the current tab is reached. If the
      // current tab is the first tab and is skipped, the index stays -1 and becomes 0 when
      // anything was saved. With no saved tabs it stays -1.
      i = tabInterface == this.currentTab ? tabSetState.tabs.size() - 1 : i;
    }
    tabSetState.activeIndex = (i != -1 || tabSetState.tabs.size() <= 0) ? i : 0;
    return tabSetState;
  }

  /**
   * Precondition: no tabs yet. Every restored tab uses BrowsingMode.Default. Each Opera UI url is
   * resolved once through the map, and its saved title is refreshed from the page source.
   */
  @Override
  public void restoreState(Persistable persistable) {
    assert this.tabs.size() == 0;
    TabSetState tabSetState = (TabSetState) persistable;
    // Cache shared across all restored tabs. A url whose host has no page source is not cached, so
    // it is looked up again each time.
    HashMap hashMap = new HashMap();
    TabInterface tabInterface = null;
    for (int i = 0; i < tabSetState.tabs.size(); i++) {
      SavedTab savedTab = (SavedTab) tabSetState.tabs.get(i);
      for (SavedEntry pageEntry : (List<SavedEntry>) savedTab.entries) {
        if (UrlUtils.isOperaUi(pageEntry.url)) {
          PageInfo pageInfo = (PageInfo) hashMap.get(pageEntry.url);
          if (pageInfo == null) {
            Uri uri = Uri.parse(pageEntry.url);
            PageSource pageSource = getPageSource(uri);
            if (pageSource != null) {
              pageInfo = pageSource.getPageForUri(uri);
              hashMap.put(pageEntry.url, pageInfo);
            }
          }
          if (pageInfo != null && !pageInfo.getTitle().equals(pageEntry.title)) {
            pageEntry.title = pageInfo.getTitle();
          }
        }
      }
      // Each restored tab is announced with the tab before it as its neighbour, the first one with
      // null.
      TabInterface restoredTab = restoreTab(BrowsingMode.Default, savedTab);
      this.tabs.add(restoredTab);
      notifyTabAdded(restoredTab, tabInterface);
      tabInterface = restoredTab;
    }
    notifyTabCount(this.tabs.size());
    // activeIndex must be within the restored list, so a state with no tabs cannot be restored
    // here.
    selectTabAt(tabSetState.activeIndex);
  }

  // Returns the upper-case hex SHA-1 of the url, or null when SHA-1 is unavailable.
  @Override
  public String hashUrl(String str) {
    String format;
    if (this.digest != null) {
      this.digest.reset();
      byte[] hash = this.digest.digest(str.getBytes());
      // The format width is twice the byte count, 40 digits for SHA-1's 20 bytes, and
      // BigInteger(1, ...) keeps the value positive, so leading zero bytes become zero digits.
      // getBytes uses the platform default charset.
      format = String.format("%0" + (hash.length * 2) + "X", new BigInteger(1, hash));
    } else {
      AppLog.error(TAG, "SHA-1 digest needed to generate url hashes");
      format = null;
    }
    return format;
  }

  private void notifyTabAdded(TabInterface currentTabInterface, TabInterface previousTabInterface) {
    EventBus.post(new PairedTabWrapper(currentTabInterface, previousTabInterface));
  }

  private void notifyTabRemoved(TabInterface abstractTab) {
    EventBus.post(new TabRemovedEvent(abstractTab));
  }

  private void notifyTabCount(int count) {
    EventBus.post(new TabCountChangedEvent(count));
  }

  private void notifyFullscreenChanged(boolean fullscreen) {
    EventBus.post(new FullscreenModeEvent(fullscreen));
  }

  @Override 
  public void setBottomOverScroll(int i) {
    this.bottomOverScroll = i;
    TabInterface tab = getCurrentTab();
    if (tab != null) {
      tab.getActiveNavigator().setBottomOverScroll(i);
    }
  }

  @Override 
  public void setOverScroll(float f, float f2) {
    this.horizontalOverScroll = f;
    this.verticalOverScroll = f2;
    TabInterface tab = getCurrentTab();
    if (tab != null) {
      tab.getActiveNavigator().setOverScroll(f, f2);
    }
  }

  @Override 
  public void setTopOverScroll(int i) {
    this.topOverScroll = i;
    TabInterface tab = getCurrentTab();
    if (tab != null) {
      tab.getActiveNavigator().setTopOverScroll(i);
    }
  }

  @Override 
  public TabInterface getExcludedTab() {
    return this.excludedTab;
  }

  @Override 
  public void setExcludedTab(TabInterface tabInterface) {
    this.excludedTab = tabInterface;
  }

  public void prepareForExit() {
    for (int i = 0; i < this.browserViews.size(); i++) {
      this.browserViews.get(i).destroy();
    }
  }

  @Override
  public void onTrimLevel(TrimLevel trimLevel, boolean z, boolean z2) {
    // CRITICAL is checked first, so it alone takes 50 percent. IMPORTANT takes 25 percent, and
    // every level is then forwarded to all tabs.
    if (trimLevel.isAtLeast(TrimLevel.CRITICAL)) {
      trimTabs(50);
    } else if (trimLevel.isAtLeast(TrimLevel.IMPORTANT)) {
      trimTabs(25);
    }
    for (TabInterface tabInterface : this.tabs) {
      tabInterface.onTrimLevel(trimLevel, z, z2);
    }
  }

  /**
   * Every tab must be a BrowserTab. With history sizes 3 and 5, CRITICAL gives 8 times 50 over
   * 100, so discardOneTab runs 4 times. An empty list gives 0 discards, so discardOneTab never
   * sees an empty list from here.
   */
  private void trimTabs(int target) {
    int totalHistory = 0;
    for (TabInterface tabInterface : this.tabs) {
      totalHistory += ((BrowserTab) tabInterface).getHistorySize();
    }
    for (int targetDiscards = (totalHistory * target) / 100; targetDiscards > 0; targetDiscards--) {
      discardOneTab();
    }
  }

  // Trims the tab with the most back entries, preferring the least recently active one on ties.
  private void discardOneTab() {
    BrowserTab discardCandidate = null;
    for (TabInterface tabInterface : this.tabs) {
      BrowserTab browserTab = (BrowserTab) tabInterface;
      if (discardCandidate != null) {
        int backCount = discardCandidate.getBackCount();
        int backCount2 = browserTab.getBackCount();
        // A later tab replaces the candidate only with more back entries, or with equal entries
        // and an older last-activity time. With back counts 2, 4 and 4, the older of the two 4s is
        // trimmed.
        if (backCount2 <= backCount && (backCount2 != backCount || browserTab.getLastActivityTime() >= discardCandidate.getLastActivityTime())) {
          browserTab = discardCandidate;
        }
      }
      discardCandidate = browserTab;
    }
    discardCandidate.trimHistory();
  }

  /**
   * Drops the tab's dialogs, media memory and notification, and refreshes the media-button
   * receiver, without removing the tab from the list or destroying it.
   */
  public void releaseTab(TabInterface tabInterface) {
    dismissDialogsFor(tabInterface, false);
    this.playingTabs.remove(tabInterface);
    this.sessionManager.cancelNotification(tabInterface);
    updateMediaButtonReceiver();
  }

  public boolean isTabBarVisible() {
    return this.tabBarVisible;
  }

  @Override 
  public void onBrowserManagerReady(BrowserManager browserManager) {
    this.browserViews.add(browserManager);
    browserManager.attach(getActivity());
    View containerView = browserManager.getContainerView();
    // A container view is attached only once, at index 0 and filling the container, so placeholder
    // views added later sit above it.
    if (containerView.getParent() == null) {
      this.container.addView(containerView, 0, new FrameLayout.LayoutParams(-1, -1));
    }
  }

  @Override 
  public Iterator iterator() {
    // Returns an iterator over the live tab list, not a copy.
    return getTabs().iterator();
  }


}
