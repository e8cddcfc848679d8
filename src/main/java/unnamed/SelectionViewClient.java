/*
 * Handles Chromium content-view events for one tab: the looking-glass magnifier, edge scrolling
 * while dragging, selection menus, scroll offsets and video. Magnifier updates arrive as status
 * codes: 0 creates it, 1 asks for its content, 2 moves and may scroll, 3 removes it. The magnifier
 * and FPS counter live on the tab and are reached through ChromiumBrowserView's static accessors.
 * selectionScrolling carries state between moves: while set, content requests are suppressed and
 * the magnifier stays hidden.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.KeyEvent;

import com.getgamebeta.browser.R;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.chromium.ChromiumBrowserView;

import org.chromium.content.browser.ActivityContentVideoViewClient;
import org.chromium.content.browser.ContentVideoViewClient;
import org.chromium.content.browser.ContentViewClient;

public class SelectionViewClient extends ContentViewClient {

    final ChromiumBrowserView view;

    /**
     * Fraction of the container's width and height treated as the scroll margin; a resource value
     * of 10 gives 0.10.
     */
    private final float scrollAreaFraction;
    /**
     * Divisor applied to the distance beyond the margin before scrolling.
     */
    private final int scrollSpeedFactor;
    private boolean selectionScrolling = false;

    private SelectionViewClient(ChromiumBrowserView v) {
        view = v;
        scrollAreaFraction =
                view.getContext().getResources().getInteger(R.integer.page_selection_scroll_area) / 100.0f;
        scrollSpeedFactor =
                view.getContext().getResources().getInteger(R.integer.page_selection_scroll_speed_factor);
    }

    public SelectionViewClient(ChromiumBrowserView v, BitmapCallback marker) {
        this(v);
    }

    @Override
    public void a() {
        view.getDelegate().onSelectTab();
    }

    @Override
    public void a(int status, Rect position) {
        switch (status) {
            case 0: {
                // Created only once; repeated status 0 events reuse the existing magnifier.
                if (ChromiumBrowserView.getLookingGlass(view) == null) {
                    ChromiumBrowserView.setLookingGlass(view, new LookingGlassView(view.getContext()));
                    view.addView(ChromiumBrowserView.getLookingGlass(view));
                }
                break;
            }
            case 1: {
                final int maxContentWidth = view.getResources()
                        .getDimensionPixelSize(R.dimen.looking_glass_content_width);
                final int maxContentHeight = view.getResources()
                        .getDimensionPixelSize(R.dimen.looking_glass_content_height);
                final float allowedScale = view.getResources()
                        .getInteger(R.integer.looking_glass_scale_threshold) / 100.0f;
                // While edge scrolling, no magnified content is requested.
                if (!selectionScrolling) {
                    ChromiumBrowserView.getContentViewCore(view).a(
                            position, maxContentWidth, maxContentHeight, allowedScale);
                }
                break;
            }
            case 2: {
                int viewWidth = BrowserFragment.getContainer(view.getBrowserFragment()).getWidth();
                int viewHeight = BrowserFragment.getContainer(view.getBrowserFragment()).getHeight();
                int horizontalScrollThreshold = Math.round(scrollAreaFraction * viewWidth);
                int verticalScrollThreshold = Math.round(scrollAreaFraction * viewHeight);
                int x = position.left;
                int y = position.top;
                int width = position.width();
                int height = position.height();
                // Example: a 1000x2000 container with fraction 0.1 gives margins of 100 and 200;
                // with a 40x60 rectangle the region is left 120, top 200, right 880, bottom 1770.
                // The top edge does not add half the height. If the margins leave the region
                // empty, contains is false everywhere and every move scrolls.
                Rect scrollRegion = new Rect(horizontalScrollThreshold + width / 2,
                        verticalScrollThreshold,
                        viewWidth - horizontalScrollThreshold - width / 2,
                        viewHeight - verticalScrollThreshold - height / 2);
                boolean wasSelectionScrolling = selectionScrolling;
                selectionScrolling = !scrollRegion.contains(x, y);
                if (selectionScrolling) {
                    // The magnifier is removed for the duration of the scroll.
                    if (ChromiumBrowserView.getLookingGlass(view) != null) {
                        view.removeView(ChromiumBrowserView.getLookingGlass(view));
                        ChromiumBrowserView.setLookingGlass(view, (LookingGlassView) null);
                    }
                    int dx = 0;
                    if (x < scrollRegion.left) {
                        dx = x - scrollRegion.left;
                    } else if (x > scrollRegion.right) {
                        dx = x - scrollRegion.right;
                    }
                    int dy = 0;
                    if (y < scrollRegion.top) {
                        dy = y - scrollRegion.top;
                    } else if (y > scrollRegion.bottom) {
                        dy = y - scrollRegion.bottom;
                    }
                    // Integer division truncates toward zero: x at 50 against left 120 gives dx
                    // -70, and a factor of 10 scrolls by -7; distances under the factor scroll
                    // nothing on that axis.
                    ChromiumBrowserView.getContentViewCore(view).b(dx / scrollSpeedFactor, dy / scrollSpeedFactor);
                } else {
                    // The magnifier comes back only when the rectangle re-enters the region after
                    // a scroll, not on ordinary moves.
                    if (wasSelectionScrolling && ChromiumBrowserView.getLookingGlass(view) == null) {
                        ChromiumBrowserView.setLookingGlass(view, new LookingGlassView(view.getContext()));
                        view.addView(ChromiumBrowserView.getLookingGlass(view));
                    }
                }
                break;
            }
            case 3: {
                if (ChromiumBrowserView.getLookingGlass(view) != null) {
                    view.removeView(ChromiumBrowserView.getLookingGlass(view));
                    ChromiumBrowserView.setLookingGlass(view, (LookingGlassView)null);
                }
                break;
            }
            default: break;
        }
    }

    @Override
    public void a(Bitmap bitmap, Rect position) {
        // Bitmaps that arrive after the magnifier was removed are dropped.
        if (ChromiumBrowserView.getLookingGlass(view) != null) {
            ChromiumBrowserView.getLookingGlass(view).setContentBitmap(bitmap);
            ChromiumBrowserView.getLookingGlass(view).setPosition(position.left, position.top);
        }
    }

    @Override
    public void a(ContentViewClient.SelectionInfo selection) {
        // Each call wraps the selection in a new SelectionMenuItem, so attach and detach get
        // distinct objects for the same selection.
        view.getDelegate().attachTab(new SelectionMenuItem(view, selection));
    }

    @Override
    public void b(ContentViewClient.SelectionInfo selection) {
        view.getDelegate().detachTab(new SelectionMenuItem(view, selection));
    }

    @Override
    public void b() {
        view.getDelegate().onSelectTab();
    }

    @Override
    public boolean a(KeyEvent event) {
        // The search key is consumed here; all other keys go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }
        return super.a(event);
    }

    @Override
    public void a(float ycontrols, float ycontent, float scale) {
        if (FpsCounter.isEnabled()) {
            if (ChromiumBrowserView.getFpsCounter(view) == null) {
                ChromiumBrowserView.setFpsCounter(view, new FpsCounter("ChromiumBrowserView", view.getContext(), new EmptyViewportListener(this)));
            }
            ChromiumBrowserView.getFpsCounter(view).onFrame();
        }
        // Controls move with scrolling unless pinned by ALWAYS_SHOW, and an override lifts the
        // pin; the float offset is truncated toward zero, so -12.7 becomes -12.
        if (ChromiumBrowserView.getScrollMode(view) != ScrollMode.ALWAYS_SHOW || ChromiumBrowserView.isScrollModeOverridden(view)) {
            ChromiumBrowserView.setControlsOffset(view, (int) ycontrols);
        }
        // The content offset reaches the native tab on every call, whatever the scroll mode.
        ChromiumBrowserView.getNativeTab(view).SetContentYOffset(ycontent);
    }

    @Override
    public ContentVideoViewClient c() {
        // A new client is built on each call; the tab's context must be an Activity.
        return new ActivityContentVideoViewClient((Activity) view.getContext());
    }
}
