/*
 * A subscriber whose @Subscribe methods receive Otto bus events and turn them into calls on one
 * BrowserActivity. The tab events share applyTabState, applyLoadingState and updateModeForTab,
 * which push the tab's engine, URL, security, private mode, loading state and bar mode into the
 * omni bar and action bar. Two pieces of state live here. pendingAction is set by onLoadStart and
 * drained by onTabSwitched. delayedCompression is reposted on a Handler to debounce setting
 * changes.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.LinkedList;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import com.squareup.otto.Subscribe;

/**
 * Event handlers that act on the BrowserActivity this object was built with. It holds at most one
 * deferred action, which runs on the next tab switch.
 */
class BrowserActivityEventHandler {
    /**
     * Set by onLoadStart when the current tab is not ready, then run once and cleared by
     * onTabSwitched. A second onLoadStart before that switch replaces an action that has not run.
     */
    private Runnable pendingAction;
    /**
     * Every handler reads and changes this activity's fields directly, for example tabManager,
     * actionBar and startTab.
     */
    final BrowserActivity activity;
    /**
     * A single instance, so removeCallbacks in onSettingChanged can cancel the earlier post.
     */
    private final Runnable delayedCompression;
    /**
     * Used only to post and cancel delayedCompression.
     */
    private final Handler handler;

    BrowserActivityEventHandler(BrowserActivity activity) {
        this.activity = activity;
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none.
        this.handler = new Handler();
        // The runnable keeps a reference to this handler object; its work is defined in
        // CompressionRunnable.
        this.delayedCompression = new CompressionRunnable(this);
    }

    /**
     * The event carries an optional follow-up action, which runs only after the UI has been reset.
     */
    @Subscribe
    public void onResetBrowserUi(RunnableHolder event) {
        this.resetBrowserUi();
        // With a null action, the UI is only reset.
        if(event.action != null) {
            event.action.run();
        }

    }

    /**
     * Closes find-in-page, the active menu and the overlay, and returns focus to the main frame.
     * Shared by onResetBrowserUi and onLoadStart.
     */
    private void resetBrowserUi() {
        // A null name with flag 1 (FragmentManager.POP_BACK_STACK_INCLUSIVE) pops every back-stack
        // entry, so fragments such as the folder popup close.
        this.activity.getSupportFragmentManager().popBackStack((String)null, 1);
        this.activity.closeFindInPage();
        this.activity.focusMainFrame();
        this.activity.closeActiveMenu();
        this.activity.dismissOverlay();
    }

    @Subscribe
    public void onLoadStart(LoadStartEvent event) {
        // focusLocked stays true until ResetStateRunnable clears it, either right away or after
        // the next tab switch.
        this.activity.focusLocked = true;
        // The UI is reset in both branches, before the tab's state is checked.
        this.resetBrowserUi();
        // Created on every call, even when it ends up deferred.
        Runnable resetState = new ResetStateRunnable(this);
        // getCurrentTab is dereferenced without a null check, so a current tab must exist.
        TabInterface currentTab = this.activity.tabManager.getCurrentTab();
        // The reset runs at once only if the tab has a page and is not loading. Otherwise it waits
        // in pendingAction.
        if(currentTab.getCurrentPage() != null && !currentTab.isLoading()) {
            resetState.run();
        } else {
            // Runs once the next tab switch has been handled.
            this.pendingAction = resetState;
            // Loads the home URL as a user-initiated UI link. useLastActive selects
            // SAME_AS_LAST_ACTIVE; otherwise the mode is DEFAULT.
            LoadRequest.builder(this.activity.getHomeUrl()).setUserInitiated(true).setMode(event.useLastActive?BrowserModePolicy.SAME_AS_LAST_ACTIVE:BrowserModePolicy.DEFAULT).setSource(NavigationSource.UiLink).load();
        }

    }
    /**
     * present true animates the pager container in for the given entry type; false animates it
     * out.
     */
    @Subscribe
    public void onToggleEvent(FavoritesEntrySpec event) {
        if(event.present) {
            this.activity.pagerContainer.animateIn(event.entryType);
        } else {
            this.activity.pagerContainer.animateOut();
        }

    }
    /**
     * This handler and onShowRecentlyClosed both return focus to the main frame and close menus
     * first.
     */
    @Subscribe
    public void onHistoryStep(HistoryStep event) {
        this.activity.focusMainFrame();
        this.activity.closeActiveMenu();
    }
    @Subscribe
    public void onShowRecentlyClosed(RecentlyClosedTabsEvent event) {
        this.activity.focusMainFrame();
        this.activity.closeActiveMenu();
        // The list opens only after the active menu is closed.
        RecentlyClosedTabs.show(this.activity);
    }
    @Subscribe
    public void onOpenUrl(StringHolder event) {
        // Always opens a new tab, tagged as a UI link.
        this.activity.openUrlInNewTab(event.value, NavigationSource.UiLink);
    }
    @Subscribe
    public void onAddSearchEngine(AddSearchEngineEvent event) {
        this.activity.showAddSearchEngineDialog(event.first, event.second);
    }
    @Subscribe
    public void onAddToSpeedDial(ActivityHideEvent event) {
        this.activity.addToSpeedDial();
    }
    @Subscribe
    public void onSavePageOffline(ActivityShowEvent event) {
        this.activity.showOfflineToast();
    }
    @Subscribe
    public void onAddBookmark(AddBookmarkEvent event) {
        this.activity.addBookmark();
    }
    @Subscribe
    public void onShare(ShareEvent event) {
        this.activity.onShare();
    }

