/*
 * Renders tabs as a rotating carousel of perspective-scaled thumbnails with reflections, and turns
 * touches into switching and closing tabs. The horizontal scroll position picks the focused tab
 * and sets every tab's rotation angle. A vertical drag or fling on the front tab or a neighbour
 * moves it out of line, and if it goes far enough a close animation is stored in pendingSwitch.
 * onDraw is the clock for all motion: it advances the scroller or animator, finishes a pending
 * close, sorts seven slots by depth, paints them and reports to TabListener. onFinishInflate and
 * setTabManager must run before touch, scroll or drawing.
 */
package com.opera.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.opera.android.browser.BrowserFragment;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import unnamed.BillboardBitmap;
import unnamed.BitmapFactoryHelper;
import unnamed.BitmapRef;
import unnamed.BitmapSource;
import unnamed.BrowsingMode;
import unnamed.ColorResources;
import unnamed.DeleteInterpolator;
import unnamed.DimensionResources;
import unnamed.FlingScroller;
import unnamed.FpsCounter;
import unnamed.GestureHandler;
import unnamed.LoadState;
import unnamed.PageCache;
import unnamed.ResourceIds;
import unnamed.DragAxis;
import unnamed.ScrollTarget;
import unnamed.TabCloseButton;
import unnamed.TabContainerResetTask;
import unnamed.TabDeleteAnimation;
import unnamed.TabInterface;
import unnamed.TabListener;
import unnamed.TabLoadCallback;
import unnamed.TabManager;
import unnamed.TabPositionComparator;
import unnamed.TabProgressAnimator;
import unnamed.TabSortKey;
import unnamed.AnimationSource;
import unnamed.ViewUtils;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Acts as the ScrollTarget for its own GestureHandler: the handler reads the scroll bounds and
 * steps below and moves the view through setScrollPosition, while onTouchEvent decides which axis
 * a drag uses.
 */
public class TabContainer extends FrameLayout implements ScrollTarget {

    /** Angle between tabs */
    private static final float TAB_ANGLE = 40;

    /** Distance from view that tabs are drawn, relative to the view width */
    private static final float TAB_DISTANCE = 2.5f;

    /** Scaling factor for tab distance, for tuning the perspective effect. */
    private static final float TAB_DISTANCE_RATIO = 3.5f;

    /** Number of slots to fill, centered around the focus slot */
    private static final int VISIBLE_TAB_COUNT = 7;
    /**
     * Index of the middle slot, 7 / 2 = 3, so slots 0..6 show the tabs from focusedTabIndex - 3 to
     * focusedTabIndex + 3.
     */
    private static final int FOCUS_SLOT = VISIBLE_TAB_COUNT / 2;

    /** The touch position needs to move this much from the starting point before
     *  we accept a swipe gesture and start scrolling horizontally. This prevents
     *  the tabs from wiggling sideways when tapping the front tab. */
    private final int dragThreshold;

