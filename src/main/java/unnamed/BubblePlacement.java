/*
 * Measures a bubble layout's children and computes where the bubble goes relative to the spawner,
 * in the layout's content coordinates. BubbleLayout.onMeasure calls layout first, which records
 * the available size, converts the spawner rect and measures the bubble and decorations. The fits
 * and compute methods then read those stored results. getOffset gives the total height an anchor
 * needs, including the decoration minus its overlap margin.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class BubblePlacement {

    /**
     * Mirrors whether assertions are enabled for BubbleLayout's class; the anchor checks in
     * computeAboveRect and computeBelowRect run only when they are.
     */
    private static final boolean assertionsOff;

    /**
     * Measured decoration heights. Each keeps its last value, initially 0, when that decoration is
     * absent.
     */
    public int aboveHeight;
    public int belowHeight;
    /**
     * Spawner bounds relative to the owner's content area, clamped to it.
     */
    public Rect anchorRect;
    public int width;
    /**
     * Measured height of the bubble view alone.
     */
    public int offset;
    /**
     * Width available to the bubble: the content width minus horizontalOffset on both sides.
     */
    public int maxWidth;
    public int maxHeight;

    final BubbleLayout owner;

    static {
        assertionsOff = !BubbleLayout.class.desiredAssertionStatus();
    }


    protected BubblePlacement(BubbleLayout bubbleLayout) {
        owner = bubbleLayout;
        anchorRect = new Rect();
    }

    /**
     * Converts the spawner's screen rect to content coordinates by subtracting the parent's screen
     * origin and the owner's padding, then clamps it to the content area. For example, a spawner
     * at screen top 500, a parent at 80 and padding 10 give a top of 410.
     */
    void layout(int width, int height) {
        maxWidth = width - owner.horizontalOffset * 2;
        maxHeight = height;
        // The cast requires the owner to be attached to a View parent.
        Rect ancestorRect = BubbleLayout.getScreenRect((View) owner.getParent());
        anchorRect.set(owner.getSpawnerRect());
        anchorRect.offset(-ancestorRect.left - owner.getPaddingLeft(), -ancestorRect.top
                - owner.getPaddingTop());
        anchorRect.left = Math.max(0, anchorRect.left);
        anchorRect.top = Math.max(0, anchorRect.top);
        anchorRect.right = Math.min(width, anchorRect.right);
        anchorRect.bottom = Math.min(maxHeight, anchorRect.bottom);
        measureViews();
    }

    /**
     * The bubble is measured with mode 0 (UNSPECIFIED) against the available size, so it reports
     * its natural size unless a dimension is MATCH_PARENT. The decorations are then limited to the
     * bubble's width.
     */
    public void measureViews() {
        owner.measureDecoration(owner.bubbleView, 0, maxWidth, maxHeight);
        width = owner.bubbleView.getMeasuredWidth();
        offset = owner.bubbleView.getMeasuredHeight();
        if (owner.aboveDecoration != null) {
            owner.measureDecoration(owner.aboveDecoration, View.MeasureSpec.AT_MOST, width, maxHeight);
            aboveHeight = owner.aboveDecoration.getMeasuredHeight();
        }
        if (owner.belowDecoration != null) {
            owner.measureDecoration(owner.belowDecoration, View.MeasureSpec.AT_MOST, width, maxHeight);
            belowHeight = owner.belowDecoration.getMeasuredHeight();
        }
    }

    /**
     * Example: a bubble 100 tall, an above decoration 20 tall and topMargin 4 mean ABOVE needs 100
     * + 20 - 4 = 116 pixels.
     */
    public int getOffset(AnchorPosition anchor) {
        int result = 0;
        switch (anchor) {
            case NONE:
                result = offset;
                break;

            case ABOVE:
                result = offset + aboveHeight - owner.topMargin;
                break;

            case BELOW:
                result = offset + belowHeight - owner.bottomMargin;
                break;

            default:
                throw new IllegalArgumentException(anchor + " is not supported");

        }
        return result;
    }

    /**
     * Free space between the content top and the spawner.
     */
    public int getTopSpace() {
        return anchorRect.top;
    }

    public int getBottomSpace() {
        return maxHeight - anchorRect.bottom;
    }

    /**
     * Compares the BELOW height with the space above the spawner, because the BELOW decoration
     * hangs under a bubble placed above the spawner.
     */
    public boolean fitsBelow() {
        return getOffset(AnchorPosition.BELOW) <= getTopSpace();
    }

    /**
     * Compares the ABOVE height with the space under the spawner, where computeBelowRect places
     * the bubble.
     */
    public boolean fitsAbove() {
        return getOffset(AnchorPosition.ABOVE) <= getBottomSpace();
    }

    /**
     * True when the bubble alone fits within the spawner's own height.
     */
    boolean fitsCentered() {
        return getOffset(AnchorPosition.NONE) <= anchorRect.height();
    }

    /**
     * Centres the width on the spawner, then shifts the rect back inside 0..maxWidth; a bubble at
     * least maxWidth wide spans it exactly. For example, maxWidth 300, width 100 and a spawner at
     * 260..300 give a left of 230, shifted to 200..300.
     */
    private void centerHorizontally(Rect rect) {
        if (width >= maxWidth) {
            rect.left = 0;
            rect.right = maxWidth;
            return;
        }
        rect.left = anchorRect.left + (anchorRect.width() - width) / 2;
        rect.right = rect.left + width;
        if (rect.left < 0) {
            rect.offset(-rect.left, 0);
        } else if (rect.right > maxWidth) {
            rect.offset(maxWidth - rect.right, 0);
        }
    }

    public Rect computeCenteredRect(AnchorPosition anchor) {
        Rect rect = new Rect();
        centerHorizontally(rect);
        int offset = getOffset(anchor);
        // Vertically centred on the spawner; integer division rounds the leftover toward zero.
        rect.top = anchorRect.top + (anchorRect.height() - offset) / 2;
        rect.bottom = rect.top + offset;
        return rect;
    }

    /**
     * Puts the bubble's bottom on the spawner's top. If the top goes below 0, resize clips it to 0
     * and the rect shrinks; otherwise the rect moves down. For example, a spawner top of 50 and a
     * needed height of 80 give 0..50 with resize and 0..80 without.
     */
    public Rect computeAboveRect(boolean resize, AnchorPosition anchor) {
        if (!assertionsOff && anchor != AnchorPosition.NONE && anchor != AnchorPosition.BELOW) {
            throw new AssertionError();
        }
        Rect rect = new Rect();
        centerHorizontally(rect);
        rect.bottom = anchorRect.top;
        rect.top = rect.bottom - getOffset(anchor);
        if (rect.top < 0) {
            if (resize) {
                rect.top = 0;
            } else {
                rect.offset(0, -rect.top);
            }
        }
        return rect;
    }

    /**
     * Puts the bubble's top on the spawner's bottom. Past maxHeight, resize clips the bottom
     * there; otherwise the rect is moved up by the overflow.
     */
    public Rect computeBelowRect(boolean resize, AnchorPosition anchor) {
        if (!assertionsOff && anchor != AnchorPosition.NONE && anchor != AnchorPosition.ABOVE) {
            throw new AssertionError();
        }
        Rect rect = new Rect();
        centerHorizontally(rect);
        rect.top = anchorRect.bottom;
        rect.bottom = rect.top + getOffset(anchor);
        if (rect.bottom > maxHeight) {
            if (resize) {
                rect.bottom = maxHeight;
            } else {
                rect.offset(0, maxHeight - rect.bottom);
            }
        }
        return rect;
    }
}
