package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.history.HistoryAdapterView;

import java.util.LinkedList;
import java.util.List;
import com.nineoldandroids.view.ViewHelper;

/**
 * This container is used for efficient and fast rendering.
 *
 * It renders only visible items and at the same time
 * it supports animation.
 */
public class HistorySectionLayout extends ViewGroup {

    /**
     * Adapter position of the section header.
     */
    private int sectionStart;
    /**
     * The number of items in the section.
     */
    int sectionCount;

    /* pkg */ final HistoryAdapterView adapterView;

    /**
     * Whether the content is shifted right by the milestone width.
     */
    private boolean rightAligned;
    /**
     * The current y position of this column.
     */
    private int yPosition;

    // Views of the visible items, in order.
    private final List children = new LinkedList();

    /**
     * Section indices (0 is the header) of the first and last laid-out child; -1 while nothing is
     * laid out.
     */
    private int firstVisible = -1;
    private int lastVisible = -1;

    /**
     * Specs handed to the children, rebuilt in each onMeasure; the height spec is UNSPECIFIED so
     * children keep their natural height.
     */
    private int widthMeasureSpec;
    private int heightMeasureSpec;

    /**
     * Left edge of the children, set in onLayout and shifted by the milestone width when right
     * aligned.
     */
    private int contentLeft;

    /**
     * Reused rectangle for drawing the header underline.
     */
    private Rect scratchRect = new Rect();
    /**
     * Shared by getVisibleRange and computeVisibleIndices, so both return this same array; read
     * the values before calling either again.
     */
    private final int[] rangeBuffer = new int[2];

    /**
     * Set in onLayout and cleared by invalidateLayout.
     */
    private boolean layoutDone;
    /**
     * Bottom of the child at the split position, used to clip expanding items.
     * -1 when unknown.
     */
    private int stickyBottom = -1;
    /**
     * Progress of moving the column, -1 when it is not moving.
     */
    private float movingProgress = -1;
    /**
     * Used for expanding entry and shows animated hiding of members.
     */
    private int expandRemaining;

    /**
     * Returns the count after the change; neither this nor increaseSectionCount touches the
     * laid-out children.
     */
    public static int decreaseSectionCount(HistorySectionLayout layout, int amount) {
        return layout.sectionCount -= amount;
    }

    public static void callRefreshVisibleRange(HistorySectionLayout layout, boolean force, boolean useVisibleEnd) {
        layout.refreshVisibleRange(force, useVisibleEnd);
    }

    public static boolean isRightAligned(HistorySectionLayout layout) {
        return layout.rightAligned;
    }

    public static int getSectionStart(HistorySectionLayout layout) {
        return layout.sectionStart;
    }

    public static int increaseSectionCount(HistorySectionLayout layout, int amount) {
        return layout.sectionCount += amount;
    }

    public static List getChildViews(HistorySectionLayout layout) {
        return layout.children;
    }

    public HistorySectionLayout(HistoryAdapterView adapterView, Context context) {
        super(context);
        this.adapterView = adapterView;
    }

    /**
     * Whether view is undergoing an animation process which can indicate it's
     * movement.
     *
     * @return True when view position is now changed.
     */
    boolean isMoving() {
        // A column counts as moving while a progress is set or while it is translated
        // horizontally.
        return movingProgress >= 0 || ViewHelper.getTranslationX(this) != 0f;
    }

    /**
     * How much remains to collapse, 0 is expanded and expand state.
     *
     * @param expandRemaining expand remaining state.
     */
    public void setExpandRemaining(int expandRemaining) {
        // Redraws only when the value changes; drawChild shifts and clips children by this amount.
        if (this.expandRemaining != expandRemaining) {
            this.expandRemaining = expandRemaining;
            invalidate();
        }
    }

    /**
     * Reset column.
     */
    public void reset() {
        // Markers are cleared first so the next layout adds every child anew instead of reusing
        // old ones.
        lastVisible = -1;
        firstVisible = -1;
        invalidateLayout();
        // Views leave the hierarchy before they go back to the recycler.
        removeAllViewsInLayout();
        if (!children.isEmpty()) {
            HistoryAdapterView.recycleViews(children);
        }
    }

