/*
 * Close button drawn over the focused tab of a tab container. It holds a bitmap, its bounds, its
 * pressed and visible state, and the index of its tab. moveTo places the bounds that containsPoint
 * tests against. draw fades the bitmap with an alpha taken from whichever container animation is
 * active. show and hide expect tabIndex to equal the container's focused index, and hide also
 * animates and scrolls the container.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.opera.android.TabContainer;

public class TabCloseButton {
    private final Bitmap bitmap;
    private final Paint paint;
    private final Rect bounds;
    private final int padding;
    private boolean pressed;

    final TabContainer tabContainer;

    public boolean isVisible() {
        return visible;
    }

    public void show() {
        assert !visible;
        assert tabIndex == TabContainer.getFocusedIndex(tabContainer);
        visible = true;
    }

    public void hide() {
        assert visible;
        assert tabIndex == TabContainer.getFocusedIndex(tabContainer);
        final int oldIndex = tabIndex;
        visible = false;
        // Animates to tab 1 when the button was on tab 0, and to the same index otherwise. For
        // example, index 0 goes to 1 and index 3 stays at 3.
        tabContainer.animateToTab(
            ((oldIndex == 0) ? 1 : oldIndex),
            false
        );
        TabContainer.scrollToTab(tabContainer, oldIndex);
    }

    public void moveTo(final int x, final int y) {
        // x marks the right edge, and y is ignored. For example, width 30, padding 4 and x 100
        // give left 74, right 104 and top -4, so the button sticks out past the tab's corner.
        bounds.offsetTo(
            x - bounds.width() + padding, -padding
        );
    }

    public boolean containsPoint(final int x, final int y) {
        return bounds.contains(x, y);
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setTabIndex(final int index) {
        tabIndex = index;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void press() {
        pressed = true;
    }

    public void release() {
        pressed = false;
    }

    private int computeAlpha() {
        final int result;
        // Alpha priority: the container animator's progress, then the gesture animator's progress
        // while it runs, then the pending switch's alpha, else fully opaque.
        if (tabContainer.animator != null)
            result = toAlpha(tabContainer.animator.getProgress());
        else if (!TabContainer.getGestureHandler(tabContainer).getAnimator().isFinished())
            result = toAlpha(TabContainer.getGestureHandler(tabContainer).getAnimator().getProgress());
        else if (TabContainer.getPendingSwitch(tabContainer) != null)
            result = TabContainer.getPendingSwitch(tabContainer).getAlpha();
        else
            result = 255;
        return result;
    }

    private int toAlpha(float percentage) {
        // Truncates toward zero: a progress of 0.5 gives 127, and 1.0 gives 255.
        return (int)(255f * percentage);
    }

    public void draw(final Canvas canvas) {
        final int alpha = computeAlpha();
        paint.setARGB(alpha, 255, 255, 255);
        // The bitmap is scaled into bounds using the paint that carries the computed alpha.
        canvas.drawBitmap(bitmap, null, bounds, paint);
    }

    private boolean visible;
    private int tabIndex;

    public TabCloseButton(final TabContainer container) {
        super();
        this.tabContainer = container;
        final Resources resources = container.getResources();
        final Drawable dw = resources.getDrawable(R.drawable.tabs_delete);
        assert dw instanceof BitmapDrawable;
        bitmap = ((BitmapDrawable)dw).getBitmap();
        paint = new Paint();
        // Bounds take the bitmap's own size at the origin. moveTo only offsets them, so the size
        // never changes.
        bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The container's top margin sets how far moveTo pushes the button up and to the right.
        padding = TabContainer.getTopMargin(container);
    }
}
