// Stand-in for Chromium's org.chromium.content.browser.ContentView (Chromium is not available here):
// a plain View that draws its page (title and text, see Page) on white and scrolls it by touch.
// a(context, core) = newInstance.
package org.chromium.content.browser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;

public class ContentView extends View {
    private final ContentViewCore core;
    private float lastY;

    private ContentView(Context context, ContentViewCore core) {
        super(context);
        this.core = core;
    }

    public static ContentView a(Context context, ContentViewCore core) {
        return new ContentView(context, core);
    }

    private int padding() {
        return Math.round(8 * getResources().getDisplayMetrics().density);
    }

    private Layout layout() {
        return core.page.layout(getWidth() - 2 * padding(), core.scale());
    }

    int contentHeight() {
        return core.page == null || getWidth() == 0 ? 0 : layout().getHeight() + 2 * padding();
    }

    int maxScroll() {
        return Math.max(0, contentHeight() - getHeight());
    }

    /** Scrolls to y, kept inside the page. */
    void scrollToY(int y) {
        scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
    }

    /** A new document (offset -1) starts at the top; otherwise the line of that character is brought into view. */
    void update(int offset) {
        if (offset < 0 || getWidth() == 0) {
            scrollTo(0, 0);
        } else {
            Layout layout = layout();
            scrollToY(layout.getLineTop(layout.getLineForOffset(offset)) + padding() - getHeight() / 3);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (core.page == null) return;
        canvas.save();
        canvas.translate(padding(), padding());
        layout().draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) scrollToY(getScrollY() + Math.round(lastY - event.getY()));
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (core.gestureListener != null) core.gestureListener.a(oldY, y, maxScroll(), 0);
    }
}