    @Subscribe
    public void onSettingChanged(SettingEvent event) {
        // Debounce. Each change cancels the pending post and restarts the 1000 ms wait, so a burst
        // of toggles applies compression once, one second after the last toggle.
        if(event.value.equals("compression")) {
            this.handler.removeCallbacks(this.delayedCompression);
            this.handler.postDelayed(this.delayedCompression, 1000);
        } else if(event.value.equals("app_layout")) {
            // The tab bar is refreshed before the URL check.
            this.activity.refreshTabBarFromListener();
            // After a layout change, a discover URL keeps the bar in DiscoverPreview.
            String url = this.activity.tabManager.getCurrentTab().getUrl();
            // Only switches into DiscoverPreview; a non-discover URL leaves the current mode as it
            // is.
            if(UrlUtils.isOperaUiDiscover(url)) {
                this.activity.actionBar.setMode(OmniBarAction.DiscoverPreview);
            }
        }

    }
    @Subscribe
    public void onFindInPageCancel(NavigationCommand event) {
        // Only a CANCEL while find-in-page is showing returns the bar to Go. Other modes are left
        // as they are.
        if(event.action == NavigationAction.CANCEL && this.activity.actionBar.getMode() == OmniBarAction.FindInPage) {
            this.activity.actionBar.setMode(OmniBarAction.Go);
        }

    }
    @Subscribe
    public void onShowOperaMenu(OperaMenuEvent event) {
        this.activity.showOperaMenu();
    }

