/*
 * Draws the active OBML tab and feeds it touch input. ObmlBrowserManager sets the tab with setTab.
 * onDraw has the tab draw, overlays the gesture highlight, then lets the tab schedule its next
 * render. onTouchEvent offers each touch to the tab's fast-scroll handle first and otherwise drags
 * the page vertically; the mouse-listener calls end a drag, and adjust maps view points to page
 * points.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * The surface the active OBML tab draws on. It has the tab draw itself, with the feedback of a
 * navigation gesture over it, and turns touches into the tab's pointer, fast-scroll and scroll
 * calls; it is also the tab's mouse listener.
 */
class PageRenderView extends View implements RenderView, RenderMouseListener {
    final GestureHighlight highlight = new GestureHighlight(this);
    private ObmlScrollView tab;
    /**
     * True while a touch drags the page; false when fast scroll took the press.
     */
    private boolean dragging;
    /**
     * Y of the previous touch event; each MOVE scrolls by the difference.
     */
    private int lastY;

    PageRenderView(Context context) {
        super(context);
    }

    void setTab(ObmlScrollView tab) {
        this.tab = tab;
        // A drag never carries over to another tab, and invalidate redraws with the new tab or
        // blank.
        dragging = false;
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RenderMouseListener getMouseListener() {
        return this;
    }

    @Override
    public void requestRender() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // With no tab, the new size is not passed on anywhere.
        if (tab != null) tab.setViewportSize(width, height);
    }

    /** A drawn frame is reported to the tab, which then ends its render or asks for the next. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (tab == null) return;
        tab.draw(canvas);
        // The highlight is drawn after the page, so it sits on top.
        highlight.draw(canvas);
        tab.scheduleRender();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tab == null) return false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // If the fast-scroll handle takes the press, the finger does not drag the page.
                dragging = !tab.onFastScrollPress(x, y);
                if (dragging) tab.onPointerDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Every move is offered to fast scroll as well, whether or not the page is being
                // dragged.
                tab.onFastScrollLeave(x, y);
                if (dragging) {
                    // Moving the finger up scrolls down, clamped to the tab's range: scrollY 100,
                    // lastY 300 and y 280 give 120, unless that passes getMaxScrollY.
                    int scrollY = Math.max(tab.getMinScrollY(), Math.min(tab.getScrollY() + lastY - y, tab.getMaxScrollY()));
                    tab.updateState(tab.getScrollX(), scrollY, tab.getScale(), 0, 0, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                tab.onFastScrollUp();
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                tab.onFastScrollCancel();
                dragging = false;
                break;
        }
        // Updated after every event, DOWN included, so the first MOVE measures from the press.
        lastY = y;
        // Returning true whenever there is a tab keeps this view the target of the whole gesture.
        return true;
    }

    /** A new page ends the drag under way. */
    @Override
    public void onScroll() {
        dragging = false;
    }

    /** So does a jump to a new position. */
    @Override
    public void onReset() {
        dragging = false;
    }

    /** And the end of a fast scroll. */
    @Override
    public void hide() {
        dragging = false;
    }

    /** A view point becomes a point of the page at the current scroll. */
    @Override
    public void adjust(int[] point) {
        // Requires a tab. With point (10, 20), scroll (0, 500) and viewport offset 30, the result
        // is (10, 550).
        point[0] += tab.getScrollX();
        point[1] += tab.getScrollY() + tab.getViewportOffset();
    }
}