    public boolean isDetached() {
        return getParent() == null;
    }

    public boolean isLaidOut() {
        return layoutDone;
    }

    public void invalidateLayout() {
        layoutDone = false;
        requestLayout();
    }

    public void setSection(int start, int count) {
        // Setting the same section again keeps the laid-out children.
        if (sectionStart != start || sectionCount != count) {
            // A section holds its header plus at least one entry and must fit inside the adapter.
            assert start >= 0;
            assert count > 1;
            assert start + count <= HistoryAdapterView.adapterOf(adapterView).getCount();

            sectionStart = start;
            sectionCount = count;
            reset();
        }
    }

    /**
     * Refresh visible range after the start scroll position, or end position has been changed.
     * @param force Whether to force reload the items in the specified range.
     */
    private void refreshVisibleRange(boolean force, boolean useVisibleEnd) {
        // computeVisibleIndices receives both column-relative bounds as arguments before it
        // overwrites the same buffer, so reusing it loses nothing.
        final int[] range = getVisibleRange();
        final int[] indices = computeVisibleIndices(range[0], range[1]);

        final int firstIndex = indices[0];
        // Without useVisibleEnd every item from the first visible one to the section end is laid
        // out; onLayout asks for this while an update state exists.
        int lastIndex = useVisibleEnd ? indices[1] : sectionCount - 1;
        if (force || firstIndex != firstVisible || lastIndex != lastVisible) {
            layoutChildren(firstIndex, lastIndex, force);
        }
    }

    private int[] computeVisibleIndices(int startY, int endY) {
        final int[] range = rangeBuffer;
        // Any start inside the header height, inclusive, begins the range at the header.
        if (startY <= HistoryAdapterView.getSectionHeight(adapterView)) {
            range[0] = 0;
        } else {
            // Example: header 48, item 40, startY 100 gives (100 - 48) / 40 + 1 = 2; index 2 spans
            // 88 to 128.
            range[0] = (startY - HistoryAdapterView.getSectionHeight(adapterView)) / HistoryAdapterView.getItemHeight(adapterView) + 1;
        }

        // Rounds the visible height up to whole items. Example: 200 px at 40 per item adds (200 +
        // 39) / 40 = 5 items, capped at the last index.
        range[1] = Math.min(sectionCount - 1, range[0] + (endY - startY + HistoryAdapterView.getItemHeight(adapterView) - 1) / HistoryAdapterView.getItemHeight(adapterView));

        assert range[0] >= 0;
        assert range[0] <= range[1];
        assert range[1] < sectionCount;
        return range;
    }

    /**
     * Convert the absolute scroll position, to the relative position of this column.
     * @return The relative items bounds of this column.
     */
    private int[] getVisibleRange() {
        final int[] range = rangeBuffer;
        // Requires the column to be attached to a HistoryAdapterView; this local shadows the
        // field.
        HistoryAdapterView adapterView = (HistoryAdapterView) getParent();
        int startY = adapterView.getScrollY();
        int endY = startY + HistoryAdapterView.getViewportHeight(adapterView);

        // Clamps the viewport to this column's extent, then makes both bounds relative to its top.
        startY = Math.max(startY, getYPosition());
        endY = Math.min(endY, getYPosition() + getTotalHeight());

        range[0] = startY - getYPosition() /* don't allow negative start position */;
        range[1] = endY - getYPosition();
        return range;
    }