    /**
     * Scratch rectangle reused by every draw call in onDraw and drawBorder, so each use must set
     * it again before drawing.
     */
    private final Rect tabBounds = new Rect(0, 0, 0, 0);
    /**
     * Scratch matrix holding the translation and scale of the tab being drawn, rebuilt for each
     * tab and for each reflection.
     */
    private final Matrix tabMatrix = new Matrix();
    private final Paint paint = new Paint();
    /**
     * Gradient laid over each reflection so it darkens toward the bottom of the total tab height.
     */
    private final GradientDrawable shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[] { 0xD0000000, 0xFF000000 });

    /**
     * While non-null and no close is pending, onDraw multiplies every slot angle and the tab alpha
     * by its value, so tabs fold toward the front while fading.
     */
    private ValueAnimator fadeAnimator;
    /**
     * Close animation in progress, or null; while set, it pins the focus to its start index and
     * supplies the angle offset through getAngleDelta.
     */
    private TabDeleteAnimation pendingSwitch;
    private GestureHandler gestureHandler;
    public TabProgressAnimator animator;
    private GestureDetector gestureDetector;
    private FpsCounter debugHelper;
    /**
     * When set, removeTab only removes the tab from the local list and skips all listener
     * callbacks and layout changes.
     */
    private boolean suppressCallbacks;
    private TabListener listener;
    private TabManager tabManager;
    private TabCloseButton indicator;
    /**
     * Set by markReady and cleared by release; addTab inserts tabs directly only while this is
     * false.
     */
    private boolean ready;

    /** Browser view, for measuring tab size. */
    private View browserView;
    /**
     * Private copy of the manager's tab list; insertTab and removeTabInternal keep it in step with
     * the manager.
     */
    private List tabs;

    /**
     * Null when no drag is under way; setScrollPosition treats null like HORIZONTAL and moves
     * scrollX.
     */
    private DragAxis dragDirection;
    /**
     * True between ACTION_DOWN and ACTION_UP; isInteracting and the reset after a gesture depend
     * on it.
     */
    private boolean touchActive;

    /** Interaction state. */
    private int focusedTabIndex = -1;
    /**
     * Ranges from 0 to getMaxX after updateScrollRange clamps it; each tab width of scroll moves
     * the focus by one tab.
     */
    private int scrollX;
    /**
     * Vertical drag offset of the touched tab, 0 when no vertical drag is active.
     */
    private int scrollY;

    /** If >= 0, the index to open in onDraw once the scroller has finished */
    private int pendingSelectIndex = -1;

    /** Tab that is being flung away vertically, or -1 */
    private int flingTargetIndex = -1;
    /**
     * Posted from onDraw once the fade animator has stopped running.
     */
    private final Runnable animationTick = new TabContainerResetTask(this, null);
    /**
     * Consulted in onDraw when a tab's billboard is missing or has the wrong size;
     * removeTabInternal drops a removed tab's entry.
     */
    private final PageCache imageCache = new PageCache(3, 99, 40);

    /** Width of the scrollable content and of the view as measured during layout */
    private int contentWidth, viewWidth;

    /** measurements from resources */
    private int borderThickness, mirrorSpacing, topMargin, borderColor, privateBorderColor;

    /** There are always VISIBLE_TAB_COUNT slots. To avoid memory
     *  allocations in an inner loop, these arrays keep track of what
     *  tab index, rotation and ordering that should be used in this
     *  onDraw call. */
    private final int[] slotTabIndices = new int[VISIBLE_TAB_COUNT];
    /**
     * Angle in degrees for each slot in the current frame; 0 is the front, positive angles lie to
     * the right.
     */
    private final float[] slotAngles = new float[VISIBLE_TAB_COUNT];

    /** Tab index and depth for sorting */
    private final TabSortKey slots[] = new TabSortKey[VISIBLE_TAB_COUNT];
    /**
     * Orders the sort keys by their position field, which onDraw fills with the scaled tab width
     * as a depth measure.
     */
    private final Comparator zOrderComparator;
    /**
     * Set in onMeasure; getXForAngle multiplies it by the sine of a tab's angle to get its
     * horizontal offset from the view centre.
     */
    private double radius;

    /** Touch state */
    private final Point touchDownPoint = new Point();
    /**
     * Tab under the finger at ACTION_DOWN, or -1 when outside any tab or after resetDrag; vertical
     * drags and close animations apply to this tab.
     */
    private int touchDownTabIndex;

    /**
     * Static accessors give other classes direct reads and writes of private state; setters here
     * bypass the bookkeeping that the instance methods do.
     */
    public static int getFocusedIndex(TabContainer c) { return c.focusedTabIndex; }
    public static GestureHandler getGestureHandler(TabContainer c) { return c.gestureHandler; }
    public static TabListener getListener(TabContainer c) { return c.listener; }
    public static TabDeleteAnimation getPendingSwitch(TabContainer c) { return c.pendingSwitch; }
    public static void setPendingSwitch(TabContainer c, TabDeleteAnimation pendingSwitch) { c.pendingSwitch = pendingSwitch; }
    public static int getTabCountOf(TabContainer c) { return c.getTabCount(); }
    public static int getTabHeightOf(TabContainer c) { return c.getTabHeight(); }
    public static int getTabWidthOf(TabContainer c) { return c.getTabWidth(); }
    public static TabManager getTabManager(TabContainer c) { return c.tabManager; }
    public static int getTopMargin(TabContainer c) { return c.topMargin; }
    public static boolean isSuppressCallbacks(TabContainer c) { return c.suppressCallbacks; }
    public static void setSuppressCallbacks(TabContainer c, boolean suppress) { c.suppressCallbacks = suppress; }
    public static void scrollToTab(TabContainer c, int idx) { c.scrollToTabInternal(idx); }
    public static void setFadeAnimator(TabContainer c, ValueAnimator animator) { c.fadeAnimator = animator; }
    public static void insertTabFromContainer(TabContainer c, TabInterface tab) { c.insertTab(tab); }

    /**
     * Every constructor only sets the comparator and drag threshold; the gesture handler, close
     * indicator and slot keys stay null until onFinishInflate.
     */
    public TabContainer(Context context) {
        super(context);
        zOrderComparator = new TabPositionComparator(this);
        dragThreshold = context.getResources().getDimensionPixelSize(DimensionResources.tab_menu_vertical_drag_threshold);
    }

    public TabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        zOrderComparator = new TabPositionComparator(this);
        dragThreshold = context.getResources().getDimensionPixelSize(DimensionResources.tab_menu_vertical_drag_threshold);
    }

    public TabContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        zOrderComparator = new TabPositionComparator(this);
        dragThreshold = context.getResources().getDimensionPixelSize(DimensionResources.tab_menu_vertical_drag_threshold);
    }

    @Override
    public void onFinishInflate() {
        // The gesture handler gets this view as its scroll target, and its scroller is shared by
        // touch handling, onDraw and animateToTab.
        gestureHandler = new GestureHandler(getContext(), this);
        gestureDetector = new GestureDetector(getContext(), gestureHandler);
        // A FrameLayout skips onDraw by default; clearing this flag is what makes the carousel
        // paint at all.
        setWillNotDraw(false);

        final Resources rsrc = getResources();
        borderThickness = rsrc.getDimensionPixelSize(DimensionResources.tab_item_border_thickness);
        mirrorSpacing = rsrc.getDimensionPixelSize(DimensionResources.tab_item_mirror_spacing);
        topMargin = rsrc.getDimensionPixelSize(DimensionResources.tab_item_top_margin);
        borderColor = rsrc.getColor(ColorResources.tab_menu_border);
        privateBorderColor = rsrc.getColor(ColorResources.tab_menu_border_private);
        indicator = new TabCloseButton(this);

        // The sort keys are allocated once here and then overwritten every frame, so onDraw never
        // allocates them.
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new TabSortKey(null);
        }
    }

    /**
     * Enable or disable this view.
     * @param t true to enable the view
     */
    @Override
    public void setEnabled(boolean t) {
        // Enabling shows the close indicator on the focused tab; disabling hides it, and
        // onTouchEvent ignores touches while disabled.
        super.setEnabled(t);
        if (t) {
            indicator.setTabIndex(focusedTabIndex);
            indicator.press();
        } else {
            indicator.release();
        }
    }

    public void setListener(TabListener callbacks) {
        listener = callbacks;
    }

    public void setTabManager(TabManager manager) {
        tabManager = manager;
        // setTabs reads the manager at once, so the manager must already hold its tabs.
        setTabs(tabManager.getTabs());
    }

    public PageCache getImageCache() {
        return imageCache;
    }

    public void markReady() {
        // Clears leftover open and close state so a stale pending open or close is not finished on
        // the next frame.
        pendingSelectIndex = -1;
        pendingSwitch = null;
        ready = true;
    }

    public void release() {
        pendingSelectIndex = -1;
        pendingSwitch = null;
        indicator.release();
        ready = false;
        // Also drops the drag state and the manual animator, so the next session starts with no
        // tab offset.
        resetDrag();

        animator = null;
    }

    public void setTabs(List tabs) {
        // Copies the list, so later changes to the manager's list reach this view only through
        // addTab, insertTab or removeTab.
        this.tabs = new Vector(tabs);
        updateLayout();
        redraw();
        // Re-centres on the previous focused index, which is -1 before the first focus has been
        // set.
        jumpToTab(focusedTabIndex);
    }

    private void insertTab(TabInterface tab) {
        // Uses the tab's position in the manager's list, so the tab must already be there; the
        // local list then keeps the same order.
        int idx = tabManager.getTabs().indexOf(tab);
        assert idx >= 0;
        tabs.add(idx, tab);
        updateLayout();
    }

    /**
     * Once ready, the new tab is routed through a TabLoadCallback instead of being inserted here;
     * before that it is inserted at once.
     */
    public void addTab(TabInterface tab) {
        if (ready) {
            assert tab.getBillboard() == null;
            // With no URL yet, the callback waits until the browser's current page has loaded;
            // otherwise it runs immediately with no bitmap and selected cleared.
            if (TextUtils.isEmpty(tab.getUrl())) {
                TabLoadCallback loadCallback = new TabLoadCallback(this, tab);
                final BrowserFragment tabFragment = (BrowserFragment) tabManager;
                tabFragment.getDefaultUrlHandler().getCurrentPage().runWhenLoaded(loadCallback);
            } else {
                TabLoadCallback loadCallback = new TabLoadCallback(this, tab);
                loadCallback.selected = false;
                loadCallback.onBitmapReady(null);
            }
        } else {
            insertTab(tab);
        }
    }

    /**
     * Removes the tab from the list and the image cache and cancels any drag, without touching
     * focus or scroll.
     */
    private void removeTabInternal(TabInterface tab) {
        tabs.remove(tab);
        imageCache.remove(tab);
        resetDrag();
    }

    public void removeTab(TabInterface tab) {
        if (suppressCallbacks) {
            removeTabInternal(tab);
        } else {
            int idx = indexOfTab(tab);
            // finish a pending close animation before removing the tab
            if (pendingSwitch != null) {
                // For a forward close the removed tab is the destination; otherwise the
                // animation's start index is, and that tab is reported closed before this removal.
                int destination = pendingSwitch.forward ? idx : pendingSwitch.startIndex;
                pendingSwitch = null;
                stopScrolling();
                if (destination != idx) {
                    // Any removeTab reached during this onTabClosed call only removes the tab,
                    // because suppressCallbacks is set.
                    suppressCallbacks = true;
                    listener.onTabClosed(getTab(destination));
                    suppressCallbacks = false;
                }
                // Reports interaction finished because the pending close is being ended early by
                // this removal.
                listener.onInteractionChanged(true);
            }
            removeTabInternal(tab);
            // Removing the first tab shifts every later tab one slot left, so scrollX moves back
            // one tab width to keep the same tab centred; updateLayout then clamps it to 0 or
            // more.
            if (idx == 0) {
                scrollX -= getTabWidth();
            }
            // Forcing -1 makes updateFocus in updateLayout see a change and report onTabOpened for
            // the new focus.
            focusedTabIndex = -1;
            updateLayout();
            redraw();
            indicator.setTabIndex(focusedTabIndex);
            indicator.press();
        }
    }

    /**
     * Hides the close indicator and starts a fade from 1 to 0 over 250 ms; onDraw reads the
     * animated value each frame.
     */
    public void fadeOut() {
        indicator.release();
        fadeAnimator = ValueAnimator.ofFloat(new float[] { 1.0f, 0.0f });
        // A null interpolator makes the fade linear.
        fadeAnimator.setInterpolator((Interpolator) null);
        fadeAnimator.setDuration(250);
        fadeAnimator.start();
        redraw();
    }

    public void focusTab(TabInterface tab) {
        // Resetting the focus to -1 makes the jump always report onTabOpened.
        focusedTabIndex = -1;
        jumpToTab(indexOfTab(tab));
    }

    /**
     * Stops the scroller and also clears the flung tab, so getTabOffset no longer moves it.
     */
    private void stopScrolling() {
        gestureHandler.getScroller().stop();
        resetDrag();
        flingTargetIndex = -1;
    }

    /**
     * Clears touch, drag axis, touched tab and vertical offset; it does not stop the scroller.
     */
    private void resetDrag() {
        touchActive = false;
        dragDirection = null;
        touchDownTabIndex = -1;
        scrollY = 0;
    }

    /**
     * Moves straight to the tab's scroll offset without animation and shows the close indicator on
     * it.
     */
    public void jumpToTab(int idx) {
        stopScrolling();
        setScrollPosition(getTabOffsetX(idx), 0);
        indicator.setTabIndex(idx);
        indicator.press();
    }

    /**
     * Starts a 250-long scroll from scrollX toward the tab's offset; onDraw advances it frame by
     * frame.
     */
    public void animateToTab(int idx, boolean select) {
        int targetX = getTabOffsetX(idx);
        gestureHandler.getScroller().startScroll(scrollX, 0, targetX, 0, 250);
        redraw();

        // When select is true, onDraw calls onTabActivated for idx once the scroll ends, and the
        // indicator stays hidden until then.
        pendingSelectIndex = select ? idx : -1;
        indicator.setTabIndex(idx);
        if (!select) {
            indicator.press();
        }
    }

    public TabInterface getFocusedTab() {
        return getTab(getFocusedTabIdx());
    }

    public boolean isFocusedTab(TabInterface tab) {
        // Checks membership first, so a tab no longer in the list is never reported as focused.
        return tabs.contains(tab) && (tab == getFocusedTab());
    }

    /**
     * Screen rectangle of a tab as drawn; null gives the unrotated front tab, otherwise the tab is
     * placed by its angle from the focused tab, which is expected to be at most two tabs away.
     */
    public Rect getTabBounds(TabInterface tab) {
        final int w = getTabWidth();
        final int h = getTabHeight();
        final int x = getXOffset();
        final Rect r;
        if (tab == null) {
            // Centres the front tab: with a 1080 wide view and 360 wide tabs, x is 540 and the
            // rect spans 360 to 720.
            int tabX = x - (w / 2);
            r = new Rect(tabX, topMargin, tabX + w, topMargin + h);
        } else {
            final int tabIdx = indexOfTab(tab);
            final int idxDelta = tabIdx - focusedTabIndex;
            assert Math.abs(idxDelta) <= 2;

            // Example: one tab right of focus with angleDelta 0 gives 40 degrees, x offset about
            // 332, scale 0.933 and a 336 wide rect starting near 704.
            final float tabAngle = degreesToRadians(getAngleDelta() + idxDelta * TAB_ANGLE);
            final float xForAngle = getXForAngle(tabAngle);
            final float scale = getScaleForAngle(tabAngle);
            final float scaledWidth = w * scale;
            final float scaledHeight = h * scale;

            float left = x + xForAngle - scaledWidth / 2.f;
            float top = topMargin + (h - scaledHeight) / 2;
            r = new Rect((int) left, (int) top, (int) (left + scaledWidth), (int) (top + scaledHeight));
        }

        return r;
    }

    @Override
    public int getMinX() {
        return 0;
    }

    @Override
    public int getMinY() {
        return 0;
    }

    /**
     * Scrolling spans one tab width per tab after the first: five 360 wide tabs in a 1080 view
     * give contentWidth 2520 and a maximum of 1440.
     */
    @Override
    public int getMaxX() {
        return contentWidth - viewWidth;
    }

    /**
     * A vertical drag may run to twice the tab height.
     */
    @Override
    public int getMaxY() {
        return getTabHeight() * 2;
    }

    @Override
    public int getCurrX() {
        return scrollX;
    }

    @Override
    public int getCurrY() {
        return scrollY;
    }

    /**
     * During a vertical drag x moves per pixel while y steps by a tab height; otherwise x steps by
     * a tab width and y per pixel.
     */
    @Override
    public int getXStep() {
        return (dragDirection == DragAxis.VERTICAL) ? 1 : getTabWidth();
    }

    @Override
    public int getYStep() {
        return (dragDirection == DragAxis.VERTICAL) ? getTabHeight() : 1;
    }

    @Override
    public void redraw() {
        invalidate();
    }

    /**
     * Only the axis of the current drag is updated, so a vertical drag never moves the carousel
     * sideways.
     */
    @Override
    public void setScrollPosition(int x, int y) {
        if (dragDirection == DragAxis.VERTICAL) {
            scrollY = y;
        } else {
            scrollX = x;
        }
        // Hides the close indicator while moving; updateFocus may then report a new focused tab.
        indicator.release();
        updateFocus();
        redraw();
    }

    /**
     * A tap on the close button of the front tab shows it; otherwise the tapped tab is opened
     * and/or scrolled to.
     */
    @Override
    public void handleTap(float x, float y) {
        boolean interacting = isInteracting();
        final int focus = getFocusedTabIdx();
        if (!interacting) {
            // Close button hit test uses coordinates relative to the unrotated front tab, and only
            // when no scroll or touch is active.
            Rect rect = getTabBounds(null);
            int localX = (int) x - rect.left;
            int localY = (int) y - rect.top;
            if (indicator.containsPoint(localX, localY)) {
                indicator.show();
                return;
            }
        }

        final int idx = getTabIndexAtX(x);
        if (idx >= 0) {
            // Example: focus 2 at rest, a tap on tab 3 activates it and scrolls to it, while a tap
            // on tab 4 only scrolls there.
            final boolean select = (!interacting && (Math.abs(idx - focus) <= 1));
            if (select && listener != null) {
                listener.onTabActivated(getTab(idx));
            }
            if (interacting || idx != focus) {
                animateToTab(idx, false);
            }
        }
    }

    /**
     * Decides the drag axis from the first movement, feeds events to the gesture detector, then
     * starts settling or snapping when the gesture ends.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stopScrolling();
            touchDownPoint.set((int) event.getX(), (int) event.getY());
            touchDownTabIndex = getTabIndexAtX(touchDownPoint.x);
            // Only the focused tab and its neighbours can be dragged vertically; a touch anywhere
            // else is a horizontal scroll from the start.
            dragDirection = (touchDownTabIndex >= 0 && Math.abs(touchDownTabIndex - focusedTabIndex) <= 1) ? DragAxis.UNDECIDED : DragAxis.HORIZONTAL;
            scrollY = 0;
            touchActive = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchActive = false;
        } else if (dragDirection == DragAxis.UNDECIDED) {
            // If the current drag operation hasn't been decided
            // (vertical or horizontal), then see if we can decide now.
            int dx = Math.abs((int) event.getX() - touchDownPoint.x);
            int dy = Math.abs((int) event.getY() - touchDownPoint.y);

            // Example with threshold 20: moving 8 across and 25 down picks VERTICAL, while 8 and
            // 12 keeps waiting and swallows the event.
            if (dx > dragThreshold || dy > dragThreshold) {
                // moved far enough for a clear decision of dragging direction
                dragDirection = (dy > dx) ? DragAxis.VERTICAL : DragAxis.HORIZONTAL;
            } else {
                // don't deliver touch events to the gesture detector yet
                return true;
            }
        }

        final boolean gestureResult = gestureDetector.onTouchEvent(event);
        // A visible close indicator means the gesture was a tap on it, so the touch ends here and
        // the indicator is hidden.
        if (indicator.isVisible()) {
            assert gestureResult;
            assert !touchActive;
            resetDrag();
            indicator.hide();
            return true;
        } else if (gestureResult) {
            // A running scroller means the detector started a fling: vertical flings settle the
            // dragged tab, horizontal ones move the indicator to the tab where the fling ends.
            if (!gestureHandler.getScroller().isFinished()) {
                assert gestureHandler.getScroller().getDistance() >= 0;
                if (dragDirection == DragAxis.VERTICAL) {
                    settleTabs(true);
                } else {
                    int x = gestureHandler.getScroller().getEndX();
                    indicator.setTabIndex(getTabIndexForScroll(x));
                }
            }
            if (!touchActive) {
                resetDrag();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dragDirection == DragAxis.VERTICAL) {
                settleTabs(false);
            } else {
                animateToTab(getFocusedTabIdx(), false);
            }
            resetDrag();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Ends a vertical drag of the touched tab by either closing it or springing it back to offset
     * 0; flingHasVelocity picks between the fling and the release path.
     */
    private void settleTabs(boolean flingHasVelocity) {
        assert flingTargetIndex < 0;
        final int duration = 180;
        final int height = getTabHeight();
        final boolean vanish;
        // Share of the tab height already dragged, e.g. 500 of a 640 tab is about 0.78.
        float fractionVanished = (float) (scrollY) / (float) (height);

        if (flingHasVelocity) {
            flingTargetIndex = touchDownTabIndex;
            FlingScroller scroller = gestureHandler.getScroller();
            // During a vertical fling the scroller's x values carry the tab's offset; the tab
            // closes only when the fling ends further out than it started.
            vanish = scroller.getFinalX() > scroller.getStartX();
            if (vanish) {
                // fling the tab away
                gestureHandler.fling(height, duration);
            } else {
                // restore tab to its position before scrolling began
                gestureHandler.getScroller().stop();
                flingTargetIndex = -1;
                // The spring-back animation is built from the fling velocity and the current
                // offset, running from scrollY back to 0.
                DeleteInterpolator interpolator = DeleteInterpolator.createForVelocity(duration,
                        scroller.getVelocity(), scrollY);
                final int steps = interpolator.getSteps();
                animator = new TabProgressAnimator(steps, scrollY, 0, touchDownTabIndex, interpolator);
            }
        } else {
            // Without a fling the tab closes past three quarters: 500 of 640 closes and animates
            // on to 640, 400 of 640 springs back to 0.
            vanish = (fractionVanished > 0.75f);
            final int targetY = vanish ? Math.max(scrollY, height) : 0;
            Interpolator interpolator;
            final int steps;
            if (vanish) {
                interpolator = new AccelerateDecelerateInterpolator();
                steps = duration;
            } else {
                DeleteInterpolator deleteInterpolator = DeleteInterpolator.createLinear(duration);
                steps = deleteInterpolator.getSteps();
                interpolator = deleteInterpolator;
            }
            animator = new TabProgressAnimator(steps, scrollY, targetY, touchDownTabIndex, interpolator);
        }

        // Closing starts the delete animation for the touched tab; springing back ends the
        // interaction and shows the indicator again.
        if (vanish) {
            scrollToTabInternal(touchDownTabIndex);
            if (tabManager.getTabCount() > 1) {
                indicator.press();
            }
        } else {
            listener.onInteractionChanged(false);
            indicator.press();
            redraw();
        }
    }

    /** Vertical offset of the given tab while it is dragged or animated. */
    private int getTabOffset(int idx) {
        // Priority: the finger-held tab uses scrollY, then the tab driven by animator, then the
        // flung tab, and any other tab sits at 0.
        return (idx == touchDownTabIndex) ? scrollY : (animator != null && animator.targetIndex == idx) ? animator.getCurrentOffset() : (flingTargetIndex == idx) ? gestureHandler.getScroller().getStartX() : 0;
    }

    /**
     * Per frame: advance scroll or animation, finish a pending close, fill the seven slots, apply
     * close or fade, sort by depth, paint each tab, then report the end of interaction if the
     * motion finished.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (FpsCounter.isEnabled()) {
            if (debugHelper == null) {
                debugHelper = new FpsCounter("TabContainer", this);
            }
            debugHelper.onFrame();
        }

        // Bitmap filtering is only switched on for canvases that ViewUtils accepts.
        if (ViewUtils.canRenderCanvas(canvas)) {
            paint.setFilterBitmap(true);
        }
        boolean done = false;

        boolean pendingOpen = false;
        // Captured before the scroller runs, because finishing the scroll below clears
        // pendingSelectIndex.
        if (pendingSelectIndex >= 0) {
            pendingOpen = true;
        }

        FlingScroller scroller = gestureHandler.getScroller();
        if (!scroller.isFinished()) {
            scroller.computeScrollOffset();
            // A flung tab moves vertically through getTabOffset, so only a redraw is needed and
            // scrollX stays put.
            if (flingTargetIndex >= 0) {
                // the flung tab is positioned through getTabOffset
                redraw();
            } else {
                final int x = scroller.getCurrX();
                setScrollPosition(x, 0);
                // The indicator comes back during a scroll once the scroll is within two tabs of
                // the indicator's tab, but not while a tab is about to be opened.
                if (!indicator.isPressed() && Math.abs(getTabIndexForScroll(x) - indicator.getTabIndex()) <= 2 && !pendingOpen) {
                    indicator.press();
                }
            }
            // A scroll that ends with a pending open activates that tab; any other finished scroll
            // marks the interaction done.
            if (scroller.isFinished()) {
                if (pendingOpen) {
                    listener.onTabActivated(getTab(pendingSelectIndex));
                    pendingSelectIndex = -1;
                } else {
                    done = true;
                }
            }
        } else if (animator != null) {
            if (animator.isRunning()) {
                redraw();
            } else {
                // animation finished
                animator = null;
                if (!pendingOpen) {
                    done = true;
                }
            }
        }

        // A finished close animation snaps scrollX to the end tab, drops pendingSwitch so focus
        // follows the scroll again, and reports the closed tab for non-forward closes.
        if (pendingSwitch != null && pendingSwitch.isDone()) {
            stopScrolling();
            if (pendingSwitch.endIndex >= 0) {
                scrollX = getTabOffsetX(pendingSwitch.endIndex);
            }
            int startIndex = pendingSwitch.forward ? -1 : pendingSwitch.startIndex;
            pendingSwitch = null;
            updateFocus();
            if (startIndex >= 0) {
                listener.onTabClosed(getTab(startIndex));

                // we may be done drawing (and released) now.
                if (suppressCallbacks) {
                    return;
                }
            }
        }

        final int tabCount = getTabCount();
        if (tabCount == 0) {
            // nothing to draw
            return;
        }
        final int w = getTabWidth();
        final int h = getTabHeight();
        final int totalHeight = getTotalTabHeight();
        final int x = getXOffset();
        final float angleDelta = getAngleDelta();
        // Start index of the tab being closed, or -1 when no close is running.
        final int pendingTabIndex = (pendingSwitch != null) ? pendingSwitch.startIndex : -1;

        int alpha = 255;
        int currentTab = focusedTabIndex;
        float tabAngleOffset = 0;
        // For a forward close the slots are built around the previous tab, and unless the focus is
        // the last tab every angle shifts one step left.
        if (pendingSwitch != null && tabCount > 1 && pendingSwitch.forward) {
            if (currentTab < tabCount - 1) {
                tabAngleOffset -= TAB_ANGLE;
            }
            assert currentTab > 0;
            currentTab--;
        }
        // Leftmost slot angle: with angleDelta 0 the slots get -120, -80, -40, 0, 40, 80 and 120
        // degrees.
        float theta = angleDelta - TAB_ANGLE * FOCUS_SLOT;

        // Initialize the frame slots
        final int pendingTabSlotOffset = (pendingTabIndex >= 0) ? (pendingTabIndex - (currentTab - FOCUS_SLOT)) : -1;
        for (int slot = 0, i = currentTab - FOCUS_SLOT; i <= currentTab + FOCUS_SLOT; i++) {
            slotTabIndices[slot] = i;
            slotAngles[slot] = theta;
            theta += TAB_ANGLE;
            slot++;
        }

        // Update animation state of the slots
        if (pendingTabIndex >= 0) {
            // A tab is currently being closed
            float pendingTabOffset = tabAngleOffset + (pendingTabIndex - currentTab) * TAB_ANGLE;
            // A backward close of a tab other than the centre one re-spaces the slots on the side
            // of the closing tab, moving toward or away from it.
            if (!pendingSwitch.forward && pendingTabIndex != currentTab) {
                if (pendingTabIndex < currentTab) {
                    fillSlots(pendingTabOffset, pendingTabSlotOffset, true);
                } else {
                    fillSlots(pendingTabOffset, pendingTabSlotOffset, false);
                }
            } else if (pendingTabIndex != 0 && pendingTabIndex != tabCount - 1) {
                // Closing a tab in the middle re-spaces the slots from the closing tab rightwards;
                // the end tabs only move the closing slot while motion is active.
                assert pendingTabIndex >= currentTab;
                fillSlots(pendingTabOffset, pendingTabSlotOffset, true);
            } else if (animator != null || flingTargetIndex >= 0) {
                // update the closing tab depending on scroll state
                slotAngles[pendingTabSlotOffset] = pendingTabOffset;
            }
        } else if (fadeAnimator != null) {
            // The fade value scales every angle toward 0, pulling tabs to the front, and scales
            // the alpha from 255 down to 0.
            Object value = fadeAnimator.getAnimatedValue();
            assert value instanceof Float;
            float animValue = (Float) value;
            for (int i = 0; i < VISIBLE_TAB_COUNT; i++) {
                slotAngles[i] *= (animValue);
            }
            alpha *= animValue;
        }

        // Sort the tab slots by depth.
        int slotCount = 0;
        // Skips slots whose index falls outside the tab list, such as -1 for the first tab, and
        // angles beyond 100 degrees.
        for (int idx = 0; idx < slots.length; idx++) {
            currentTab = slotTabIndices[idx];
            if (currentTab >= 0 && currentTab < tabCount) {
                final float tabAngle = slotAngles[idx];
                // skip angles too large for display
                if (!(Math.abs(tabAngle) > 100)) {
                    // Scale acts as depth: with the cosine-based scale, a tab nearer the front has
                    // a larger scaled width.
                    float scale = getScaleForAngle(degreesToRadians(tabAngle));
                    slots[slotCount].index = idx;
                    slots[slotCount].position = (int) (w * scale);
                    slotCount++;
                }
            }
        }
        // Sorts only the filled keys, so stale keys from earlier frames beyond slotCount are
        // ignored.
        Arrays.sort(slots, 0, slotCount, zOrderComparator);

        // Draw the tabs:
        for (int slot = 0; slot < slotCount; slot++) {
            final TabSortKey key = slots[slot];
            int idx = key.index;
            currentTab = slotTabIndices[idx];

            final float tabAngle = slotAngles[idx];
            final float radians = degreesToRadians(tabAngle);
            final float scale = getScaleForAngle(radians);
            final float tabX = getXForAngle(radians) + x - (w * scale) / 2.f;
            final float tabY = topMargin + (h - h * scale) / 2;
            // Negated so that a tab pushed away by a positive offset is drawn higher on the
            // screen.
            final int yOffset = -getTabOffset(currentTab);

            canvas.save();
            final TabInterface tab = getTab(currentTab);
            BillboardBitmap b = tab.getBillboard();
            boolean releaseBitmap = false;
            int bW = (b != null) ? b.getWidth() : 0;
            int bH = (b != null) ? b.getHeight() : 0;
            // A missing billboard or one of another size is rebuilt from the image cache; with no
            // cache data or a failed copy, a fresh bitmap from BitmapFactoryHelper is drawn
            // instead.
            if (bW != w || bH != h) {
                BitmapRef ref = imageCache.lookup(tab);
                if (ref != null) {
                    BitmapSource data = ref.getSource();
                    if (data != null) {
                        // Bitmaps created in this frame are marked in releaseBitmap and released
                        // once the tab has been drawn.
                        b = BillboardBitmap.create(w, h, ref.getConfig());
                        releaseBitmap = true;
                        if (!data.copyTo(b.getBitmap())) {
                            b.release();
                            b = null;
                        }
                    }
                    ref.release();
                } else {
                    b = null;
                }
                if (b != null) {
                    tab.setBillboard(b, false, true);
                } else {
                    b = BitmapFactoryHelper.createBitmap(w, h);
                    releaseBitmap = true;
                }
                // The tab is also asked to run its ready hook with no callback and LoadState.None
                // after any rebuild.
                tab.runWhenReady(null, LoadState.None);
            }
            assert b != null;

            // Translate then pre-scale, so the drawing below uses unscaled tab coordinates from
            // 0,0 to w,h.
            tabMatrix.setTranslate(tabX, yOffset + tabY);
            tabMatrix.preScale(scale, scale);
            canvas.concat(tabMatrix);

            // Render the bitmap
            final int tabAlpha = (currentTab == pendingTabIndex) ? pendingSwitch.getAlpha() : Math.min(alpha, 255);
            tabBounds.set(0, 0, w, h);
            paint.setARGB(tabAlpha, 255, 255, 255);
            canvas.drawBitmap(b.getBitmap(), null, tabBounds, paint);
            // The black gap between tab and reflection is drawn only while the tab is not
            // displaced vertically.
            if (yOffset == 0) {
                // Fill the gap below the tab
                tabBounds.set(0, h, w, h + mirrorSpacing);
                paint.setARGB(tabAlpha, 0, 0, 0);
                canvas.drawRect(tabBounds, paint);
            }

            // Render reflection
            canvas.save();
            // Flips y and offsets by twice yOffset, so a tab raised by d shows its reflection
            // lowered by d, as in a mirror.
            tabMatrix.setScale(1, -1);
            tabMatrix.preTranslate(0, 2 * yOffset);
            canvas.concat(tabMatrix);
            // After the flip this rect lands at h + mirrorSpacing to 2h + mirrorSpacing below the
            // tab's top, just under the gap.
            final int reflectionBottom = -(h + mirrorSpacing + h);
            tabBounds.set(0, reflectionBottom, w, reflectionBottom + h);
            paint.setARGB(tabAlpha, 255, 255, 255);
            canvas.drawBitmap(b.getBitmap(), null, tabBounds, paint);
            canvas.restore();

            // Render the border
            paint.setColor(tab.getMode() == BrowsingMode.Private ? privateBorderColor : borderColor);
            paint.setAlpha(tabAlpha);
            tabBounds.set(0, 0, w, h);
            drawBorder(canvas, borderThickness);

            int reflectionTop = h + mirrorSpacing;
            // Border around the reflection, placed where the flipped bitmap ended up.
            tabBounds.set(0, reflectionTop - 2 * yOffset, w, reflectionTop - 2 * yOffset + h);
            drawBorder(canvas, borderThickness);

            // Render the reflection shadow
            paint.setARGB(tabAlpha, 0, 0, 0);
            // When ViewUtils rejects the canvas, the gradient is drawn in screen coordinates
            // instead of through the tab matrix.
            if (ViewUtils.canRenderCanvas(canvas)) {
                tabBounds.set(0, h + mirrorSpacing - 2 * yOffset, w, totalHeight - 2 * yOffset);
                shadowDrawable.setBounds(tabBounds);
                shadowDrawable.draw(canvas);
            } else {
                // Scale the shadow gradient manually without the tab matrix.
                canvas.restore();
                // Restore pops the tab matrix and save starts a fresh level, so the final restore
                // for this tab still balances.
                canvas.save();

                // Tab-local shadow bounds mapped by hand through the tab's scale and position.
                tabBounds.set(Math.round(tabX), Math.round((h + mirrorSpacing) * scale + tabY), Math.round(w * scale + tabX), Math.round(totalHeight * scale + tabY));
                shadowDrawable.setBounds(tabBounds);
                shadowDrawable.draw(canvas);

                // Recalculate the matrix and continue
                tabMatrix.setTranslate(tabX, yOffset + tabY);
                // Re-applies the tab transform so the drawing that follows stays in tab-local
                // coordinates.
                tabMatrix.preScale(scale, scale);
                canvas.concat(tabMatrix);
            }

            // Opaque bottom tip
            int bottomTop = totalHeight - yOffset;
            // Solid black block below the total tab height, drawn at full opacity regardless of
            // fade.
            tabBounds.set(0, bottomTop, w, bottomTop + h);
            paint.setARGB(255, 0, 0, 0);
            canvas.drawRect(tabBounds, paint);

            // Calculate shading due to tabs switching out of view
            int shading = (int) (128 * Math.min(1, Math.abs(yOffset) / (float) h + Math.abs(tabAngle) / (TAB_ANGLE * 2)));
            // Shading grows with vertical offset and angle up to 128: a tab at 40 degrees gets 128
            // * 0.5 = 64, at 80 degrees 128; it is then scaled by the tab alpha.
            int factor = tabAlpha * (0 + shading) / 255;
            if (factor > 0) {
                paint.setARGB(factor, 0, 0, 0);
                tabBounds.set(0, 0, w, h);
                canvas.drawRect(tabBounds, paint);
                tabBounds.offset(0, h - 2 * yOffset);
                canvas.drawRect(tabBounds, paint);
            }

            // The close indicator is drawn inside the tab's transform, on the tab it belongs to.
            if (indicator.isPressed() && currentTab == indicator.getTabIndex()) {
                indicator.draw(canvas);
            }

            if (releaseBitmap) {
                b.release();
            }

            canvas.restore();
        }

        paint.setARGB(255, 0, 0, 0);
        // One-pixel black line along the bottom edge of the view.
        int viewHeight = getViewHeight();
        tabBounds.set(0, viewHeight - 1, getWidth(), viewHeight);
        canvas.drawRect(tabBounds, paint);

        // A running fade keeps scheduling frames; after it stops, animationTick is posted.
        if (fadeAnimator != null) {
            // If it is running, then redraw!
            if (fadeAnimator.isRunning()) {
                redraw();
            } else {
                post(animationTick);
            }
        }

        // Clears the flung tab and lets the listener know the interaction ended.
        if (done) {
            flingTargetIndex = -1;
            listener.onInteractionChanged(true);
        }
    }
    /**
     * Re-spaces slot angles 40 degrees apart starting at the given slot, rightwards or leftwards;
     * e.g. angle 40 from slot 4 rightwards gives 40, 80, 120 for slots 4 to 6.
     */
    private void fillSlots(float angle, int slot, boolean forward) {
        float d = forward ? TAB_ANGLE : -TAB_ANGLE;
        if (forward) {
            for (int i = slot; i < slotAngles.length; i += 1) {
                slotAngles[i] = angle;
                angle += d;
            }
        } else {
            for (int i = slot; i >= 0; i -= 1) {
                slotAngles[i] = angle;
                angle += d;
            }
        }
    }

    /**
     * Width sets tab size and scroll range; height is forced to the total tab height plus top
     * margin. The radius is (w/2)/sin 20° times the scale at 20°, so a tab turned 20 degrees is
     * shifted by exactly half its scaled width; with w = 360 it is about 517.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Passing true rescales scrollX in proportion to the new content width, so a width change
        // keeps the same tab in view.
        updateScrollRange(true);
        final int tabHeight = getTabHeight();
        indicator.moveTo(getTabWidth(), tabHeight);

        // Height comes from getTabHeight, which is 0 until the browser view has been measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getViewHeight(), MeasureSpec.EXACTLY));

        // Calculate the perspective 'earth' radius, for rendering the tab flips
        // (0.349... is half of TAB_ANGLE in radians)
        radius = ((getTabWidth() / 2.f) / (Math.sin(0.3490658700466156))) * (Math.cos(0.3490658700466156) + TAB_DISTANCE) / TAB_DISTANCE_RATIO;
    }

    /**
     * Draws a frame of the given width inside tabBounds: left and right strips run full height,
     * top and bottom are inset so corners are not painted twice; tabBounds is left changed.
     */
    private void drawBorder(Canvas cn, int width) {
        final int l = tabBounds.left;
        final int t = tabBounds.top;
        final int r = tabBounds.right;
        final int b = tabBounds.bottom;

        // Left
        tabBounds.right = l + width;
        cn.drawRect(tabBounds, paint);

        // Right
        tabBounds.left = r - width;
        tabBounds.right = r;
        cn.drawRect(tabBounds, paint);

        // Top
        tabBounds.set(l + width, t, r - width, t + width);
        cn.drawRect(tabBounds, paint);

        // Bottom
        tabBounds.top = b - width;
        tabBounds.bottom = b;
        cn.drawRect(tabBounds, paint);
    }
    /**
     * Starts a close animation for tab idx, choosing direction and which tab to show next from its
     * position relative to the focused tab; it needs a running animator or scroller.
     */
    private void scrollToTabInternal(int idx) {
        assert !suppressCallbacks;
        listener.onInteractionChanged(false);

        boolean forward;
        int indexToClose;
        // Example: closing focused tab 3 runs backward toward tab 2, closing focused tab 0 runs
        // forward, closing tab 1 while focus is 3 runs backward with index 2.
        if (idx == focusedTabIndex) {
            forward = (idx == 0);
            indexToClose = idx > 0 ? idx - 1 : 0;
        } else if (idx < focusedTabIndex) {
            forward = false;
            indexToClose = focusedTabIndex - 1;
        } else {
            forward = true;
            indexToClose = focusedTabIndex;
        }

        // pick one of the valid animation states, preferring the manual animation
        AnimationSource source;
        // The manual animator wins over the scroller when both exist, since the animator is the
        // motion settleTabs just created.
        if (animator != null) {
            // manual animation
            source = animator;
        } else {
            // flinging
            source = gestureHandler.getScroller();
        }
        assert !source.isFinished();

        pendingSwitch = new TabDeleteAnimation(idx, indexToClose, source, forward);
        // For idx 0 the indicator keeps its tab index.
        if (idx != 0) {
            indicator.setTabIndex(indexToClose);
        }

        // closing the last tab: draw once more without callbacks
        if (getTabCount() == 1) {
            // With one tab left, callbacks are suppressed and one more frame is drawn.
            suppressCallbacks = true;
            redraw();
        }
    }

    /**
     * With radius 517, a tab at 40 degrees sits about 332 pixels right of centre.
     */
    private float getXForAngle(float angleInRadians) {
        return (float) (radius * Math.sin(angleInRadians));
    }

    /**
     * Scale 1.0 at 0 degrees, about 0.933 at 40 and 0.714 at 90, since 2.5 is added before
     * dividing by 3.5.
     */
    private float getScaleForAngle(float angleInRadians) {
        return (float) (Math.cos(angleInRadians) + 2.5f) / TAB_DISTANCE_RATIO;
    }

    private float degreesToRadians(float degrees) {
        return degrees * (float) Math.PI / 180.f;
    }

    private void updateLayout() {
        updateScrollRange(false);
    }

    /**
     * Recomputes contentWidth from tab count and view width, optionally rescales scrollX, clamps
     * it into range and refreshes focus.
     */
    private void updateScrollRange(boolean recalculateScrollPos) {
        final int tabWidth = getTabWidth();
        final int tabCount = getTabCount();
        final int previousRange = recalculateScrollPos ? contentWidth : 0;
        final int padding = viewWidth;
        final int effectiveWidth = (tabCount > 0) ? (tabWidth * (tabCount - 1)) : 0;
        contentWidth = padding + effectiveWidth;
        if (previousRange > 0) {
            // Example: scrollX 720 with a range going from 2520 to 2100 becomes 720 * 2100 / 2520
            // = 600, still tab 2 when tabs shrink from 360 to 300.
            scrollX = (scrollX * contentWidth) / previousRange;
        }
        final int maxScroll = getMaxX();
        if (scrollX > maxScroll) {
            scrollX = maxScroll;
        } else if (scrollX < 0) {
            scrollX = 0;
        }
        updateFocus();
    }

    /**
     * Fraction of a tab step the focused tab is off centre, in degrees; a pending close supplies
     * its own offset instead.
     */
    private float getAngleDelta() {
        final int tabCount = getTabCount();
        // Five tabs, focus 2, scrollX 800 of 1440 give 40 * (2 - 4 * 0.556) ≈ -8.9 degrees, so the
        // front tab leans left.
        return (tabCount <= 1) ? 0
                : (pendingSwitch != null) ? pendingSwitch.getOffset() : TAB_ANGLE * (focusedTabIndex - (tabCount - 1) * getScrollFactor());
    }

    /**
     * A third of the width rounded up to even: 1081 gives 360, 1083 gives 361 and then 362.
     */
    public static int getEvenTabSize(int width) {
        int oneThird = (int) (width / 3);
        if ((oneThird & 1) == 1) {
            oneThird += 1;
        }
        return oneThird;
    }

    /**
     * Scales a size by the tab to view ratio: view 1080 and size 500 give 360 * 500 / 1080 = 166.
     */
    public static int scaleToTabWidth(int viewSize, int tabSize) {
        return getEvenTabSize(viewSize) * tabSize / viewSize;
    }

    private int getTabWidth() {
        return getEvenTabSize(viewWidth);
    }

    /**
     * Keeps the browser view's aspect ratio at tab width, and returns 0 until the browser view has
     * been measured.
     */
    private int getTabHeight() {
        if (browserView == null) {
            View root = getRootView();
            browserView = root.findViewById(ResourceIds.browser_fragment);
        }
        assert null != browserView;
        final int targetW = browserView.getMeasuredWidth();
        // Example: a 1080 by 1920 browser view with 360 wide tabs gives a 640 tall tab.
        return (targetW == 0) ? 0 : (browserView.getMeasuredHeight() * getTabWidth()) / targetW;
    }

    /**
     * Tab plus reflection area, 1.3 times the tab height: 640 gives 832.
     */
    private int getTotalTabHeight() {
        return (int) (getTabHeight() * 1.3f);
    }

    private int getViewHeight() {
        return getTotalTabHeight() + topMargin;
    }

    private int getXOffset() {
        return viewWidth / 2;
    }

    /**
     * Scroll progress from 0 to 1, or 0 when there is no room to scroll.
     */
    private float getScrollFactor() {
        final int scrollMax = getMaxX();
        return (scrollMax <= 0) ? 0 : ((float) (scrollX)) / scrollMax;
    }

    /**
     * Interacting means a finger is down or the scroller still runs.
     */
    private boolean isInteracting() {
        return !gestureHandler.getScroller().isFinished() || touchActive;
    }

    /**
     * Reports onTabOpened only when the focus actually changes and at least one tab exists.
     */
    private void updateFocus() {
        // While a close is pending the focus stays on the close animation's start index, not on
        // the scroll position.
        final int focus = (pendingSwitch != null) ? pendingSwitch.startIndex : getFocusedTabIdx();
        if (focus != focusedTabIndex) {
            focusedTabIndex = focus;

            if (listener != null && getTabCount() > 0) {
                listener.onTabOpened(getTab(focusedTabIndex));
            }
        }
    }

    public int getFocusedTabIdx() {
        return getTabIndexForScroll(scrollX);
    }

    private int getTabIndexForScroll(int scroll) {
        final int tabCount = getTabCount();
        if (tabCount <= 1) {
            return 0;
        }
        final int tabWidth = getTabWidth();
        if (tabWidth <= 0) {
            return 0;
        }
        // Rounds to the nearest tab: with 360 wide tabs, scroll 170 gives (180 + 170) / 360 = 0
        // and scroll 200 gives 1.
        final int tabIdx = (tabWidth / 2 + scroll) / tabWidth;
        assert tabIdx >= 0 && tabIdx < getTabCount();
        return tabIdx;
    }

    private int getTabCount() {
        return tabs.size();
    }

    private TabInterface getTab(int idx) {
        assert idx >= 0 && idx < getTabCount();
        return (TabInterface) tabs.get(idx);
    }

    private int indexOfTab(TabInterface tab) {
        return tabs.indexOf(tab);
    }

    /**
     * Walks from the focused tab one tab and 40 degrees at a time toward x until a tab's scaled
     * span holds it; returns -1 past two tabs from focus or past either end of the list.
     */
    private int getTabIndexAtX(float x) {
        final int w = getTabWidth();
        final int xOffset = getXOffset();
        final int firstIndex = Math.max(0, (int) (focusedTabIndex) - 2);
        final int lastIndex = Math.min(getTabCount() - 1, (int) (focusedTabIndex) + 2);
        float angle = getAngleDelta();

        int tabIdx = (int) (focusedTabIndex);
        while (tabIdx >= firstIndex && tabIdx <= lastIndex) {
            final float rad = degreesToRadians(angle);
            final float xForAngle = getXForAngle(rad);
            final float scale = getScaleForAngle(rad);
            final float scaledWidth = scale * w;
            final float left = xForAngle + xOffset - scaledWidth / 2.f;
            final float right = left + scaledWidth;
            if (x < left) {
                tabIdx -= 1;
                angle -= TAB_ANGLE;
            } else if (x >= right) {
                tabIdx += 1;
                angle += TAB_ANGLE;
            } else {
                return tabIdx;
            }
        }
        return -1;
    }

    /**
     * Scroll offset that centres the tab: tab 3 with 360 wide tabs is 1080; with one tab or none
     * it is 0.
     */
    private int getTabOffsetX(int idx) {
        int tabCount = getTabCount();
        if (tabCount <= 1) {
            return 0;
        }
        assert idx >= 0 && idx < tabCount;
        return getTabWidth() * idx;
    }
}
