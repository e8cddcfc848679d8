/*
 * Hosts the Chromium render surface and the tab views for one activity, and registers itself as
 * the static instance on construction. attach must run before the view reaches a window, because
 * it builds the window wrapper, render view and content container, starts download tracking, seeds
 * visited links from history and subscribes the browsing-data handler. onAttachedToWindow then
 * places the container behind the main UI, and activate and pause show and hide the render view.
 * createBrowserView records each tab so findBrowserView can map WebContents back to its tab.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.getgamebeta.browser.R;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.chromium.ChromiumBrowserView;
import com.opera.android.op.ShellBrowserContext;
import com.opera.android.op.WebContents;

import java.util.HashSet;
import java.util.Set;

import org.chromium.content.browser.ContentViewRenderView;
import org.chromium.content.browser.input.DebugAuthenticationDialog;
import org.chromium.ui.base.ActivityWindowAndroid;
import org.chromium.ui.base.WindowAndroid;

public class BrowserContainerView extends FrameLayout implements BrowserManager {

    private final ChromiumDownloadManager downloadObserver = new ChromiumDownloadManager();
    private ContentViewRenderView renderView;
    private FrameLayout contentContainer;
    private TurboDelegate sessionManager;
    private ResourceDispatcherDelegate toolbarController;
    private WindowAndroid window;
    private final HashSet<ChromiumBrowserView> browserViews = new HashSet<>();
    /**
     * Set by the constructor and read by the browsing-data handler; the assert expects at most one
     * container to be built.
     */
    public static BrowserContainerView instance = null;

    public BrowserContainerView(Context context) {
        super(context);
        assert instance == null;
        instance = this;
        EventBus.post(new BrowserContainerCreatedEvent());
    }

    /**
     * Linear scan over the registered tabs; a null WebContents, or one that no tab holds, gives
     * null.
     */
    public ChromiumBrowserView findBrowserView(WebContents wc) {
        if (wc != null) {
            for (ChromiumBrowserView v : browserViews) {
                if (v.hasContents(wc))
                    return v;
            }
        }

        return null;
    }

    public void setBottomPadding(int newPadding) {
        // Skips the call when nothing changed; left, top and right padding are always reset to
        // zero.
        if (newPadding != contentContainer.getPaddingBottom()) {
            contentContainer.setPadding(0, 0, 0, newPadding);
        }
    }

    private BrowserFragment getBrowserFragment() {
        BaseActivity activity = (BaseActivity) getContext();
        return (BrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.browser_fragment);
    }

    public Point getViewSize() {
        int width = contentContainer.getWidth();
        // The bottom overscroll is taken out, so a 1920-pixel container with 100 pixels of
        // overscroll reports a height of 1820.
        int height = contentContainer.getHeight() - getBrowserFragment().getBottomOverScroll();

        // A render view that has not been laid out yet reports zero and is exempt from the check.
        assert renderView.getWidth() == 0 || renderView.getWidth() == width;
        assert renderView.getHeight() == 0 || renderView.getHeight() == height;

        return new Point(width, height);
    }

    @Override
    public void onAttachedToWindow() {
        View decor = getRootView();
        if (decor == null) return;

        ViewGroup uiContainer = (ViewGroup) decor.findViewById(R.id.main_ui);
        if (uiContainer == null) return;

        // Keeps the container and render view from being added twice when the view is attached
        // again.
        if (renderView.getParent() != null) return;

        // Index zero puts the content below the other children of the main UI.
        uiContainer.addView(contentContainer, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer.addView(renderView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Starts hidden; activate shows it and pause hides it again.
        renderView.setVisibility(GONE);
    }

    public ContentViewRenderView getContentViewRenderView() {
        return renderView;
    }

    /**
     * Called from attach; until it runs, renderView, contentContainer and window are null, so the
     * layout and visibility methods depend on attach having run first.
     */
    private void setWindow(WindowAndroid window) {
        this.window = window;
        renderView = new RenderViewWrapper(this, getContext());
        renderView.a(window);
        contentContainer = new FrameLayout(getContext());
    }

    @Override
    public void attach(Activity activity) {
        setWindow(new ActivityWindowAndroid(activity));

        DebugAuthenticationDialog.a(activity);

        downloadObserver.start(NativeEngine.instance, DownloadRegistry.getInstance());

        toolbarController = new ResourceDispatcherDelegate();
        sessionManager = new TurboDelegate();

        // Feed the stored history into the engine's visited-link table.
        HistoryManager.getInstance().forEachEntry(new VisitedUrlRecorder(this));

        EventBus.subscribe(new BrowsingDataEventHandler(), EventChannel.Main);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to the window wrapper created in attach.
        window.a(requestCode, resultCode, data);
    }

    public Set getChromiumBrowserViews() {
        // Returns the live set, not a copy, so changes made by callers affect findBrowserView.
        return browserViews;
    }

    @Override
    public WebTab newTab(BrowsingMode mode) {
        return createBrowserView(mode, null);
    }

    ChromiumBrowserView createBrowserView(BrowsingMode mode, WebContents wc) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the caller decides where the tab goes; mode and window are
        // set before initialize, and the view is recorded only once initialised.
        ChromiumBrowserView view = (ChromiumBrowserView)inflater.inflate(R.layout.tab_view, null);
        view.setMode(mode);
        view.setWindow(window);
        view.initialize(wc);
        browserViews.add(view);
        return view;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void destroy() {
        // Cookies are flushed before the context is told the app is going away.
        ShellBrowserContext.FlushCookieStorage();
        ShellBrowserContext.OnAppDestroy();
    }

    @Override
    public void activate() {
        renderView.setVisibility(VISIBLE);
    }

    @Override
    public void pause() {
        renderView.setVisibility(GONE);
    }

    @Override
    public View getContainerView() {
        return this;
    }

    @Override
    public EngineType getBrowserType() {
        return EngineType.Chromium;
    }
}