    /**
     * Update items in the specified range, reusing the children that stay visible.
     */
    private void layoutChildren(int startIndex, int endIndex, boolean force) {
        // The old range is read before the new one is stored, to decide which children can be
        // kept.
        final int oldLastIndex = lastVisible;
        final int oldFirstIndex = firstVisible;
        if (oldFirstIndex >= 0 && oldLastIndex >= 0) {
            // When the ranges don't overlap remove all items.
            if (startIndex > oldLastIndex || endIndex < oldFirstIndex) {
                // Disjoint ranges share no child, so everything is dropped and rebuilt below.
                removeAllViewsInLayout();
                HistoryAdapterView.recycleViews(children);
            } else {
                // Remove items below the new range.
                int pos = endIndex + 1 - oldFirstIndex;
                // The tail is trimmed first, while list indices still count from oldFirstIndex;
                // removing at the same pos works because the list shifts down. Example: old 2..8,
                // new 4..6 gives pos 5 and removes items 7 and 8.
                for (int index = endIndex + 1; index <= oldLastIndex; index++) {
                    final View child = (View) children.remove(pos);
                    removeViewInLayout(child);
                    HistoryAdapterView.recycleView(child);
                }

                // Remove items above the new range.
                for (int index = oldFirstIndex; index < startIndex; index++) {
                    // After the head removal the list starts at startIndex, which the index -
                    // startIndex lookups below rely on.
                    final View child = (View) children.remove(0);
                    removeViewInLayout(child);
                    HistoryAdapterView.recycleView(child);
                }
            }
        }

        // The sticky bottom is kept only while the update state is scrolling.
        if (HistoryAdapterView.getUpdateState(adapterView) != null && !ScrollCalculator.isScrolling(HistoryAdapterView.getUpdateState(adapterView))) {
            // Outside a non-scrolling update the recorded bottom is cleared; updateStickyBottom
            // records it again during the loop.
            stickyBottom = -1;
        }

        // Add views when they are required and not added.
        int posY = getPaddingTop();

        // The header is sectionHeight tall and every other item itemHeight. Example: startIndex 3
        // starts at padding + header + 2 items.
        if (startIndex > 0) {
            posY += HistoryAdapterView.getSectionHeight(adapterView) + (startIndex - 1) * HistoryAdapterView.getItemHeight(adapterView);
        }

        final int top = posY;
        for (int index = startIndex; index <= endIndex; index++) {
            View child;
            // Update existing children.
            if (index >= oldFirstIndex && index <= oldLastIndex) {
                // Kept children are re-measured and re-laid out only when forced.
                child = (View) children.get(index - startIndex);
                if (!force) {
                    updateStickyBottom(child);
                    // Add position of child to calculate position of subsequent child.
                    posY += index == 0 ? HistoryAdapterView.getSectionHeight(adapterView) : HistoryAdapterView.getItemHeight(adapterView);
                    continue;
                }
            } else {
                // Add missing children.
                child = obtainChild(index);
                // Inserting at index - startIndex keeps the list and the view order equal to item
                // order.
                children.add(index - startIndex, child);
                addChildInLayout(child, index - startIndex);
            }

            // Re-measures only when the width changed or the view asks for it.
            measureChild(child);
            if (index == 0) {
                // Index 0 is reached only when startIndex is 0, so top is the top padding here.
                layoutStickyHeader(child, top);
            } else {
                layoutChild(child, posY);
            }

            updateStickyBottom(child);

            // Add position of child to calculate position of subsequent child.
            posY += index == 0 ? HistoryAdapterView.getSectionHeight(adapterView) : HistoryAdapterView.getItemHeight(adapterView);
        }

        assert children.size() == endIndex - startIndex + 1;
        assert getChildCount() == children.size();

        firstVisible = startIndex;
        lastVisible = endIndex;
        invalidate();
    }

    /**
     * Records the bottom of the split item while a non-scrolling update is in progress; drawChild
     * clips expanding items against it.
     */
    private void updateStickyBottom(View child) {
        if (HistoryAdapterView.getUpdateState(adapterView) != null && !ScrollCalculator.isScrolling(HistoryAdapterView.getUpdateState(adapterView))
                && HistoryAdapterView.getViewPosition(adapterView, child) == HistoryAdapterView.getUpdateState(adapterView).splitIndex) {
            stickyBottom = child.getBottom();
        }
    }

    /**
     * Use when milestone should be right aligned.
     */
    public void enableRightAligned() {
        this.rightAligned = true;
    }

    /**
     * Used when milestone should be left aligned.
     */
    public void disableRightAligned() {
        rightAligned = false;
    }

    /**
     * Sets the vertical position of this column.
     * @param yPosition The new position.
     */
    public void setYPosition(int yPosition) {
        this.yPosition = yPosition;
    }

