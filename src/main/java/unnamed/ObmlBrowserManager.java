/*
 * Owns one FrameLayout holding a single PageRenderView that all OBML tabs it creates share.
 * setActive hands that render view to the given ObmlScrollView and marks the view active.
 * Deactivation, which remove also reaches, undoes this only for the current view. An active flag
 * follows activate and pause, and the other lifecycle calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The browser manager of OBML tabs: at most one of its tabs is active at a time, and that one draws
 * on the manager's render view in the container. The render view also shows the tabs' navigation
 * gestures.
 */
public class ObmlBrowserManager implements BrowserManager {
    private final FrameLayout container;
    private final PageRenderView renderView;
    private boolean active;
    private ObmlScrollView activeView;

    public ObmlBrowserManager(Context context, boolean active) {
        this.container = new FrameLayout(context);
        this.active = active;
        renderView = new PageRenderView(context);
        container.addView(renderView);
        // ObmlScrollView gets this render view's gesture highlight, which PageRenderView draws
        // over the page.
        ObmlScrollView.setGestureCallback(renderView.highlight);
    }

    public void setActive(ObmlScrollView view, boolean active) {
        if (active) {
            // Activating a view does not deactivate the previous one; the render view just
            // switches to the new view.
            activeView = view;
            view.setRenderView(renderView);
            renderView.setTab(view);
            view.setActiveInternal(true);
        } else if (activeView == view) {
            view.setActiveInternal(false);
            view.setRenderView(null);
            renderView.setTab(null);
            activeView = null;
        }
    }

    public void remove(ObmlScrollView view) {
        setActive(view, false);
    }

    @Override
    public WebTab newTab(BrowsingMode mode) {
        // Each tab is built with this manager, the shared NativeEngine.instance and the browsing
        // mode.
        return new ObmlScrollView(this, NativeEngine.instance, mode);
    }

    @Override
    public void activate() {
        active = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void attach(Activity activity) {
    }

    @Override
    public void pause() {
        active = false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void destroy() {
        // Only the reference is dropped; the render view stays in the container.
        activeView = null;
    }

    @Override
    public EngineType getBrowserType() {
        return EngineType.OBML;
    }

    @Override
    public View getContainerView() {
        return container;
    }
}