    @Subscribe
    public void onToggleTabMenu(TabCountEvent event) {
        this.activity.toggleTabMenu();
    }
    @Subscribe
    public void onToggleMenu(ActionConfig event) {
        // In the tablet layout, the quick bar is created only when none exists and the action is
        // not CLOSE; otherwise it is only made visible. In the phone layout, TOGGLE shows and
        // CLOSE dismisses the search engine popup, and other actions do nothing.
        if(SettingsManager.getInstance().isTabletLayout()) {
            // Example in the tablet layout: a first TOGGLE with no controller shows the quick bar,
            // and a second TOGGLE finds the controller and only makes it visible. CLOSE always
            // takes the visible branch.
            if(event.action != ActionType.CLOSE && this.activity.searchPopupController == null) {
                this.activity.showQuickBar();
            } else {
                this.activity.setQuickBarVisible(true);
            }
        } else if(event.action == ActionType.TOGGLE) {
            this.activity.showSearchEnginePopup();
        } else if(event.action == ActionType.CLOSE) {
            this.activity.dismissSearchEngine();
        }

    }
    @Subscribe
    public void onSearchEngineChanged(SearchEngineChangedEvent event) {
        // Nothing happens unless the 4096 check passes. The engine is stored on the tab as
        // attribute 1, which applyTabState reads back as a fallback.
        if(CrashLogger.isInitialized(4096)) {
            // Overwrites any engine stored earlier on this tab. The value comes from
            // getDefaultEngine, while applyTabState's last fallback calls getDefaultEngine2.
            this.activity.tabManager.getCurrentTab().setAttribute(1, SearchEngineManager.getInstance().getDefaultEngine());
            // Suggestions and the URL load are refreshed only while the URL field is focused and
            // no quick bar exists.
            if(this.activity.isUrlFieldFocused() && this.activity.searchPopupController == null) {
                this.activity.refreshSuggestions();
                this.activity.updateSuggestionsFromUrlField();
            }

            // The omni bar is refreshed even when suggestions were skipped.
            this.activity.omniBar.refresh();
        }

    }
    @Subscribe
    public void onTabNavigation(LoadRequest request) {
        // Only Chromium builds that have a discover page take this step.
        if(BrowserTypes.isChromium() && this.activity.discoverPage != null) {
            String url = request.getUrl();
            // Calling equals on the literal means a null URL simply does not match.
            if("opera:discover".equals(url)) {
                this.activity.discoverPage.dequeueNext();
            }
        }

        // Remembers the tab behind a user-triggered external navigation. onDownloadAdded may
        // switch back to it, and onTabClosed clears it.
        if(request.source == NavigationSource.External && request.userTriggered) {
            // Each such navigation overwrites the field, so only the latest tab is kept.
            this.activity.startTab = this.activity.tabManager.getCurrentTab();
        }

    }
    @Subscribe
    public void onTabSwitched(PlainTabWrapper event) {
        this.activity.closeFindInPage();
        this.activity.focusMainFrame();
        this.activity.startupController.requestSave();
        // Passing true also applies the loading state, which may dim the screen for a popup.
        this.applyTabState(event.tab, true);
        this.activity.bottomNavigationBar.update();
        if(this.activity.activeMenu != null) {
            // The open menu is told it is hidden, but activeMenu is not cleared here.
            this.activity.activeMenu.onHide();
        }

        // Runs after applyTabState. With a discover URL the mode ends as DiscoverPreview even if
        // applyLoadingState just chose the article placeholder; otherwise the placeholder stays.
        this.updateModeForTab(event.tab);
        // Cleared after running, so a deferred reset happens at most once.
        if(this.pendingAction != null) {
            this.pendingAction.run();
            this.pendingAction = null;
        }

    }
    @Subscribe
    public void onTabPageStarted(final PageStartedEvent event) {
        // Unlike onTabSwitched, this skips invalid tabs and does not apply the loading state.
        this.activity.startupController.requestSave();
        // The save is requested even for a destroyed tab; only the state updates are skipped.
        if(!event.tab.isDestroyed()) {
            this.applyTabState(event.tab, false);
            this.updateModeForTab(event.tab);
        }

    }