    /**
     * @return the vertical position of this column.
     */
    public int getYPosition() {
        return yPosition;
    }

    private void measureChild(View child) {
        final Object tag = child.getTag(ResourceIds.history_entry_force_measure);
        // A width change or a true force-measure tag triggers measuring; the tag is cleared
        // afterwards so it applies once.
        final boolean forceMeasure = (child.getMeasuredWidth() != View.MeasureSpec.getSize(widthMeasureSpec))
                || ((tag != null) && (Boolean) tag);
        if (forceMeasure) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
            child.setTag(ResourceIds.history_entry_force_measure, null);
        }
    }

    /**
     * Add child in layout, child layout is must to have already set.
     * @param child Child.
     * @param index Index where to add it in the list.
     */
    private void addChildInLayout(View child, int index) {
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        addViewInLayout(child, index, lp != null ? lp : generateDefaultLayoutParams(), true);
    }

    /**
     * Used to layout sticked header of the child.
     * @param child The first child in the column.
     * @param top The top.
     */
    private void layoutStickyHeader(View child, int top) {
        final int width = child.getMeasuredWidth();
        final int height = child.getMeasuredHeight();

        // The header's top moves down by the section height minus its measured height, and in two
        // columns back up by its bottom padding.
        int offset = HistoryAdapterView.getSectionHeight(adapterView) - height;
        if (HistoryAdapterView.isTwoColumns(adapterView)) {
            offset -= child.getPaddingBottom();
        }

        child.layout(contentLeft, top + offset, contentLeft + width, top + offset + height);
    }

    /**
     * Layout the rest of children excluding first one.
     * @param child The child to be layout.
     * @param top The top of the child.
     */
    private void layoutChild(View child, int top) {
        final int width = child.getMeasuredWidth();
        final int height = child.getMeasuredHeight();
        child.layout(contentLeft, top, contentLeft + width, top + height);
        // Only non-header children get the click and long-click handlers.
        child.setOnClickListener(adapterView);
        child.setOnLongClickListener(adapterView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure view.
        final int width = View.MeasureSpec.getSize(widthMeasureSpec) - (getPaddingLeft() + getPaddingRight());
        // Children get the width minus horizontal padding, and in two columns also minus the
        // milestone bitmap. Example: 400 wide, padding 16 + 16, bitmap 24 leaves 344.
        this.widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(!HistoryAdapterView.isTwoColumns(adapterView) ? width
                : width - HistoryAdapterView.getMilestoneBitmap(adapterView).getWidth(), View.MeasureSpec.EXACTLY);

        this.heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // The height always comes from getTotalHeight, whatever the parent's spec, so scrolled-out
        // items still count.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), getTotalHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // contentLeft must be set before refreshVisibleRange lays the children out with it.
        contentLeft = getPaddingLeft();
        if (rightAligned) {
            contentLeft += HistoryAdapterView.getMilestoneBitmap(adapterView).getWidth();
        }

        layoutDone = true;
        // A new layout re-lays every child and ends any running expand or move animation.
        refreshVisibleRange(true, HistoryAdapterView.getUpdateState(adapterView) == null);
        setExpandRemaining(0);
        setMovingProgress(-1);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final int position = HistoryAdapterView.getViewPosition(adapterView, child);
        Integer saveCount = null;
        // Shift or clip the children during the expand/collapse animation.
        if (expandRemaining != 0) {
            // Items after splitIndex up to splitIndex + offset are the block being hidden; later
            // items move up by expandRemaining.
            final int start = HistoryAdapterView.getUpdateState(adapterView).splitIndex + 1;
            if (position > start - 1 + ScrollCalculator.getOffset(HistoryAdapterView.getUpdateState(adapterView))) {
                saveCount = canvas.save();
                canvas.translate(0, -expandRemaining);
            } else if (position >= start) {
                assert stickyBottom >= 0;
                // Hidden block items are cut at the split item's bottom plus the block height
                // minus what remains. Example: 300 + 3 * 40 - 80 = 340.
                int bottom = stickyBottom + ScrollCalculator.getOffset(HistoryAdapterView.getUpdateState(adapterView)) * HistoryAdapterView.getItemHeight(adapterView)
                        - expandRemaining;
                // Skip children fully below the visible part.
                if (child.getTop() > bottom) {
                    // A child entirely below the cut is not drawn at all.
                    return false;
                }
                // Clip children that reach the bottom.
                if (child.getBottom() >= bottom) {
                    saveCount = canvas.save();
                    canvas.clipRect(0, 0, canvas.getWidth(), bottom);
                }
            }

            // Draws the line at the top of the first child after the animated ones.
            if (shouldDrawSticky() && position == HistoryAdapterView.getUpdateState(adapterView).splitIndex + ScrollCalculator.getOffset(HistoryAdapterView.getUpdateState(adapterView))
                    + 1) {
                // During the animation the first item after the hidden block gets a line along its
                // top edge.
                final int top = child.getTop();
                drawStickyRect(canvas, child, top, top + HistoryAdapterView.getLineWidth(adapterView));
            }
        }

        // Draw the separator line at the bottom of the child.
        if (shouldDrawSticky() && needsStickyHeader(child, position)) {
            final int bottom = child.getBottom();
            drawStickyRect(canvas, child, bottom - HistoryAdapterView.getLineWidth(adapterView), bottom);
        }

        // The canvas is restored after the child is drawn so the translate or clip touches only
        // this child.
        final boolean changed = super.drawChild(canvas, child, drawingTime);
        if (saveCount != null) {
            canvas.restoreToCount(saveCount);
        }
        return changed;
    }

    private void drawStickyRect(Canvas canvas, View child, int top, int bottom) {
        final int left = child.getLeft();
        canvas.drawRect(left + child.getPaddingLeft(), top, child.getRight() - child.getPaddingRight(), bottom,
                HistoryAdapterView.getLinePaint(adapterView));
    }

    /**
     * No separator for the hidden block or the split item during an animation; otherwise
     * isSelectable decides.
     */
    private boolean needsStickyHeader(View child, int position) {
        if (expandRemaining != 0) {
            final int start = HistoryAdapterView.getUpdateState(adapterView).splitIndex + 1;
            final int end = start - 1 + ScrollCalculator.getOffset(HistoryAdapterView.getUpdateState(adapterView));
            // During animation no line for the animated items and the split item.
            if ((start <= position && position <= end) || HistoryAdapterView.getUpdateState(adapterView).splitIndex == position) {
                return false;
            }
        }
        return isSelectable(HistoryAdapterView.getEntry(child), position);
    }

    private boolean shouldDrawSticky() {
        return true;
    }

    /**
     * Also false right before the first item of another section, so no separator is drawn there.
     */
    private boolean isSelectable(HistoryRow item, int position) {
        boolean selectable;
        switch (item.getType()) {
            case GROUP:
                // Expanded group is without ability to select it.
                selectable = !((HistoryGroup) item).isExpanded();
                break;
            case ITEM:
                final HistoryItem entryItem = (HistoryItem) item;
                HistoryGroup group = entryItem.getGroup();
                // without group, then full selectable.
                if (group == null) {
                    // An item in an expanded group counts only if the group contains it.
                    selectable = true;
                } else {
                    assert group.isExpanded();
                    selectable = group.containsItem(entryItem);
                }
                break;
            default:
                selectable = false;
        }
        // Not selectable when the next position starts a section.
        return selectable && !HistoryAdapterView.getSectionStarts(adapterView).contains(position + 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the header underline and badge land on top of them.
        super.dispatchDraw(canvas);
        if (children.isEmpty()) {
            return;
        }
        // The first child is the header only while firstVisible is 0.
        final View first = (View) children.get(0);
        // If the first child is header draw the sticky
        if (HistoryAdapterView.getEntry(first).getType() == HistoryViewType.SECTION) {
            drawStickyHeader(canvas, first);
            if (HistoryAdapterView.isTwoColumns(adapterView)) {
                drawStickyBadge(canvas, first);
            }
        }
    }

    /**
     * Drawing container badge.
     */
    private void drawStickyBadge(Canvas canvas, View header) {
        final int viewWidth = header.getWidth();
        // Example: header left 24, width 300, bitmap 24: left aligned the badge sits at 324, right
        // aligned at 324 - 324 = 0.
        int left = header.getLeft() + viewWidth;
        final int top = header.getTop() + header.getHeight();

        final int badgeWidth = viewWidth + HistoryAdapterView.getMilestoneBitmap(adapterView).getWidth();
        if (isMoving()) {
            if (rightAligned) {
                // While moving, the column's horizontal translation is subtracted as well.
                left -= badgeWidth + ViewHelper.getTranslationX(this);
            } else {
                left -= ViewHelper.getTranslationX(this);
            }
        } else {
            if (rightAligned) {
                left -= badgeWidth;
            }
        }
        canvas.drawBitmap(HistoryAdapterView.getMilestoneBitmap(adapterView), left, top, null /* paint */);
    }

    /**
     * Draw the border of the header line.
     */
    private void drawStickyHeader(Canvas canvas, View header) {
        final int viewWidth = header.getWidth();
        final int left = header.getLeft();
        final int right = left + viewWidth;
        final int bottom = header.getTop() + header.getHeight();

        int start = HistoryAdapterView.isTwoColumns(adapterView) ? header.getPaddingLeft() : 0;
        int end = HistoryAdapterView.isTwoColumns(adapterView) ? header.getPaddingRight() : 0;

        if (isMoving()) {
            // Changing border depends on moving mode.
            if (rightAligned) {
                // The insets scale with progress and the int compound assignment truncates.
                // Example: padding 20, progress 0.25, right aligned gives start 15 and end 5.
                start *= (1 - movingProgress);
                end *= movingProgress;
            } else {
                start *= movingProgress;
                end *= 1 - movingProgress;
            }
        } else {
            // The line starts at the left edge when right aligned, otherwise it reaches the right edge.
            if (rightAligned) {
                start = 0;
            } else {
                end = 0;
            }
        }

        int top;
        if (HistoryAdapterView.isTwoColumns(adapterView)) {
            final Bitmap milestoneBitmap = HistoryAdapterView.getMilestoneBitmap(adapterView);
            // In two columns the underline is centred on the milestone bitmap below the header.
            // Example: bitmap 24, thickness 2 puts it 11 px below.
            top = bottom + (milestoneBitmap.getHeight() - HistoryAdapterView.getUnderlineThickness(adapterView)) / 2;
        } else {
            top = bottom - HistoryAdapterView.getUnderlineThickness(adapterView);
        }

        // scratchRect is reused so drawing allocates no Rect.
        scratchRect.set(left + start, top, right - end, top + HistoryAdapterView.getUnderlineThickness(adapterView));
        canvas.drawRect(scratchRect, HistoryAdapterView.getLinePaint(adapterView));
    }

    /**
     * Obtain total height.
     * @return The whole height.
     */
    public int getTotalHeight() {
        // Header plus count - 1 items. Example: padding 8 + 8, header 48, five items of 40: 16 +
        // 48 + 160 = 224.
        return getPaddingTop() + getPaddingBottom() + HistoryAdapterView.getSectionHeight(adapterView) + HistoryAdapterView.getItemHeight(adapterView)
                * (sectionCount - /* account for sticky header */ 1);
    }

    /**
     * Get the view for the item at the given index of this section.
     * @param index Index of the item, 0 is the section header.
     * @return The view of the item.
     */
    private View obtainChild(int index) {
        assert index >= 0;
        assert index < sectionCount;
        // Index 0 maps to the section header at sectionStart, others to sectionStart + index.
        return index == 0 ? HistoryAdapterView.getSectionViewOf(adapterView, sectionStart) : HistoryAdapterView.getEntryViewOf(adapterView, sectionStart + index);
    }

    /**
     * Update moving progress. It changes border size for two columns.
     * @param progress The progress of the movement.
     */
    public void setMovingProgress(float progress) {
        // -1 means not moving; redraws only on change.
        if (movingProgress != progress) {
            movingProgress = progress;
            invalidate();
        }
    }
}
