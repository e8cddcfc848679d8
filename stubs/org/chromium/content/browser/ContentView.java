// Stand-in for Chromium's org.chromium.content.browser.ContentView (Chromium is not available here):
// a plain View that draws its page (title and text, see Page) on white and scrolls it by touch;
// a long press hands the character under the finger to the page (its link's context menu), a tap
// too (its link is followed, its form field pressed); keys go to the page's focused field.
// selectWord(x, y) highlights the word there and reports it to the client.
// a(context, core) = newInstance.
package org.chromium.content.browser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class ContentView extends View {
    private final ContentViewCore core;
    private float lastY;
    private final GestureDetector gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            if (core.page != null && getWidth() != 0) core.page.longPress(Math.round(e.getX()), Math.round(e.getY()), offset(e));
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (core.page != null && getWidth() != 0) core.page.tap(offset(e));
            return true;
        }
    });

    /** The offset of the character under the finger in the drawn document, kept on its line (the host's text measuring may give 0). */
    private int offset(MotionEvent e) {
        Layout layout = layout();
        int line = layout.getLineForVertical(Math.round(e.getY()) + getScrollY() - padding());
        return Math.max(layout.getLineStart(line), layout.getOffsetForHorizontal(line, e.getX() - padding()));
    }

    /** Selects the word at (x, y) and tells the client where it is drawn and what it says. */
    void selectWord(int x, int y) {
        Layout layout = layout();
        int line = layout.getLineForVertical(y + getScrollY() - padding());
        int offset = layout.getOffsetForHorizontal(line, x - padding());
        String word = core.page.select(offset, true);
        if (word.isEmpty()) return;
        int start = core.page.selection[0], top = layout.getLineTop(line) + padding() - getScrollY();
        int left = Math.round(layout.getPrimaryHorizontal(start)) + padding(), right = Math.round(layout.getPrimaryHorizontal(start + word.length())) + padding();
        core.client.a(new ContentViewClient.SelectionInfo(new Rect(left, top, right, top + layout.getLineBottom(line) - layout.getLineTop(line)), word, false, false));
        invalidate();
    }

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
        // Unlike Chromium's ContentView, which passes touches to ContentViewCore, this stub
        // scrolls here by the finger's vertical movement since the previous event. lastY is
        // updated for every action, so each new gesture starts from its own down position.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) scrollToY(getScrollY() + Math.round(lastY - event.getY()));
        lastY = event.getY();
        gestures.onTouchEvent(event);
        // Always returns true, so the view takes every touch even when no page is attached.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the page's focused field instead of to ContentViewCore as in Chromium. When
        // there is no page, or the page declines the key, View's own handling decides.
        return core.page != null && core.page.type(keyCode, event.getUnicodeChar()) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (core.gestureListener != null) core.gestureListener.a(oldY, y, maxScroll(), 0);
    }
}