    /**
     * A discover URL enters DiscoverPreview. Leaving DiscoverPreview for Go happens only when that
     * mode is current, so other modes such as FindInPage stay.
     */
    private void updateModeForTab(final TabInterface tab) {
        // Example: in FindInPage with a normal URL, neither test holds and the mode stays. Going
        // from DiscoverPreview to a normal page gives Go.
        String url = tab.getUrl();
        boolean isDiscover = UrlUtils.isOperaUiDiscover(url);
        if(isDiscover || this.activity.actionBar.getMode() == OmniBarAction.DiscoverPreview) {
            this.activity.actionBar.setMode(isDiscover?OmniBarAction.DiscoverPreview:OmniBarAction.Go);
        }

    }
    @Subscribe
    public void onFullscreenChange(VisibilityEvent event) {
        if(event.visible) {
            this.activity.closeActiveMenu();
        }

    }
    @Subscribe
    public void onBarClick(BarClickEvent event) {
        this.activity.closeFindInPage();
    }
    /**
     * Engine fallback order is the tab's search context, then tab attribute 1, then the manager's
     * default. An empty engine counts as missing. applyLoading is true only from onTabSwitched.
     */
    private void applyTabState(final TabInterface tab, final boolean applyLoading){
        // Example: no pending entry, and attribute 1 holds an engine with a URL template, so that
        // engine is used. If its template were empty, getDefaultEngine2 would be used instead.
        SearchEntry searchContext = tab.getPendingEntry();
        SearchEngine engine = null;
        if (searchContext != null){
            engine = searchContext.getEngine();
        }
        if (engine == null || TextUtils.isEmpty(engine.getUrlTemplate())){
            // The cast expects attribute 1 to hold a SearchEngine, as onSearchEngineChanged stores
            // it; any other type throws ClassCastException.
            engine = (SearchEngine) tab.getAttribute(1);
        }
        if (engine == null || TextUtils.isEmpty(engine.getUrlTemplate())){
            engine = SearchEngineManager.getInstance().getDefaultEngine2();
        }
        // The result of the fallback chain becomes the current engine for every tab event that
        // reaches this method.
        SearchEngineManager.getInstance().setCurrentEngine(engine);
        this.activity.omniBar.setForceSpinner(tab.isStopped());
        this.activity.omniBar.setStarable(tab.hasLoadableUrl());
        // Shows the tab's initial URL; onTabUrlChanged later replaces it with the URL from its
        // event.
        this.activity.updateUrlField(tab, tab.getInitialUrl());
        this.applySecurityLevel(tab.getSecurityState());
        this.applyPrivateMode(tab.getMode() == BrowsingMode.Private);
        if(applyLoading) {
            this.applyLoadingState(tab);
        }

    }

    @Subscribe
    public void onTabUrlChanged(UrlEvent event) {
        // Events for destroyed tabs are dropped.
        if(!event.tab.isDestroyed()) {
            this.activity.updateUrlField(event.tab, event.url);
        }

    }
    @Subscribe
    public void onTabClosed(TabRemovedEvent event) {
        // Drops the reference so onDownloadAdded never switches to a closed tab.
        if(event.tab == this.activity.startTab) {
            this.activity.startTab = null;
        }

        // A save is requested for every closed tab.
        this.activity.startupController.requestSave();
    }

    /**
     * When a popup may show, the screen is dimmed with a listener whose apply does nothing.
     * DiscoverPreview also becomes the article placeholder.
     */
    private void applyLoadingState(TabInterface tab) {
        this.activity.omniBar.setForceSpinner(tab.isStopped());
        this.activity.omniBar.setIsLoading(tab.isLoading());
        // Each call creates a new listener and stores it in activity.popupOverlay, replacing the
        // previous one.
        if(this.activity.canShowPopup(tab)) {
            this.activity.popupOverlay = new PopupOverlayDimmerListener(this);
            this.activity.dimmer.show(this.activity.popupOverlay);
            // Only DiscoverPreview switches to the placeholder; other modes stay.
            if(this.activity.actionBar.getMode() == OmniBarAction.DiscoverPreview) {
                this.activity.actionBar.setMode(OmniBarAction.DiscoverArticlePlaceholder);
            }
        }

    }
    @Subscribe
    public void onTabLoadingChanged(TabLoadingChangedEvent event) {
        if(!event.tab.isDestroyed()) {
            this.applyLoadingState(event.tab);
            // A finished load (loading false) with a page dismisses the popup and puts
            // discover URLs back in DiscoverPreview, undoing the placeholder set in
            // applyLoadingState.
            if(!event.loading && event.tab.getCurrentPage() != null) {
                // Runs after applyLoadingState, so a dimmer it just showed for this tab is
                // dismissed again once the page is in.
                this.activity.dismissPopup();
                String url = event.tab.getUrl();
                if(UrlUtils.isOperaUiDiscover(url)) {
                    this.activity.actionBar.setMode(OmniBarAction.DiscoverPreview);
                }
            }
        }

    }
    @Subscribe
    public void onPageOpened(PageKindChangeEvent event) {
        // Leaving an Opera page resets the menu state with false; any page change dismisses the
        // popup.
        if(event.previous == PageKind.OperaPage) {
            this.activity.updateMenuState(false);
        }

        this.activity.dismissPopup();
    }

