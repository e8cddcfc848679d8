/*
 * Base activity of a tabbed browser that builds its UI in stages and routes keys, menus, intents
 * and tab actions. When settings are not initialized, onCreate forwards the intent to the mapped
 * activity class and finishes. Otherwise it subscribes event handlers, shows a splash screen and
 * schedules startup runnables through CrashLogger; once CleanupRunnable fires, initBrowserUi
 * inflates the views, wires the action bar, bottom bar and tab manager, registers page sources and
 * handles the launch intent. Intents and fragment transactions that arrive at the wrong lifecycle
 * point are queued in pendingIntents and pendingFragments, and onResume replays them. A single
 * activeMenu and a single overlayView are tracked at a time, and the back key is offered first to
 * a stack of Dismissable handlers.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belveza.dragarea.DragArea;
import com.opera.android.ActionBar;
import com.opera.android.BottomNavigationBar;
import com.opera.android.Dimmer;
import com.opera.android.FindInPage;
import com.opera.android.OmniBar;
import com.opera.android.OperaMenu;
import com.opera.android.SplashUI;
import com.opera.android.TabBar;
import com.opera.android.TabMenu;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.FastScrollButton;
import com.opera.android.crashhandler.BreakpadReporter;
import com.opera.android.crashhandler.CrashExtrasProvider;
import com.opera.android.crashhandler.CrashHandler;
import com.opera.android.custom_views.StylingImageButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class BrowserActivity extends BackgroundTrackingActivity
        implements SuggestionItemListener, PageListener, OmniBarCallbacks,
        NavigationCallbacks, RateAppCallback, TabBarDelegate, TabMenuDelegate {

    /**
     * Passed to dimmer.show and dimmer.hide in setEditing while the URL field is being edited.
     */
    protected final HideBarsDimmerListener dimmerListener = new HideBarsDimmerListener(this);
    /**
     * Used when a menu opens or closes: openMenu shows the dimmer with it and
     * closeMenuWithCallback hides the dimmer with it.
     */
    private final ShowBarsDimmerListener menuDismissListener = new ShowBarsDimmerListener(this);

    /**
     * Initialized in initBrowserUi with the tab manager and home URL. The back key asks it to save
     * after excluding a tab, and a forced exit discards its session.
     */
    final SessionRestoreManager startupController = new SessionRestoreManager();
    /**
     * Intents waiting for the UI or for a resume. processLaunchIntent puts an unhandled launch
     * intent at index 0 so it runs before later ones, and onNewIntent appends.
     * processPendingIntents handles them in order and then clears the list.
     */
    private final List pendingIntents = new LinkedList();
    /**
     * FragmentTransactionConfig entries that commitFragment defers while
     * lifecycleState.isStarted() is true; flushPendingFragments replays them from onResume.
     */
    private final List pendingFragments = new LinkedList();

    /**
     * Builds a BookmarksFragment bound to the drag area, which getDragArea finds with
     * findViewById, so the main layout must already be set.
     */
    BookmarkListFragment createDragAdapter() {
        BookmarksFragment bookmarkFragment = new BookmarksFragment();
        bookmarkFragment.setDragArea(getDragArea());
        return bookmarkFragment;
    }

    private boolean restoreFlag = false;
    /**
     * Set in onCreate when the saved state holds the flag that onSaveInstanceState writes, so a
     * recreated activity does not open its launch intent a second time.
     */
    private boolean ignoreStartIntent = false;
    /**
     * Becomes true when the launch intent opened a URL or any pending intent was handled during
     * initBrowserUi; notifyStarted passes it on.
     */
    private boolean externalIntentHandled;

    /**
     * Dismissable handlers added by onAttach and removed by onDetach; on a back key release the
     * top entry gets the first chance to react.
     */
    private final BackStack backHandlers = new BackStack();

    /**
     * Every receiver registered in registerConnectivityReceivers, kept so onDestroy can unregister
     * each one.
     */
    private final Set registeredReceivers = new HashSet();
    /**
     * True after onCreate forwarded to another activity; onDestroy then only resets it, because
     * none of the UI objects were created on that path.
     */
    private boolean redirectingToSetup;
    /**
     * While true, focusMainFrame leaves focus where it is.
     */
    boolean focusLocked;

    /**
     * Read once in initBrowserUi; updatePagerHeight adds it to the pager height, so it is zero
     * until the UI is built.
     */
    private int actionBarHeight;

    /**
     * Inflated from its stub only when the tab bar setting is on, and at most once.
     */
    private TabBar tabBar;
    SuggestionPanel suggestionPanel;
    TabMenu tabMenu;
    protected StartPagePresenter startPage;
    protected DiscoverPage discoverPage;
    /**
     * The one overlay on screen. dismissOverlay does not null it; clearOverlay does.
     */
    BubbleLayout overlayView = null;
    FindInPage findInPage;
    /**
     * When true, onDestroy sets an alarm that relaunches the activity about one second after the
     * process is killed.
     */
    boolean restartAfterKill = false;

    final TopToolbarAnimator pagerContainer = new TopToolbarAnimator(this);
    protected ActionBar actionBar;
    protected OmniBar omniBar;
    protected OperaMenu operaMenu;
    // the menu currently shown, if any
    protected WindowCallbacks activeMenu;
    /**
     * Starts as true until updateOrientation reads the configuration; registerPages and
     * createTabMenu pass it to new components.
     */
    private boolean portrait = true;
    protected Dimmer dimmer;

    /**
     * Created on the first speed dial add and reused for later ones.
     */
    private Toast speedDialToast;
    /**
     * Makes notifyStarted act only once per activity instance.
     */
    private boolean notified;

    protected final IntentHandler intentRouter;
    final ComponentHolder componentHolder;
    protected final LifecycleState lifecycleState = new LifecycleState(this);
    DownloadNotificationManager downloadNotifications;
    /**
     * The tab that was current just before processLaunchIntent opened the external URL in a new
     * tab.
     */
    TabInterface startTab;
    /**
     * Tracks fullscreen API mode so enterFullscreenApi and exitFullscreenApi act only on a real
     * change.
     */
    private boolean fullscreen;
    protected BottomNavigationBar bottomNavigationBar;

    /**
     * Dimmer callback of a shown popup. canShowPopup requires it to be null, and dismissPopup
     * hides the dimmer with it and clears it.
     */
    DimmerCallback popupOverlay;
    protected PopupWindow searchEnginePopup;
    protected TabManager tabManager;
    SearchPopupController searchPopupController;
    protected final Handler handler = new Handler();
    protected EngineLauncher resourceInitializer;


    /**
     * The component holder is given this activity before the field is stored, so it is bound to
     * the browser from construction.
     */
    protected BrowserActivity(IntentHandler intentRouter, PlusMenuProvider componentHolder) {
        this.intentRouter = intentRouter;
        componentHolder.setBrowser(this);
        this.componentHolder = componentHolder;
    }


    /**
     * Uses a default IntentHandler for intent routing.
     */
    public BrowserActivity(PlusMenuProvider tabCollection) {
        this(new IntentHandler(), tabCollection);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key matches the one onSaveInstanceState always writes, so any recreation from saved
        // state skips the launch intent.
        if(savedInstanceState != null && savedInstanceState.getBoolean("IGNORE_ALREADY_HANDLED_START_INTENT", false)) {
            ignoreStartIntent = true;
        }

        // Without initialized settings, the activity launches the mapped activity class instead.
        // It copies the current intent so action, data and extras carry over, or uses a fresh
        // intent when there is none, and then finishes without building anything.
        if (!SettingsManager.isInitialized()) {
            redirectingToSetup = true;
            Intent intent;
            if ((intent = getIntent()) == null) {
                intent = new Intent(this.getBaseContext(), ServiceLocator.getClassMapping().getActivityClass());
            } else {
                intent = new Intent(intent);
                intent.setClass(getBaseContext(), ServiceLocator.getClassMapping().getActivityClass());
            }

            startActivity(intent);
            finish();
        } else {
            // Normal start: crash status first, then Main channel subscriptions (removed in
            // onDestroy), layout, a clean download notification area, the splash, receivers and
            // resources, in that order.
            CrashExtrasProvider.setLifecycleStatus("Creating");
            CrashExtrasProvider.registerEventHandler();
            EventBus.subscribe(new BrowserActivityEventHandler(this), EventChannel.Main);
            EventBus.subscribe(new ExternalIntentHandler(this), EventChannel.Main);
            setContentView(LayoutIds.activity_main);
            getWindow().setBackgroundDrawable(null);
            this.downloadNotifications = new DownloadNotificationManager(this.getApplicationContext());
            this.downloadNotifications.clearAll();
            this.showSplash();
            CrashExtrasProvider.setLifecycleStatus("Created");
            this.registerConnectivityReceivers();
            this.resourceInitializer = this.createResources();
            BrowserServices.init();
            // Each runnable is scheduled with its own mask number. LoadRunnable takes its mask
            // from getStartupCompleteMask, so subclasses can change when it runs.
            CrashLogger.schedule(new StartFailsRunnable(this), 65536);
            CrashLogger.schedule(new DataLoader(this), 128);
            CrashLogger.schedule(new CleanupRunnable(this), 17536);
            CrashLogger.schedule(new RequestRunnable(this), 6144);
            CrashLogger.schedule(new LoadRunnable(this), getStartupCompleteMask());
        }
    }

    /**
     * Subclasses may override; the default is the same number initBrowserUi passes to
     * CrashLogger.logEvent when it finishes.
     */
    public int getStartupCompleteMask() {
        return 4096;
    }

    /**
     * Builds the browser UI once its start conditions are met (CleanupRunnable).
     */
    static void performCleanup(BrowserActivity activity) {
        activity.initBrowserUi();
    }

    /**
     * Shows a dialog that cannot be cancelled and whose button runs ExitOnClick.
     */
    static void showStartFailure(BrowserActivity activity, String message) {
        activity.showErrorDialog(message);
    }

    /**
     * Making the stub visible inflates the splash, and its orientation is then applied.
     */
    public void showSplash() {
        findViewById(ResourceIds.splash_ui_stub).setVisibility(View.VISIBLE);
        updateSplashOrientation();
    }

    /**
     * Once initBrowserUi has removed the splash, findViewById returns null, the instanceof test
     * fails and nothing happens, so this can be called at any time.
     */
    private void updateSplashOrientation() {
        View splashUi = findViewById(ResourceIds.splash_ui);
        if(splashUi instanceof SplashUI) {
            boolean orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            ((SplashUI)splashUi).setPortraitMode(orientation);
        }
    }

    /**
     * Registers three keys. "default" points to the same presenter as "startpage", and the
     * discover page receives the current portrait flag before registration.
     */
    protected void registerPages(TabManager pageRegistry) {
        startPage = createStartPage(pageRegistry, this);
        pageRegistry.registerPageSource("startpage", startPage);
        discoverPage = createDiscoverPage(pageRegistry, this);
        discoverPage.setPortrait(portrait);
        pageRegistry.registerPageSource("discover", discoverPage);
        pageRegistry.registerPageSource("default", startPage);
    }

    /**
     * The order matters: the splash is removed and the main stub inflated before any view lookup,
     * and tabManager is set from the browser fragment before the page sources, action bar and
     * bottom bar receive it.
     */
    private void initBrowserUi() {
        actionBarHeight = getResources().getDimensionPixelSize(DimensionResources.action_bar_height);

        SoftInputMode.setContext(this);
        ClipboardHelper.init(this);

        File newsDir = new File(this.getCacheDir(), "news");
        DiscoverSdk.init(this.getApplicationContext(), newsDir);

        View splashContainer = findViewById(ResourceIds.splash_ui);
        if (splashContainer != null) {
            splashContainer.setVisibility(View.GONE);
            ((ViewGroup)splashContainer.getParent()).removeView(splashContainer);
        }

        findViewById(ResourceIds.stub).setVisibility(View.VISIBLE);
        BrowserFragment browserFragment = this.getBrowserFragment();
        setupBrowserFragment(browserFragment);
        tabManager = browserFragment;
        this.registerPages(this.tabManager);
        this.dimmer = (Dimmer)this.findViewById(ResourceIds.main_frame_dimmer);

        // The cache gets one eighth of the memory class in bytes; a class of 134217728 bytes gives
        // 16777216.
        ResourceCache.getInstance().setMaxSize((int)(DeviceEnv.getMemoryClassBytes() / 8L));
        this.pagerContainer.getButtons().setDragArea(this.getDragArea());

        this.omniBar = (OmniBar)this.findViewById(ResourceIds.omni_bar);
        this.omniBar.initialize(this);
        this.actionBar = (ActionBar)this.findViewById(ResourceIds.action_bar);
        this.actionBar.refreshOmniLayout();
        this.actionBar.setTabManager(this.tabManager);
        this.actionBar.setButtonPressProvider(this);
        ViewStub discoverPreviewStub = (ViewStub)this.findViewById(ResourceIds.discover_preview_menu_stub);
        this.actionBar.setDiscoverBarPhoneMenu(DiscoverMenuButton.create(discoverPreviewStub));
        this.actionBar.setDiscoverBarTabletMenu(TabletMenuButton.create(this));
        SearchEngineManager.getInstance().addListener(this.actionBar);
        this.bottomNavigationBar = (BottomNavigationBar)this.findViewById(ResourceIds.bottom_navigation_bar);
        this.bottomNavigationBar.setTabManager(this.tabManager);
        this.bottomNavigationBar.setExitFullscreenButton((StylingImageButton)this.findViewById(ResourceIds.exit_fullscreen_button));
        this.actionBar.setBottomNavigationBar(this.bottomNavigationBar);
        this.actionBar.setTopAndBottomBars(this.findViewById(ResourceIds.top_toolbars_container), this.findViewById(ResourceIds.top_toolbars_placeholder));
        // With the tab bar enabled, updateTabBar inflates it and sets the pager height; otherwise
        // the height is computed without the tab bar.
        if (SettingsManager.getInstance().isTabBarEnabled()) {
            this.updateTabBar();
        } else {
            this.updatePagerHeight(false);
        }

        if (MigrationTask.isMigrationDone()) {
            EventBus.post(new QueueDialogEvent(new ResultMessage(ResourceIds2.title_import_completed, ResourceIds2.message_yandex_data_imported), null));
        }

        DomainManager.getInstance().load(this);
        DiscoverSdk.start(this.getApplicationContext());
        RateAppPrompt.init(this, this);
        // Session restore is initialized before the launch intent is processed, so restored tabs
        // exist first. A home tab is opened only when neither produced a tab.
        this.startupController.initialize(this, this.tabManager, this.getHomeUrl());
        this.processLaunchIntent();
        if(this.tabManager.getTabCount() == 0) {
            this.openUrlInNewTab(this.getHomeUrl(), NavigationSource.UiLink);
        }

        this.applyStorageSettings();
        this.applyCompressionSetting(false);
        this.updateOrientation();
        this.updateToolbarMode();
        // Intents queued while the UI was being built are handled now, and any success counts as
        // handling an external intent.
        externalIntentHandled |= processPendingIntents();
        this.scheduleCacheCleanup();

        if (android.os.Build.VERSION.SDK_INT >= 14) {
            MemoryUtils.noopActivityHook(this, tabManager);
        }

        // Without a tab bar, the tab menu is created and opened.
        if(!SettingsManager.getInstance().isTabBarEnabled()) {
            createTabMenu(true);
        }

        // The subclass hook runs before the lifecycle resume and before UiReadyEvent is posted.
        this.onUiReady();
        this.lifecycleState.onActivityResume();
        EventBus.post(new UiReadyEvent());
        CrashLogger.logEvent(4096);
    }

    /**
     * The ready listener sees the fragment before its fast scroll buttons are attached.
     */
    public void setupBrowserFragment(BrowserFragment fragment) {
        ServiceLocator.getBrowserReadyListener().onBrowserReady(fragment, this);
        fragment.setFastScrollButton((FastScrollButton) findViewById(ResourceIds.fast_scroll_buttons));
    }

    protected DragArea getDragArea() {
        return (DragArea)this.findViewById(ResourceIds.drag_area);
    }

    protected void onUiReady() {
    }

    /**
     * Returns true only when the find bar was visible and was closed; the back key treats true as
     * handled.
     */
    final boolean closeFindInPage() {
        if(findInPage != null && findInPage.getVisibility() == View.VISIBLE) {
            findInPage.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads every tab other than the current one, nearest first, one second apart. The current tab
     * must be in getTabs(). Example: tabs A,B,C,D,E with C current give the list A,B,D,E and start
     * index 2; index 1 takes B then D, leaving A,E; index 0 takes A then E, so the order is
     * B,D,A,E.
     */
    private void restoreTabsLazily() {
       List newTabs = new LinkedList();
       List oldTabs = new LinkedList(tabManager.getTabs());
       int currentTabIndex = oldTabs.indexOf(tabManager.getCurrentTab());
       oldTabs.remove(currentTabIndex);

       // take the tabs nearest to the current one first, alternating left and right
       while(!oldTabs.isEmpty()) {
           currentTabIndex = Math.max(0, currentTabIndex-1);
           newTabs.add(oldTabs.remove(currentTabIndex));
           if(oldTabs.size() > currentTabIndex) {
               newTabs.add(oldTabs.remove(currentTabIndex));
           }
       }

       assert (newTabs.size() == tabManager.getTabCount() - 1);
       Handler restoreHandler = new Handler();
       // The first restore runs after 1000 ms and each later one 1000 ms after the previous; in
       // the example B loads at 1000, D at 2000, A at 3000 and E at 4000.
       int nextRestoreDelay = 1000;
       Iterator i = newTabs.iterator();

       while(i.hasNext()) {
           TabInterface tab = (TabInterface)i.next();
           restoreHandler.postDelayed(new LoadingFinishedRunnable(this, tab), (long)nextRestoreDelay);
           nextRestoreDelay += 1000;
       }
    }

    /**
     * Reapplies the tab bar setting. The bar is inflated only on the first enabled call, and the
     * toolbar mode, menu layout and pager height follow.
     */
    private void updateTabBar() {
        boolean showTabBar = SettingsManager.getInstance().isTabBarEnabled();
        if(showTabBar && tabBar == null) {
            ViewStub stub = (ViewStub)this.findViewById(ResourceIds.tab_bar_stub);
            tabBar = (TabBar)stub.inflate();
            tabBar.setListener(this);
            actionBar.setTabBar(tabBar);
        }

        actionBar.refreshTabBar();
        updateToolbarMode();
        if(operaMenu != null) {
            operaMenu.updateSpecificLayout();
        }
        updatePagerHeight(showTabBar);
        // With the tab bar off, the tab menu is created closed if it does not exist yet, and the
        // other tabs are restored lazily.
        if(!showTabBar) {
            if(this.tabMenu == null) {
                this.createTabMenu(false);
            }

            if(tabManager.getTabCount() > 0) {
                restoreTabsLazily();
            }
        }
    }

    /**
     * Height of the pager buttons equals the tab bar height when shown, plus the action bar
     * height, plus the tab strip height. Example: tab bar 40, action bar 56 and tab strip 48 give
     * 144 pixels, or 104 without the tab bar.
     */
    private void updatePagerHeight(boolean showTabBar) {
        Resources res = getResources();
        int tabBarHeight = 0;
        if(showTabBar) {
            tabBarHeight += res.getDimensionPixelSize(DimensionResources.tab_bar_height);
        }

        View pagerButtons = pagerContainer.getButtons();
        ViewGroup.LayoutParams params = pagerButtons.getLayoutParams();
        params.height = tabBarHeight + actionBarHeight + res.getDimensionPixelSize(DimensionResources.pager_tab_strip_height);
        pagerButtons.setLayoutParams(params);
    }

    /**
     * onStartupComplete and EnabledEvent receive the same externalIntentHandled value and fire
     * only once.
     */
    protected void notifyStarted() {
        if(!notified) {
            notified = true;
            this.onStartupComplete(externalIntentHandled);
            EventBus.post(new EnabledEvent(externalIntentHandled));
        }
    }

    protected void onStartupComplete(boolean externalIntentHandled) {
    }

    /**
     * Intents relaunched from recent history are skipped, as are those of a recreated activity. A
     * URL opens in a new tab marked External and the protected intent is dispatched; otherwise the
     * intent goes to the front of pendingIntents.
     */
    protected void processLaunchIntent() {
        Intent intent = getIntent();
        if(intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && !ignoreStartIntent) {
            String url = this.intentRouter.extractUrl(intent);
            if(!TextUtils.isEmpty(url)) {
                this.startTab = tabManager.getCurrentTab();

                openUrlInNewTab(url, NavigationSource.External);
                this.externalIntentHandled = true;
                ProtectedIntentHandler.dispatchProtectedIntent(intent);
            } else {
                pendingIntents.add(0, intent);
            }

        }
    }

    /**
     * The loop's update clause calls handleIntent after next() has assigned the intent, so each
     * queued intent is handled in order. The result is true when any of them was handled.
     */
    private boolean processPendingIntents() {
        boolean result = false;

        Intent intent;
        for(Iterator i = pendingIntents.iterator(); i.hasNext(); result |= intentRouter.handleIntent(intent, tabManager)) {
            intent = (Intent)i.next();
        }

        pendingIntents.clear();
        return result;
    }

    /**
     * Replays each queued config through commitFragment and then empties the queue.
     */
    private void flushPendingFragments() {
        Iterator i = pendingFragments.iterator();

        while(i.hasNext()) {
            FragmentTransactionConfig config = (FragmentTransactionConfig)i.next();
            commitFragment(config);
        }

        pendingFragments.clear();
    }

    /**
     * While lifecycleState.isStarted() reports true the config is only queued. Otherwise any menu
     * and overlay are closed before the transaction is built.
     */
    void commitFragment(FragmentTransactionConfig config) {
        if (lifecycleState.isStarted()) {
            pendingFragments.add(config);
        } else {
            this.closeActiveMenu();
            dismissOverlay();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // A transition of -1 selects the custom enter and exit animations, used for both push
            // and pop.
            if (config.transition != -1) {
                transaction.setTransition(config.transition);
            } else {
                transaction.setCustomAnimations(AnimationResources.fragment_enter, AnimationResources.fragment_exit, AnimationResources.fragment_enter, AnimationResources.fragment_exit);
            }
            // Dialog fragments of this type get this activity as their page listener before they
            // are committed.
            if (config.fragment instanceof BaseDialogFragment2) {
                ((BaseDialogFragment2)config.fragment).setListener((PageListener) this);
            }

            // Replace and Add target the main container; any other mode commits a transaction with
            // only the back stack entry.
            switch (config.mode) {
                case Replace:
                    transaction.replace(ResourceIds.main_fragment_container, config.fragment);
                    break;
                case Add:
                    transaction.add(ResourceIds.main_fragment_container, config.fragment);
                    break;
                default:
                    break;
            }

            // Every commit adds a back stack entry, which isFragmentShown and the key handlers
            // count on.
            transaction.addToBackStack((String)null);
            transaction.commit();
            // With allowStateLoss set, the committed transaction is executed at once instead of
            // later.
            if (config.allowStateLoss) {
                fm.executePendingTransactions();
            }

        }
    }

    protected void refreshResources() {
        EngineLauncher.ensureInitialized(getApplicationContext().getResources());
    }

    protected StartPagePresenter createStartPage(TabManager storage, Context context) {
        return new StartPagePresenter(storage, context);
    }

    protected DiscoverPage createDiscoverPage(TabManager storage, Context context) {
        return new DiscoverPage(storage, context);
    }

    /**
     * The cache cleanup task runs on the app data directory only when permissions are not
     * restricted.
     */
    private void scheduleCacheCleanup() {
        if(!SettingsManager.getInstance().isPermissionsRestricted()) {
            (new CacheClearTask(this.getApplicationInfo().dataDir)).execute(new Void[0]);
        }

    }

    /**
     * A popup is allowed only while the tab is loading, no popup is shown, the tab has a current
     * page, and its initial URL fails the UrlUtils check.
     */
    protected boolean canShowPopup(TabInterface tab) {
        String url = tab.getInitialUrl();
        return tab.isLoading() && popupOverlay == null && tab.getCurrentPage() != null && !UrlUtils.isOperaUi(url);
    }

    /**
     * refreshUi is false during initBrowserUi and is passed through unchanged.
     */
    final void applyCompressionSetting(boolean refreshUi) {
        actionBar.setCompressionEnabled(SettingsManager.getInstance().getBoolean("compression"), refreshUi);
    }

    /**
     * The storage location is saved when the update changed it or when an external location is
     * set; the error handlers get the data directory only in the external case.
     */
    private void applyStorageSettings() {
        boolean updated = SettingsManager.getInstance().updateStorageLocation(this);
        boolean hasExternalLocation = SettingsManager.getInstance().hasExternalStorageLocation();
        if(hasExternalLocation) {
            ErrorHandlers.dispatch(this.getApplicationInfo().dataDir);
        } else {
            ErrorHandlers.clearHandlers();
        }

        if(updated || hasExternalLocation) {
            SettingsManager.getInstance().saveStorageLocation(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On the redirect path nothing else was created, so only the flag is reset.
        if(this.redirectingToSetup) {
            this.redirectingToSetup = false;
        } else {
            this.downloadNotifications.clearAll();
            // tabManager holds the browser fragment from initBrowserUi, so the cast holds whenever
            // it is non-null.
            if(tabManager != null) {
                ((BrowserFragment)tabManager).onContextMenuClosed();
            }

            DiscoverSdk.stop(this.getApplicationContext());
            CrashExtrasProvider.setLifecycleStatus("Destroying");
            Iterator intent = this.registeredReceivers.iterator();

            while(intent.hasNext()) {
                BroadcastReceiver alarm = (BroadcastReceiver)intent.next();
                this.unregisterReceiver(alarm);
            }

            this.registeredReceivers.clear();
            EventBus.unsubscribeChannel(EventChannel.Main);
            BrowserServices.shutdown();
            // The relaunch intent targets the mapped activity class with the MAIN action in a new
            // task, and the alarm fires 1000 ms after now.
            if(restartAfterKill) {
                Intent intent1 = new Intent(this.getBaseContext(), ServiceLocator.getClassMapping().getActivityClass());
                intent1.setAction("android.intent.action.MAIN");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(this.getBaseContext(), 0, intent1, 1073741824);
                AlarmManager alarm1 = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
                alarm1.set(1, System.currentTimeMillis() + 1000L, pendingIntent);
            }

            // Every destroy that is not a redirect ends by killing the process, so no static state
            // survives into the next launch.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onPause() {
        // While a popup is shown, the folder popup state is reported as false before pausing.
        if(popupOverlay != null) {
            this.sendFolderPopupState(false);
        }

        CrashExtrasProvider.setLifecycleStatus("Pausing");
        this.lifecycleState.onActivityStop();
        super.onPause();
        CrashExtrasProvider.setLifecycleStatus("Paused");
        // When the activity is finishing, onStop and onDestroy are called right here.
        if(this.isFinishing()) {
            this.onStop();
            this.onDestroy();

            assert false;
        }

    }

    @Override
    public void onStart() {
        this.lifecycleState.onActivityDestroy();
        super.onStart();
    }

    @Override
    protected void onStop() {
        this.lifecycleState.onActivityPause();
        // Tracked app state is flushed before super.onStop.
        AppStateTracker.getInstance().flush();

        super.onStop();
        CrashExtrasProvider.setLifecycleStatus("Stopped");
    }

    /**
     * Reads the orientation and pushes the flag to each component that already exists; menus are
     * created lazily, so each is null-checked. Listeners are then notified through
     * LayoutChangedEvent and onLayoutChanged.
     */
    private void updateOrientation() {
        this.portrait = this.getResources().getConfiguration().orientation == 1;
        if(this.operaMenu != null) {
            this.operaMenu.setPortrait(this.portrait);
        }

        if(this.bottomNavigationBar != null) {
            this.bottomNavigationBar.setPortraitMode(this.portrait);
        }

        if(this.tabMenu != null) {
            this.tabMenu.setPortrait(this.portrait);
        }

        if(this.discoverPage != null) {
            this.discoverPage.setPortrait(this.portrait);
        }

        if(this.actionBar != null) {
            this.actionBar.refreshBars(false, false);
        }

        this.updateSplashOrientation();
        EventBus.post(new LayoutChangedEvent());
        this.onLayoutChanged();
    }

    protected void onLayoutChanged() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.updateOrientation();
    }

    /**
     * True only when the focused view has the URL field's id.
     */
    public boolean isUrlFieldFocused() {
        View focused = this.getCurrentFocus();
        return focused != null && focused.getId() == ResourceIds.url_field;
    }

    public void focusMainFrame() {
        if(!this.focusLocked) {
            ((FrameLayout)this.findViewById(ResourceIds.main_frame)).requestFocus();
        }
    }

    /**
     * Back never finishes the activity: the task moves to the background instead. Normal back
     * handling happens on key release in onKeyUp.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * A long back press with no open menu and no fragment back stack shows navigation history
     * through tryHandleBack.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && this.lifecycleState.isCreated()) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if(this.activeMenu == null && count == 0) {
                if(this.tryHandleBack()) {
                    return true;
                }
            }
        }

        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = true;
        // Key code 142 on release, with no menu and an empty back stack, focuses the main frame
        // and closes find in page. It then closes the current tab with closeTab,
        // and the event is consumed.
        if(event.getKeyCode() == 142 && event.getAction() == KeyEvent.ACTION_UP && this.activeMenu == null
                && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            focusMainFrame();
            closeFindInPage();
            closeTab(tabManager.getCurrentTab());
            return result;
        }

        result = super.dispatchKeyEvent(event);
        return result;
    }

    /**
     * Before the activity counts as created, and for long presses, keys go straight to the
     * superclass. Any Throwable is reported and the current result is returned, so a failing
     * handler does not end the activity.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = true;
        try {
            if(!this.lifecycleState.isCreated()) {
                result = super.onKeyUp(keyCode, event);
            } else if(event.isLongPress()) {
                result = super.onKeyUp(keyCode, event);
            } else {
                switch(keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Only a tracked, uncancelled release acts; onKeyDown starts tracking
                        // every key.
                        if(!event.isCanceled() && event.isTracking()) {
                            if(this.backHandlers.hasEntries()) {
                                Dismissable handler = this.backHandlers.peek();

                                assert handler != null;

                                // When a DiscoverBar is on top while a main fragment is shown, the
                                // fragment is popped and the bar stays.
                                if(handler instanceof DiscoverBar && this.isMainFragmentShown()) {
                                    this.getSupportFragmentManager().popBackStack();
                                    return result;
                                }

                                handler.onBackPressed();
                                return result;
                            }
                            if(this.overlayView != null) {
                                this.dismissOverlay();
                                return result;
                            }
                            if(this.activeMenu != null) {
                                this.closeActiveMenu();
                                return result;
                            }
                            // Order of the back cascade: find bar, main fragment, fullscreen,
                            // loading tab, favorite folder, tab history, closing the tab.
                            if(!this.closeFindInPage()) {
                                TabInterface tab = tabManager.getCurrentTab();
                                if(this.isMainFragmentShown()) {
                                    this.getSupportFragmentManager().popBackStack();
                                    // For an External tab still on its first history entry,
                                    // popping the fragment also marks the tab excluded and saves
                                    // the session; onRestart later closes it, and the key goes on
                                    // to super.onKeyUp.
                                    if(tab.getNavigationType() == NavigationSource.External && tab.getNavigationHistory().getSelectedIndex() == 0) {
                                        tabManager.setExcludedTab(tab);
                                        this.startupController.requestSave();
                                        break;
                                    }

                                    return result;
                                }

                                BrowserFragment browserFragment = this.getBrowserFragment();
                                if(browserFragment.isFullscreen()) {
                                    browserFragment.setFullscreen(false);
                                    return result;
                                }

                                // A loading tab is stopped through clear instead of navigating
                                // back.
                                if(tab.isLoading()) {
                                    this.clear();
                                    return result;
                                }

                                if(this.isFavoriteFolderShown()) {
                                    this.getSupportFragmentManager().popBackStackImmediate();
                                    return result;
                                }

                                if(tab.canGoBack()) {
                                    tab.navigateBack();
                                    return result;
                                }

                                // On a page without history, a tab opened inside the browser is
                                // closed through closeTab. An external tab is excluded, and the
                                // key falls through to super.onKeyUp as above. Pages matched by
                                // the UrlUtils check also fall through.
                                if(!UrlUtils.isOperaUi(tab.getUrl())) {
                                    if(tab.getNavigationType() != NavigationSource.External) {
                                        this.closeTab(tab);
                                        return result;
                                    }

                                    tabManager.setExcludedTab(tab);
                                    this.startupController.requestSave();
                                }
                                break;
                            }
                        }
                        // A cancelled or untracked back release is consumed without reaching the
                        // superclass.
                        return result;
                    case KeyEvent.KEYCODE_MENU:
                        this.closeFindInPage();
                        this.dismissOverlay();
                        // The menu key first closes find and any overlay; when no back handler was
                        // popped it toggles the open menu, or opens the quick bar or search engine
                        // popup when the URL field has focus, or opens the main menu when the
                        // fragment back stack is empty.
                        if(!this.backHandlers.pop()) {
                            if(this.activeMenu != null) {
                                this.toggleMenu(this.activeMenu);
                            } else if(this.isUrlFieldFocused()) {
                                if(SettingsManager.getInstance().isTabletLayout()) {
                                    if(this.searchPopupController != null) {
                                        this.setQuickBarVisible(true);
                                    } else {
                                        this.showQuickBar();
                                    }
                                } else {
                                    this.showSearchEnginePopup();
                                }
                            } else if(!this.hasBackStack()) {
                                this.showOperaMenu();
                            }
                        }
                        return result;
                    case KeyEvent.KEYCODE_SEARCH:
                        // Search activates the omni bar only when no fragment is on the back
                        // stack.
                        if(this.actionBar != null && !this.hasMenuStack()) {
                            this.dismissOverlay();
                            this.actionBar.setOmniBarActive(true);
                        }
                        return result;
                    default:
                        break;
                }

                result = super.onKeyUp(keyCode, event);
            }
        } catch (Throwable e) {
            CrashHandler.sendReducedCrashDump(e);
            BreakpadReporter.reportExceptionAndContinue(e);
        }

        return result;
    }

    /**
     * Tracking starts for every key so onKeyUp sees isTracking and long presses get reported.
     * Back, menu and search are consumed on down so they act only on release.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        event.startTracking();
        boolean result = true;
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void onAttach(Dismissable handler) {
        this.backHandlers.push(handler);
    }

    @Override
    public void onDetach(Dismissable handler) {
        this.backHandlers.remove(handler);
    }

    /**
     * Returns whether history was shown: through the bottom bar when bottom navigation is on,
     * otherwise as a navigation stack bubble when NavStackPopups allows it for the current tab.
     */
    private boolean tryHandleBack() {
        boolean result = true;
        if(SettingsManager.getInstance().isBottomNavigationEnabled()) {
            result = this.bottomNavigationBar.showBackStack();
        } else {
            TabInterface tab = tabManager.getCurrentTab();
            if(!NavStackPopups.shouldShowNavStack(tab, true)) {
                result = false;
            } else {
                BubbleLayout popup = NavStackPopups.createNavStackBubble(this.getBaseContext(), tab, true, this.findViewById(ResourceIds.main_frame));
                this.showOverlay(popup, true);
            }
        }

        return result;
    }

    /**
     * True while any fragment transaction is on the back stack.
     */
    private boolean hasBackStack() {
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    private boolean hasMenuStack() {
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * The menu is inflated on first use; with bottom navigation on, the bottom bar leaves
     * fullscreen before the menu toggles.
     */
    protected void showOperaMenu() {
        if(this.operaMenu == null) {
            this.createOperaMenu();
        }

        this.updateMenuState(true);
        if(SettingsManager.getInstance().isBottomNavigationEnabled()) {
            this.bottomNavigationBar.setFullscreen(false);
        }

        this.toggleMenu(this.operaMenu);
    }

    /**
     * The first call inflates and opens the tab menu and runs BrowserCallback after its first
     * layout; later calls toggle it like other menus.
     */
    final void toggleTabMenu() {
        if(tabMenu == null) {
            this.createTabMenu(true);
            ViewUtils.runOnceOnLayout(tabMenu, new BrowserCallback(this));
        } else {
            updateMenuState(false);
            this.toggleMenu(this.tabMenu);
        }

    }

    /**
     * Acts as a toggle: when a popup exists it is dismissed instead. A new popup drops below the
     * search engine button, offset by the action bar border height, with its animation side chosen
     * by layout direction.
     */
    final void showSearchEnginePopup() {
        if (searchEnginePopup == null) {
            View anchor = this.findViewById(ResourceIds.search_engine_button);
            LayoutInflater inflater = LayoutInflater.from(this);
            View contentView = inflater.inflate(LayoutIds.search_engine_menu, (ViewGroup)this.findViewById(ResourceIds.main_frame), false);
            this.searchEnginePopup = new PopupWindow(contentView, -2, -2);
            searchEnginePopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            searchEnginePopup.setSoftInputMode(1);
            boolean isRtl = LayoutDirectionUtils.isRtlView(anchor);
            searchEnginePopup.setAnimationStyle(isRtl ? StyleIds.MenuPopupAnimationLeftTop : StyleIds.MenuPopupAnimationRightTop);
            searchEnginePopup.setBackgroundDrawable(new ColorDrawable(0));
            searchEnginePopup.setFocusable(true);
            searchEnginePopup.setOnDismissListener(new ResetOnDismiss(this));
            int dh = this.getResources().getDimensionPixelSize(DimensionResources.action_bar_bottom_border);
            searchEnginePopup.showAsDropDown(anchor, 0, dh);
        } else {
            dismissSearchEngine();
        }
    }

    /**
     * Expects a non-empty link. One listener serves both buttons, and the OK button is enabled
     * only while the name field holds text, starting from the given title.
     */
    void showAddSearchEngineDialog(String link, String title) {
        assert ! TextUtils.isEmpty(link);

        EditText nameField = (EditText) getLayoutInflater().inflate(LayoutIds.dialog_single_line_edit_field, null);
        nameField.setText(title);
        SaveTextClickListener saveTextClickListener = new SaveTextClickListener(this, link, nameField);
        OperaDialog dialog = new OperaDialog(this);
        dialog.setTitle(ResourceIds2.add_search_engine_title);
        dialog.setCustomView(nameField);
        dialog.setPositiveButtonResId(ResourceIds2.ok_button, saveTextClickListener);
        dialog.setNegativeButtonResId(ResourceIds2.cancel_button, saveTextClickListener);
        nameField.setOnEditorActionListener(new EditorActionHandler(this, nameField, saveTextClickListener, dialog));
        dialog.setPositiveEnabled(! TextUtils.isEmpty(nameField.getText().toString()));
        nameField.addTextChangedListener(new TextChangeWatcher(this, dialog));
        dialog.show();
    }

    protected void closeActiveMenu() {
        closeMenuWithCallback(null);
    }

    /**
     * Clears activeMenu at once so a new menu can open, while the menu runs ThenRunnable later.
     * With no menu open nothing runs, including the callback.
     */
    private void closeMenuWithCallback(Runnable callback) {
        if(activeMenu != null) {
            dimmer.hide(menuDismissListener);
            activeMenu.postTask(new ThenRunnable(this, callback));
            activeMenu = null;
        }
    }

    /**
     * The keyboard is hidden and fullscreen left before the current menu closes, and the new menu
     * is attached to the focused view. The tab menu opens without the transparent dimmer.
     */
    private void openMenu(WindowCallbacks menu) {
        menu.onHide();
        View mainFrame = getCurrentFocus();
        SoftInputMode.hideKeyboard(mainFrame);
        BrowserFragment browser = getBrowserFragment();
        if (browser.isFullscreen()) {
            browser.setFullscreen(false);
        }

        closeActiveMenu();

        assert activeMenu == null;
        activeMenu = menu;
        activeMenu.attachView(mainFrame);
        if (!(menu instanceof TabMenu)) {
            dimmer.showTransparent(menuDismissListener);
        }
    }

    /**
     * Opening a menu that is already active closes it; any other menu replaces the active one.
     */
    private void toggleMenu(WindowCallbacks callbacks) {
        if (activeMenu == callbacks) {
            closeActiveMenu();
        } else {
            openMenu(callbacks);
        }
    }

    final void refreshTabBarFromListener() {
        updateTabBar();
    }

    /**
     * Enables the bottom bar to match the setting, and attaches the tab menu to the top only when
     * bottom navigation is off.
     */
    private void updateToolbarMode() {
        boolean up = SettingsManager.getInstance().isBottomNavigationEnabled();
        this.bottomNavigationBar.setBarEnabled(up);
        this.actionBar.updateToolbarMode(false);
        if(this.tabMenu != null) {
            this.tabMenu.setAttachedToTop(!up);
        }

        if(this.operaMenu != null) {
            this.operaMenu.updateSpecificLayout();
        }

    }

    /**
     * The dialog cannot be cancelled; its button runs ExitOnClick.
     */
    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(17039380);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(17039370, new ExitOnClick(this));
        builder.show();
    }

    @Override
    public void onNewPrivateTab() {
        this.openNewTab(BrowsingMode.Private, this.tabManager.getCurrentTab());
    }

    /**
     * The tab title goes to the share dialog with a URL. Discover pages share their current page
     * URL and share nothing when it is empty; other tabs share their initial URL.
     */
    @Override
    public void onShare() {
        this.closeActiveMenu();
        TabInterface tab = this.tabManager.getCurrentTab();
        String navigationUrl = tab.getTitle();
        String sharingUrl;
        if(UrlUtils.isOperaUiDiscover(tab.getUrl())) {
            assert tab.getCurrentPage() != null;

            sharingUrl = tab.getCurrentPage().getUrl();
            if(TextUtils.isEmpty(sharingUrl)) {
                return;
            }
        } else {
            sharingUrl = tab.getInitialUrl();
        }

        this.showDialogFragment(ShareDialog.newInstance(navigationUrl, sharingUrl));
    }

    /**
     * Focus returns to the main frame and any menu closes before the start page opens the
     * category.
     */
    void openStartPageItem(int categoryId) {
        this.focusMainFrame();
        this.closeActiveMenu();
        this.startPage.openCategory(categoryId);
    }

    /**
     * Does nothing until the discover page exists.
     */
    void openDiscoverItem(ItemOpenEvent event) {
        if(this.discoverPage != null) {
            this.focusMainFrame();
            this.closeActiveMenu();
            this.discoverPage.openLink(event);
        }
    }

    @Override
    public void onDownloads() {
        // A null download selects no entry; indexOfEntry returns -1 for it.
        this.showDownload((Download)null);
    }

    /**
     * Any previous overlay is dismissed first, then the new one is added to the drag area and told
     * its parent group.
     */
    public void showOverlay(BubbleLayout overlay, boolean animate) {
        this.dismissOverlay();
        this.overlayView = overlay;
        FrameLayout dragArea = (FrameLayout)this.findViewById(ResourceIds.drag_area);
        dragArea.addView(overlay);
        overlay.onAttachedToGroup(dragArea);
    }

    /**
     * Returns true when an overlay existed and was told to dismiss; the field itself is cleared
     * through clearOverlay.
     */
    public boolean dismissOverlay() {
        boolean dismissed = false;
        if(this.overlayView != null) {
            this.overlayView.dismiss();
            dismissed = true;
        }

        return dismissed;
    }

    final void clearOverlay() {
        this.overlayView = null;
    }

    /**
     * Hides the dimmer for the popup and, if the action bar was showing the discover article
     * placeholder, restores its previous mode.
     */
    final void dismissPopup() {
        if (popupOverlay != null) {
            dimmer.hide(popupOverlay);
            popupOverlay = null;
            if (actionBar.getMode() == OmniBarAction.DiscoverArticlePlaceholder) {
                actionBar.restorePreviousMode();
            }
        }
    }

    /**
     * Keeps at most one fragment tagged "dialog": an existing one is dismissed, and the new one is
     * added with a back stack entry and executed at once.
     */
    void showDialogFragment(BaseDialogFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        BaseDialogFragment dialog = (BaseDialogFragment) fm.findFragmentByTag("dialog");
        if (dialog != null) {
            dialog.dismiss();
        }

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragment.show(fragmentTransaction, "dialog");
        fm.executePendingTransactions();
    }

    /**
     * The find bar is inflated on first use, and focus moves to it after the menu closes; with no
     * menu open, FocusRunnable does not run.
     */
    @Override
    public void onFindInPage() {
        if (this.findInPage == null) {
            this.createFindInPage();
        }

        this.closeMenuWithCallback(new FocusRunnable(this));
        actionBar.setMode(OmniBarAction.FindInPage);
    }

    @Override
    public void onSettings() {
        closeActiveMenu();
        // Settings open by posting a transaction config with the subclass's fragment; the event
        // handler is expected to commit it.
        EventBus.post(new FragmentTransactionConfig(createPageFactory()));
    }

    /**
     * The decor view is hidden before finishing; onResume makes it visible again.
     */
    @Override
    public void finish() {
        if (this.getWindow() != null && this.getWindow().getDecorView() != null) {
            this.getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }

        super.finish();
    }

    /**
     * A forced exit discards the saved session before finishing.
     */
    final void exitActivity(boolean force) {
        if (this.getBrowserFragment() != null) {
            this.getBrowserFragment().prepareForExit();
        }

        if (force) {
            this.startupController.discardSession();
        }

        this.finish();
    }

    @Override
    public void onExit() {
        this.closeActiveMenu();
        EventBus.post(new ExitButtonEvent());
        this.confirmExit();
    }

    /**
     * With active downloads, the user confirms first; otherwise the exit is forced at once.
     */
    private void confirmExit() {
        if (DownloadRegistry.getInstance().hasActiveDownloads()) {
            this.showExitDialog();
        } else {
            this.exitActivity(true);
        }

    }

    protected void onFinishInit() {
    }

    private void showExitDialog() {
        ExitDialogClickListener onConfirm = new ExitDialogClickListener(this);
        OperaDialog operaDialog = new OperaDialog(this);
        operaDialog.setTitle(ResourceIds2.menu_exit);
        operaDialog.setMessageResId(ResourceIds2.pause_download_and_exit);
        operaDialog.setPositiveButtonResId(ResourceIds2.yes_button, onConfirm);
        operaDialog.setNegativeButtonResId(ResourceIds2.no_button, onConfirm);
        operaDialog.show();
    }

    @Override
    public void onMenuDismiss() {
        // Expects the dismissed menu to be the main menu.
        assert activeMenu == operaMenu;

        this.closeActiveMenu();
    }

    /**
     * Dismisses the popup only when the tab has a current page, then stops loading in every case.
     */
    @Override
    public void clear() {
        TabInterface currentTab = tabManager.getCurrentTab();
        if(currentTab.getCurrentPage() != null) {
            dismissPopup();
        }

        currentTab.stopLoading();
    }

    @Override
    public void focus() {
        // Closes any menu and reloads the current tab.
        this.closeActiveMenu();
        tabManager.getCurrentTab().reload();
    }

    @Override
    public void setText(CharSequence text) {
        // Suggestions update only while the URL field has focus.
        if(this.isUrlFieldFocused()) {
            this.showSuggestionsFor(text.toString());
        }
    }

    @Override
    public void dismiss() {
        // The omni bar is deactivated only when the URL field has lost focus.
        if(!this.isUrlFieldFocused()) {
            this.actionBar.setOmniBarActive(false);
        }
    }

    /**
     * Starting an edit closes any menu, shows the dimmer and suggestions, and hides the bottom bar
     * when fullscreen is on in resize mode. Ending it reverses each of these and also closes the
     * search engine popup and quick bar.
     */
    @Override
    public void setEditing(boolean editing) {
        if(editing) {
            if(activeMenu != null) {
                activeMenu.onShow();
                closeActiveMenu();
            }

            dimmer.show(dimmerListener);
            showSuggestions();
            updateMenuState(true);
            if(isFullscreenEnabled() && SoftInputMode.getMode() == AdjustMode.ADJUST_RESIZE) {
                bottomNavigationBar.setBarEnabled(false);
            }
        } else {
            SoftInputMode.hideKeyboard(omniBar.getUrlField());
            dimmer.hide(dimmerListener);
            actionBar.resetMode();
            dismissSearchEngine();
            hideSuggestions();
            setQuickBarVisible(false);

            if(isFullscreenEnabled()) {
                bottomNavigationBar.setBarEnabled(true);
            }
        }
    }

    /**
     * The controller is created only once; after that showSuggestionsFor routes text to it instead
     * of the panel.
     */
    final void showQuickBar() {
        hideSuggestions();
        if (searchPopupController == null) {
            SearchEngineManager en = SearchEngineManager.getInstance();
            searchPopupController = new SearchPopupController(actionBar, en);
            searchPopupController.setCallback(new DismissCallback(this));
        }
    }

    /**
     * The first call builds the panel with at most 10 suggestions, passing the omni bar only in
     * tablet layout; later calls refresh it.
     */
    protected final void showSuggestions() {
        if (suggestionPanel == null) {
            SuggestionProvider suggestionHelper = createSuggestionHelper(this, SearchEngineManager.getInstance());
            SuggestionController suggestionController = new SuggestionController(suggestionHelper, ServiceLocator.getSuggestionManager());
            suggestionHelper.setMaxSuggestions(10);
            suggestionPanel = new SuggestionPanel(actionBar, suggestionHelper, suggestionController, !isTabletLayout(), SettingsManager.getInstance().isTabletLayout() ? omniBar : null);
            suggestionPanel.setDismissCallback(new ClearOnDismiss(this));
            onSuggestionsShown(suggestionPanel);
        } else {
            refreshSuggestions();
        }
    }

    protected final void hideSuggestions() {
        if(suggestionPanel != null) {
            suggestionPanel.hide();
        }

    }

    protected final void setQuickBarVisible(boolean visible) {
        if(searchPopupController != null) {
            searchPopupController.close(visible);
        }

    }

    protected void onSuggestionsShown(SuggestionPanel panel) {
    }

    protected boolean isTabletLayout() {
        return false;
    }

    protected boolean isFullscreenEnabled() {
        return SettingsManager.getInstance().isBottomNavigationEnabled();
    }

    /**
     * Posts the state only while the favorite folder fragment is shown.
     */
    private void sendFolderPopupState(boolean state) {
        if (this.isFavoriteFolderShown()) {
            EventBus.post(new FlagHolder(state));
        }
    }

    /**
     * The flag is forwarded as the folder popup state.
     */
    protected void updateMenuState(boolean animate) {
        this.sendFolderPopupState(animate);
    }

    private boolean isFavoriteFolderShown() {
        return this.isFragmentShown(ResourceIds.favorite_folder_popup);
    }

    private boolean isMainFragmentShown() {
        return this.isFragmentShown(ResourceIds.main_fragment_container);
    }

    protected boolean isFragmentShown(int containerId) {
        FragmentManager fm = this.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(containerId);
        // A fragment counts as shown only with a nonempty back stack, a fragment in that
        // container, and isVisible() true.
        return fm.getBackStackEntryCount() > 0 && fragment != null && fragment.isVisible();
    }

    @Override
    public void hide() {
        this.focusMainFrame();
    }

    @Override
    public void setTextWithSuggestions(CharSequence query, NavigationSource nav) {
        String url = query.toString();
        loadUrlInTab(url, nav, true);
    }

    /**
     * Text that is not URL-like becomes a search when search is true. A debug zero-rating URL
     * toggles the FPS counter while the tab bar is visible; anything else is posted as a
     * LoadRequest. Example: "cats" with search true calls loadPage, while "example.com" posts a
     * request.
     */
    protected void loadUrlInTab(String url, NavigationSource nav, boolean search) {
        boolean searchMode = omniBar.isSearchMode();
        if (search && !UrlUtils.isUrlLike(url)) {
            loadPage(url, searchMode, false);
        } else if (getBrowserFragment().isTabBarVisible() && UrlUtils.isDebugZeroRatingPage(url)) {
            FpsCounter.setEnabled(!FpsCounter.isEnabled());
        } else {
            focusMainFrame();
            EventBus.post(new LoadRequest(url, nav));
            // For a javascript URL still shown in the field, the field is reset to the tab's URL.
            if (UrlUtils.isJavascript(url) && omniBar.getUrlField().getText().toString().equals(url)) {
                TabInterface currentTab = tabManager.getCurrentTab();
                updateUrlField(currentTab, currentTab.getUrl());
            }

        }
    }

    /**
     * Does nothing while the user edits the field. Empty and internal UI URLs clear the field;
     * otherwise a pending search entry becomes a SearchCategory shown with the URL.
     */
    void updateUrlField(TabInterface tab, String url) {
        if (!isUrlFieldFocused()) {
            if (!TextUtils.isEmpty(url) && !UrlUtils.isInternalUiLink(url)) {
                SearchEntry search = tab.getPendingEntry();
                omniBar.setTextWithOptions(url, true, false, search == null ? null
                        : new SearchCategory(search.getQuery(), search.getEngine().getName(), search.getEngine()));
            } else {
                omniBar.setTextWithOptions("", true, true, null);
            }

        }
    }

    @Override
    public void setUrl(String url, boolean loadNow) {
        this.loadPage(url, loadNow, true);
    }

    /**
     * With animate set, a URL-like string goes to loadUrlInTab with search false, which never
     * calls back here. Anything else loads through the tab as a search or URL.
     */
    protected void loadPage(String urlOrQuery, boolean isSearch, boolean animate) {
        if(animate && UrlUtils.isUrlLike(urlOrQuery)) {
            loadUrlInTab(urlOrQuery, NavigationSource.UiLink, false);
        } else {
            focusMainFrame();
            tabManager.getCurrentTab().loadSearch(urlOrQuery, isSearch);
        }
    }

    /**
     * Shows the component holder's menu items as a popup anchored at the given bounds.
     */
    @Override
    public void onBoundsChanged(Rect bounds) {
        List tabs = componentHolder.getMenuItems();
        IntSelectionListener listener = new IntSelectionListener(this);
        this.showPopupMenu(tabs, bounds, listener);
    }

    /**
     * The private tab item needs fewer than 99 tabs and a non-private current tab; recently closed
     * needs a non-private tab with history; close all is always present; close others needs more
     * than one tab in the tab bar view.
     */
    public void onAddTabLongClick(View spawner) {
        boolean closedTabsExists = tabManager.getCurrentTab().getMode() != BrowsingMode.Private && !RecentlyClosedTabs.isEmpty(this);
        List menuItems = new ArrayList();
        int maxTabCount = 99;
        if (tabManager.getTabCount() < maxTabCount && tabManager.getCurrentTab() != null && tabManager.getCurrentTab().getMode() != BrowsingMode.Private) {
            menuItems.add(ResourceIds2.add_private_tab_menu);
        }

        if (closedTabsExists) {
            menuItems.add(ResourceIds2.recently_closed_tabs_title);
        }

        menuItems.add(ResourceIds2.close_all_tabs_menu);
        TabBar tabBar = (TabBar)this.findViewById(ResourceIds.tab_bar);
        if (tabBar.getTabCount() > 1) {
            menuItems.add(ResourceIds2.close_other_tabs_menu);
        }

        MenuItemListener listener = new MenuItemListener(this);
        this.showPopupMenu(menuItems, spawner, listener);
    }

    /**
     * The anchor must be a View or a Rect. Each integer id becomes a TextView with that text and
     * tag, and the menu is shown as the overlay without animation after any active menu closes.
     */
    private void showPopupMenu(List oldContainer, Object containerView, MenuSelectionListener container) {
        PopupMenu pm;

        assert oldContainer.size() >= 1;

        pm = PopupMenu.create(this, LayoutIds.popup_bubble_outlined);
        if (containerView instanceof View) {
            pm.setSpawnerView((View)containerView);
        } else if (containerView instanceof Rect) {
            pm.setSpawnerRect((Rect)containerView);
        } else {
            assert false : "spawner should be either a view or a rect";
        }

        pm.setOnEntrySelelectedListener(container);
        LayoutInflater inflater = LayoutInflater.from(this);

        ArrayList oldNewContainer = new ArrayList();
        Iterator i = oldContainer.iterator();
        while(i.hasNext()) {
            int item = (Integer)i.next();
            View view = this.createPopupItem(inflater, pm, item);
            oldNewContainer.add(view);
        }

        pm.setViews(oldNewContainer);
        this.closeActiveMenu();
        this.showOverlay(pm, false);
    }

    /**
     * The toast is shown only when saving the page succeeds.
     */
    final void showOfflineToast() {
        if(tabManager.getCurrentTab().savePage()) {
            Toast.makeText(getBaseContext(), ResourceIds2.saved_page_for_offline_reading, Toast.LENGTH_SHORT).show();

            this.closeTabMenuIfOpen();
        }
    }

    /**
     * Acts only in tablet layout and only when the active menu is operaMenu.
     */
    protected final void closeTabMenuIfOpen() {
        if (SettingsManager.getInstance().isTabletLayout()) {
            if (activeMenu == operaMenu) {
                closeActiveMenu();
            }
        }
    }

    /**
     * Renames the saved page entry for the current tab to an empty name and shows one reused
     * toast.
     */
    protected void addToSpeedDial() {
        TabInterface currentTab = tabManager.getCurrentTab();
        SavedPageManager.getInstance().renamePage(currentTab.getTitle(), currentTab.getUrl(), "");
        if(speedDialToast == null) {
            String items = this.getResources().getString(ResourceIds2.tooltip_added_to_speed_dial);
            speedDialToast = Toast.makeText(this.getBaseContext(), items, Toast.LENGTH_SHORT);
        }
        speedDialToast.show();

        closeTabMenuIfOpen();
    }

    /**
     * Title and URL are read before the menu closes, and the new bookmark is resolved under the
     * root folder.
     */
    final void addBookmark() {
        TabInterface currentTab = tabManager.getCurrentTab();
        String title = currentTab.getTitle();
        String url = currentTab.getUrl();
        this.closeTabMenuIfOpen();
        BookmarkService model = ServiceLocator.getBookmarkService();
        SimpleBookmarkItem bookmark = SimpleBookmarkItem.createNew(title, url);
        model.resolveItem(bookmark, model.getRoot());
        Toast.makeText(this, ResourceIds2.bookmarks_bookmark_added_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The tag carries the resource id so the selection listener can tell which item was chosen.
     */
    private View createPopupItem(LayoutInflater inflater, PopupMenu parent, int menuItemId) {
        TextView menuItem = (TextView)inflater.inflate(LayoutIds.popup_menu_item, parent.getItemContainer(), false);
        menuItem.setText(menuItemId);
        menuItem.setTag(menuItemId);
        return menuItem;
    }

    protected final void dismissSearchEngine() {
        if (searchEnginePopup != null) {
            searchEnginePopup.dismiss();
        }
    }

    protected final void refreshSuggestions() {
        if (suggestionPanel != null) {
            suggestionPanel.refresh();
        }
    }

    protected final void updateSuggestionsFromUrlField() {
        showSuggestionsFor(omniBar.getUrlField().getText().toString());
    }

    /**
     * When the quick bar exists it takes the text instead. Otherwise a panel is created only if
     * the URL field has focus, and an existing panel is updated for the current tab.
     */
    protected final void showSuggestionsFor(String text) {
        if (searchPopupController != null) {
            setQuickBarVisible(true);
        } else {
            if (suggestionPanel == null && isUrlFieldFocused()) {
                showSuggestions();
            }
            if (suggestionPanel != null) {
                suggestionPanel.update(tabManager.getCurrentTab(), text);
            }
        }
    }

    /**
     * Search suggestions run as searches in the omni bar's mode; others load as typed URLs.
     */
    @Override
    public void onSuggestionClicked(Suggestion item) {
        String text = item.getUrl();
        if (item.isSearch()) {
            loadPage(text, omniBar.isSearchMode(), false);
        } else {
            setTextWithSuggestions((CharSequence) text, NavigationSource.Typed);
        }
    }

    @Override
    public void onSuggestionCopied(Suggestion item) {
        omniBar.setText(item.getUrl());
    }

    /**
     * A ViewStub can be inflated only once, so callers check that tabMenu is null first. The menu
     * is attached to the top unless bottom navigation is on.
     */
    private void createTabMenu(boolean open) {
        tabMenu = (TabMenu) ((ViewStub) findViewById(ResourceIds.tab_menu_stub)).inflate();
        tabMenu.setTabManager(tabManager);
        tabMenu.setSwooshView((FrameLayout) findViewById(ResourceIds.tab_swoosh_view));
        tabMenu.setListener(this);
        if (open) {
            tabMenu.open();
        }
        boolean bottomNavigation = SettingsManager.getInstance().isBottomNavigationEnabled();
        tabMenu.setAttachedToTop(!bottomNavigation);
        tabMenu.setPortrait(portrait);
        actionBar.setTabMenu(tabMenu);
    }

    /**
     * Inflated on first use and given the configuration's current orientation.
     */
    private void createOperaMenu() {
        operaMenu = (OperaMenu) ((ViewStub) findViewById(ResourceIds.opera_menu_stub)).inflate();
        operaMenu.setTabManager(tabManager);
        operaMenu.setListener(this);
        operaMenu.updateSpecificLayout();
        boolean portraitMode = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        operaMenu.setPortrait(portraitMode);
    }

    private void createFindInPage() {
        findInPage = (FindInPage) ((ViewStub) findViewById(ResourceIds.find_in_page_stub)).inflate();
        findInPage.setActionBar(actionBar);
    }

    protected SuggestionProvider createSuggestionHelper(SuggestionItemListener listener, DefaultEngineProvider engineProvider) {
        return new SuggestionProvider(listener, engineProvider);
    }

    /**
     * With the tab bar on, find, menus and focus are reset first. activeMenu is then cleared
     * directly, since without a tab bar the tab menu was the active menu.
     */
    @Override
    public void activateTab(TabInterface tab) {
        boolean hasTabBar = SettingsManager.getInstance().isTabBarEnabled();
        if(hasTabBar) {
            this.closeFindInPage();
            this.closeActiveMenu();
            this.focusMainFrame();
        }

        tab.requestReload();

        assert this.activeMenu == (hasTabBar? null : this.tabMenu);

        this.activeMenu = null;
        actionBar.resetMode();
    }

    /**
     * Depends on startPage, set in registerPages.
     */
    final String getHomeUrl() {
        return this.startPage.buildCategoryUrl(ServiceLocator.getStartPageItemProvider().getDefaultPage());
    }

    @Override
    public TabInterface createTab(BrowsingMode newTabMode, TabInterface parentTab) {
        // Only with the tab bar on does creating a tab close the open menu.
        if(SettingsManager.getInstance().isTabBarEnabled()) {
            this.closeActiveMenu();
        }

        return this.openNewTab(newTabMode, parentTab);
    }

    /**
     * New tabs open on the home URL marked as a UI link.
     */
    protected TabInterface openNewTab(BrowsingMode tabMode, TabInterface parentTab) {
        String url = this.getHomeUrl();
        return this.openTabWithUrl(tabMode, parentTab, url, NavigationSource.UiLink);
    }

    protected TabInterface openUrlInNewTab(String url, NavigationSource source) {
        return this.openTabWithUrl(BrowsingMode.Default, null, url, source);
    }

    /**
     * Opens the tab after the parent, or with no parent when it is null.
     */
    protected TabInterface openTabWithUrl(BrowsingMode tabMode, TabInterface parentTab, String url, NavigationSource source) {
        return tabManager.openTabAfter(tabMode, parentTab, true, url, source, null);
    }

    @Override
    public void requestCloseTab(TabInterface tab) {
        if(SettingsManager.getInstance().isTabBarEnabled()) {
            this.closeActiveMenu();
        }

        closeTab(tab);
    }

    /**
     * Closing the last tab first opens a new home tab, so the manager is never left without a tab.
     */
    void closeTab(TabInterface tab) {
        dismissOverlay();
        boolean singleTab = tabManager.getTabCount() == 1;
        if (singleTab) {
            openNewTab(BrowsingMode.Default, tab);
        }
        tabManager.closeTab(tab);
    }

    /**
     * Opens a new home tab, then closes every other tab.
     */
    @Override
    public void onNewTabRequested() {
        TabInterface newTab = this.openNewTab(BrowsingMode.Default, (TabInterface)null);
        tabManager.closeOtherTabs(newTab);
    }

    @Override
    public void onTabMenuClosed(TabMenu menu) {
        if(this.activeMenu == menu) {
            this.closeActiveMenu();
        }

    }

    @Override
    public void onLowMemory() {
        // Low memory is forwarded as a fixed trim level to the same notifier as onTrimMemory.
        TrimMemoryNotifier.getInstance().onTrimMemory(80);
    }

    @Override
    public void onTrimMemory(int level) {
        TrimMemoryNotifier.getInstance().onTrimMemory(level);
    }

    /**
     * Hides the action bar with FullscreenHint as the callback and switches the bottom bar into
     * API fullscreen mode.
     */
    final void enterFullscreenApi() {
        if(!fullscreen) {
            fullscreen = true;
            FullscreenHint runnable = new FullscreenHint(this);
            actionBar.hideOrShowBar(false, true, runnable);
            bottomNavigationBar.setFullscreenAPIFullscreenMode(true);
        }

    }

    /**
     * Shows the action bar again with WindowRunnable as the callback and leaves API fullscreen
     * mode on the bottom bar.
     */
    final void exitFullscreenApi() {
        if(fullscreen) {
            fullscreen = false;
            WindowRunnable runnable = new WindowRunnable(this);
            actionBar.hideOrShowBar(true, true, runnable);
            bottomNavigationBar.setFullscreenAPIFullscreenMode(false);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the flag that onCreate reads to skip the start intent.
        outState.putBoolean("IGNORE_ALREADY_HANDLED_START_INTENT", true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handled at once when lifecycleState reports created and not started. Otherwise the
        // intent is tagged with whether the activity is not paused and queued for onResume.
        if (this.lifecycleState.isCreated() && !this.lifecycleState.isStarted()) {
            this.intentRouter.handleIntent(intent, tabManager);
        } else {
            intent = this.intentRouter.withForeground(intent, !this.lifecycleState.isPaused());
            this.pendingIntents.add(intent);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CrashExtrasProvider.setLifecycleStatus("Restarted");
        // A tab excluded by the back key is closed when the activity restarts.
        if (this.tabManager != null && this.tabManager.getExcludedTab() != null) {
            this.closeTab(this.tabManager.getExcludedTab());
        }
    }

    /**
     * The decor view hidden by finish is shown again. wasStarted is read before onActivityStart,
     * and the queues are replayed only when it was true and the activity counts as created.
     */
    @Override
    public void onResume() {
        if (this.getWindow() != null && this.getWindow().getDecorView() != null) {
            this.getWindow().getDecorView().setVisibility(View.VISIBLE);
        }

        CrashExtrasProvider.setLifecycleStatus("Resuming");
        boolean wasStarted = this.lifecycleState.isStarted();
        this.lifecycleState.onActivityStart();
        super.onResume();
        CrashExtrasProvider.setLifecycleStatus("Running");
        if (wasStarted && this.lifecycleState.isCreated()) {
            this.flushPendingFragments();
            processPendingIntents();
        }

        CrashLogger.logEvent(512);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.getBrowserFragment() != null) {
            this.getBrowserFragment().onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * May return null before the fragment exists, which is why exitActivity and onActivityResult
     * check it.
     */
    protected final BrowserFragment getBrowserFragment() {
        return (BrowserFragment)getSupportFragmentManager().findFragmentById(ResourceIds.browser_fragment);
    }

    public boolean isPrivateMode() {
        return this.actionBar != null ? this.actionBar.getPrivateMode() : false;
    }

    /**
     * Does nothing before the action bar exists. When the downloads list is shown its index is
     * posted directly; otherwise a runnable to open the downloads is posted with that index.
     */
    protected void showDownload(Download item) {
        if(this.actionBar != null) {
            int pos = indexOfEntry(item);
            if(DownloadsFragment.hasDownloadsList(this)) {
                EventBus.post(new DownloadIndexEvent(pos));
            } else {
                EventBus.post(new RunnableHolder(new ShowDownloadsRunnable(this, pos)));
            }
        }
    }

    /**
     * Returns -1 for null and for downloads missing from the registry.
     */
    private int indexOfEntry(Download item) {
        return item != null?DownloadRegistry.getInstance().getDownloads().indexOf(item):-1;
    }

    /**
     * Two receivers, one for time and date changes and one for connectivity changes, are kept in
     * registeredReceivers so onDestroy can unregister them.
     */
    private void registerConnectivityReceivers() {
        IntentFilter timezoneFilter = new IntentFilter();
        timezoneFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        timezoneFilter.addAction("android.intent.action.TIME_SET");
        timezoneFilter.addAction("android.intent.action.DATE_CHANGED");
        IntentReceiver timezoneReceiver = new IntentReceiver(this);
        registeredReceivers.add(timezoneReceiver);
        registerReceiver(timezoneReceiver, timezoneFilter);
        IntentFilter connectionFilter = new IntentFilter();
        connectionFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        EventReceiver connectionReceiver = new EventReceiver(this);
        registeredReceivers.add(connectionReceiver);
        registerReceiver(connectionReceiver, connectionFilter);
    }

    protected EngineLauncher createResources() {
        return new EngineLauncher();
    }

    /**
     * One listener handles both buttons, and the dialog stays open on outside touches.
     */
    @Override
    public void onRateAppRequested() {
        PermissionDialogListener listener = new PermissionDialogListener(this);
        OperaDialog dialog = new OperaDialog(this);
        CharSequence appName = getResources().getString(ResourceIds2.app_name_title);
        CharSequence title = getResources().getString(ResourceIds2.title_rate_application, new Object[]{appName});
        dialog.setTitle(title);
        dialog.setMessageResId(ResourceIds2.message_rate_opera);
        dialog.setPositiveButtonResId(ResourceIds2.rate_button, listener);
        dialog.setNegativeButtonResId(ResourceIds2.dont_rate_button, listener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Subclasses supply the fragment that onSettings posts inside a FragmentTransactionConfig.
     */
    protected abstract SearchDialogFragment createPageFactory();
}