    private void applySecurityLevel(SecurityState state) {
        this.activity.omniBar.setSecurityLevel(state);
    }

    @Subscribe
    public void onTabSecurityChanged(TabSecurityEvent event) {
        if(!event.tab.isDestroyed()) {
            // Uses the state carried by the event rather than reading it from the tab.
            this.applySecurityLevel(event.state);
        }

    }
    @Subscribe
    public void onFullscreenRequest(FullscreenModeEvent event) {
        if(event.enabled) {
            this.activity.enterFullscreenApi();
        } else {
            this.activity.exitFullscreenApi();
        }

    }
    @Subscribe
    public void onCloseTabRequest(CloseTabRequestEvent event) {
        this.activity.closeTab(event.tab);
    }

    private void applyPrivateMode(boolean privateMode) {
        // Both bars get the same flag from applyTabState.
        this.activity.actionBar.setPrivateMode(privateMode);
        this.activity.bottomNavigationBar.setPrivateMode(privateMode);
    }
    @Subscribe
    public void onOpenFavorite(GridItemHolder event) {
        // The null ActionItem passes no referrer, and the source tags the load as Favorite.
        // onOpenSavedPage does the same with SavedPage.
        this.activity.tabManager.getCurrentTab().loadUrl(event.item.getUrl(), (ActionItem)null, NavigationSource.Favorite);
    }
    @Subscribe
    public void onOpenSavedPage(SavedPageEvent event) {
        this.activity.tabManager.getCurrentTab().loadUrl(event.item.getUrl(), (ActionItem)null, NavigationSource.SavedPage);
    }

    @Subscribe
    public void onOpenFolder(FolderHolder event) {
        // Grid folders open through a posted FragmentTransactionConfig, which
        // onFragmentTransaction hands to commitFragment. Other folders open in a popup fragment.
        if(event.folder.isGridFolder()) {
            EventBus.post(new FragmentTransactionConfig(this.activity.createDragAdapter(), true));
        } else {
            FavoriteFolderFragment fragment = FavoriteFolderFragment.newInstance(event.folder.getId());
            FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
            // setCustomAnimations takes enter, exit, popEnter and popExit, so the popup uses the
            // same pair when the back stack pops it.
            transaction.setCustomAnimations(AnimationResources.folder_popup_enter, AnimationResources.folder_popup_exit, AnimationResources.folder_popup_enter, AnimationResources.folder_popup_exit);
            transaction.replace(ResourceIds.favorite_folder_popup, fragment);
            // Being on the back stack lets back and resetBrowserUi's popBackStack close the popup.
            transaction.addToBackStack((String)null);
            transaction.commit();
            // Makes the commit take effect before this handler returns instead of on a later
            // main-thread pass.
            this.activity.getSupportFragmentManager().executePendingTransactions();
        }

    }
    @Subscribe
    public void onDownloadAdded(DownloadAddedEvent event) {
        // A download that is not auto-open does nothing here, including the notifier. For
        // auto-open, the download is opened only when the disposition is FOREGROUND, with the
        // exception below.
        boolean openDownload = true;
        // Example: an auto-open download whose disposition is not FOREGROUND, in a fresh tab from
        // an external navigation. openDownload becomes false, then true again; the tab is closed
        // and the download is shown.
        if(event.autoOpen) {
            if(SettingsManager.getInstance().getDownloadsDisposition() != DownloadsDisposition.FOREGROUND) {
                openDownload = false;
            }

            // The callback may be null, in which case no tab is closed.
            WebTab webTab = event.callback;
            WebTabDelegate delegate = null;
            if(webTab != null) {
                delegate = webTab.getDelegate();
            }

            // A tab opened only for this download is closed again.
            if(delegate != null && delegate.getCurrentTab().getNavigationHistory().getCount() == 0) {
                // An external navigation always opens the download. If the tab bar is off and the
                // download's tab is current, focus first returns to the detached external tab.
                if(delegate.getNavigationType() == NavigationSource.External) {
                    // All four conditions must hold: the download's tab is current, a start tab
                    // exists, that start tab is not active, and the tab bar is off.
                    if(this.activity.tabManager.getCurrentTab() == delegate.getCurrentTab() && this.activity.startTab != null && !this.activity.startTab.isActive() && !SettingsManager.getInstance().isTabBarEnabled()) {
                        this.activity.tabManager.selectTab(this.activity.startTab);
                    }
                    openDownload = true;
                }

                // Close is requested only after the possible switch back to the start tab.
                delegate.requestClose();
            }

            if(openDownload) {
                this.activity.showDownload(event.download);
            } else {
                // When not opened, a short toast reports that the download is starting.
                Toast.makeText(this.activity.getBaseContext(), ResourceIds2.download_starting, Toast.LENGTH_SHORT).show();
            }

            // The notifier is updated whether or not the download was opened.
            this.activity.downloadNotifications.onDownloadChanged(event.download);
        }

    }
    @Subscribe
    public void onDownloadRemoved(DownloadRemovedEvent event) {
        this.activity.downloadNotifications.onDownloadRemoved(event.download);
    }
    @Subscribe
    public void onDownloadDismissed(DownloadFlagEvent event) {
        this.activity.downloadNotifications.onDownloadDismissed(event.download);
    }
    @Subscribe
    public void onDownloadStateChanged(DownloadStateChangedEvent event) {
        // The notification is updated for every state, before the COMPLETED check.
        this.activity.downloadNotifications.onDownloadChanged(event.download);
        // Only COMPLETED downloads are handed to the media scan.
        if(event.state == DownloadState.COMPLETED) {
            DownloadRegistry.getInstance().scanMediaFile(event.download, this.activity);
        }

    }
    @Subscribe
    public void onDownloadStarted(DownloadSimpleEvent event) {
        // Other states are ignored, so only an IN_PROGRESS download starts the notification.
        if(event.download.getState() == DownloadState.IN_PROGRESS) {
            this.activity.downloadNotifications.onDownloadStarted(event.download);
        }

    }
    @Subscribe
    public void onDownloadProgress(DownloadProgressEvent event) {
        this.activity.downloadNotifications.updateProgress(event.download);
    }
    @Subscribe
    public void onSetUrl(SearchQuery event) {
        this.activity.setUrl(event.value, true);
    }
    @Subscribe
    public void onFragmentTransaction(FragmentTransactionConfig event) {
        this.activity.commitFragment(event);
    }
    @Subscribe
    public void onShowOverlay(ShowOverlayEvent event) {
        this.activity.closeActiveMenu();
        this.activity.showOverlay(event.overlay, event.animate);
    }
    @Subscribe
    public void onShowDialog(FragmentHolder event) {
        this.activity.showDialogFragment(event.fragment);
    }
    @Subscribe
    public void onOpenStartPageItem(StartPageCategoryEvent event) {
        this.activity.openStartPageItem(event.value);
    }
    @Subscribe
    public void onOpenDiscoverItem(ItemOpenEvent event) {
        this.activity.openDiscoverItem(event);
    }
    @Subscribe
    public void onShowDownload(ShowDownloadEvent event) {
        // This handler and onShowModel both end in the same showDownload call.
        this.activity.showDownload(event.model);
    }
    @Subscribe
    public void onShowModel(ModelEvent event) {
        this.activity.showDownload(event.model);
    }
    @Subscribe
    public void onDownloadNotificationDeleted(DownloadRef event) {
        this.activity.downloadNotifications.onDownloadDeleted(event.download);
    }
    @Subscribe
    public void onExit(FirstRunDeclinedEvent event) {
        // Passes true here; onRestart passes false after setting restartAfterKill.
        this.activity.exitActivity(true);
    }
    @Subscribe
    public void onRestart(RestartBrowserEvent event) {
        // Set before exitActivity, so the exit path sees it.
        this.activity.restartAfterKill = true;
        this.activity.exitActivity(false);
    }
    @Subscribe
    public void onOpenTabRequest(TabPair event) {
        // An attached first tab switches at once. Otherwise DeferredLoadRunnable does the switch:
        // 500 ms later via schedule when the tab bar is off, and immediately when it is on.
        if(event.first.isActive()) {
            // Example: with the tab bar off and an inactive first tab, the switch goes through
            // runWhenReady with LoadState.None and a 500 ms value instead of this direct select.
            this.activity.tabManager.selectTab(event.second);
        } else {
            DeferredLoadRunnable switchTab = new DeferredLoadRunnable(this, event);
            if(!SettingsManager.getInstance().isTabBarEnabled()) {
                event.first.runWhenReady(null, LoadState.None, switchTab, 500);
            } else {
                switchTab.run();
            }
        }

    }
    @Subscribe
    public void onRefreshResources(RefreshResourcesEvent event) {
        this.activity.refreshResources();
    }
    @Subscribe
    public void onStartupResult(StartupResult event) {
        // Only a declined first-run result posts the event that exits.
        if(!event.accepted && event.firstRun) {
            // The exit itself happens in onExit, which receives this event.
            EventBus.post(new FirstRunDeclinedEvent());
        }

    }
    @Subscribe
    public void onLayoutRequest(LayoutRequestEvent event) {
        // Only logs code 1024; no layout work is done here.
        CrashLogger.logEvent(1024);
    }

    @Subscribe
    public void onRequestSave(PageSelectedEvent event) {
        this.activity.startupController.requestSave();
    }
    @Subscribe
    public void onMainFrameVisibility(MainFrameVisibilityEvent event) {
        // The result of findViewById is used without a check, so the main frame must be in the
        // activity's layout.
        View mainFrame = this.activity.findViewById(ResourceIds.main_frame);
        // setVisibility is skipped when nothing changes. The value must be View.VISIBLE, INVISIBLE
        // or GONE.
        if(mainFrame.getVisibility() != event.value) {
            mainFrame.setVisibility(event.value);
        }

    }
    @Subscribe
    public void onOpenPage(TextItem event) {
        // Reposts the text paired with the MEDIUM section.
        EventBus.post(new KeyValuePair(event.text, StartPageSection.MEDIUM));
    }
    @Subscribe
    public void onResourcesLoad(RulesFetchedEvent event) {
        // Java asserts run only when enabled, so this does not gate the initialize call in normal
        // runs.
        assert CrashLogger.isInitialized(128);
        // Uses the application context's resources rather than the activity's.
        EngineLauncher.initialize(this.activity.getApplicationContext().getResources());
    }
    @Subscribe
    public void onLowMemory(LowMemoryEvent event) {
        // Application.onTrimMemory exists from API 14. 80 is
        // ComponentCallbacks2.TRIM_MEMORY_COMPLETE. Older devices go straight to onLowMemory.
        if(Build.VERSION.SDK_INT >= 14) {
            MemoryUtils.trimMemory(this.activity.getApplication(), 80);
        }

        // The activity's own onLowMemory runs on every API level, after any trim.
        this.activity.onLowMemory();
    }
    /**
     * get(-1) on a LinkedList throws IndexOutOfBoundsException, and nothing here catches it.
     */
    @Subscribe
    public void onCrashTest(CrashTestEvent event) {
        // Deliberately throws.
        (new LinkedList()).get(-1);
    }
    @Subscribe
    public void onOverlayClosed(BubbleRemovedEvent event) {
        // Cleared only when the event's bubble is the overlay shown now, so a stale event leaves a
        // newer overlay in place.
        if(this.activity.overlayView == event.bubble) {
            this.activity.clearOverlay();
        }

    }

    @Subscribe
    public void onStartPageSection(StartPageSection event) {
        // Only value 3 is handled. It posts the stored value as a StartPageCategoryEvent, the event
        // type onOpenStartPageItem takes.
        switch (event.value){
            // Any other value matches no case and does nothing. Case 3 has no break, but it is the
            // last case, so nothing falls through.
            case 3:
                EventBus.post(new StartPageCategoryEvent(ServiceLocator.getStartPageItemProvider().getDefaultPage()));
        }
    }
}
