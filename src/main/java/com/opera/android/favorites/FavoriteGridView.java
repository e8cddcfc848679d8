/*
 * Lays out adapter items in a grid of fixed-width columns and keeps only the rows near the visible
 * area attached, pulling views from and returning them to a pool keyed by each item's view type.
 * onMeasure works out the column count and a single row height from item 0. onLayout rebuilds
 * whole rows of children, and onBoundsChanged extends them when the visible area scrolls. Drag
 * callbacks hit-test pointer positions against the attached children and reorder or insert items
 * through the adapter while hovering; on drop they swap items, move them into or out of folders,
 * or animate the dragged view back to its slot. Item state changes come back through
 * onStateChanged and set visibility and hover animations on the matching view, while
 * animationRunning keeps onLayout from rebuilding children mid-animation.
 */
package com.opera.android.favorites;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;

import unnamed.BoundsListener;
import unnamed.CellPosition;
import unnamed.CellSide;
import unnamed.FavoriteFolder;
import unnamed.FavoriteGridMetrics;
import unnamed.FavoritesAdapter;
import unnamed.FolderChangeListener;
import unnamed.FolderHoverHandler;
import unnamed.ClearAnimationRunningOnEnd;
import unnamed.GridDataObserver;
import unnamed.GridItem;
import unnamed.GridItemClickListener;
import unnamed.GridItemClickType;
import unnamed.GridItemHoverHandler;
import unnamed.GridItemState;
import unnamed.GridItemStateListener;
import unnamed.GridItemViewBinder;
import unnamed.HoverHandler;
import unnamed.ItemCallback;
import unnamed.ViewPool;
import unnamed.ResourceCache;
import unnamed.ViewState;
import unnamed.GridItemViewType;
import unnamed.ViewUtils;
import unnamed.ResourceIds;
import unnamed.DimenResources;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class FavoriteGridView extends AdapterView<FavoritesAdapter> implements BoundsListener, GridItemStateListener, GridItemClickListener {

    /**
     * Static, so every constructor reassigns it from resources and all instances share it; used as
     * the duration of each slot animation.
     */
    private static int animDuration;

    /**
     * Height of one row, taken from measuring item 0 in onMeasure; every row is laid out and
     * scrolled as if it had this height.
     */
    private int rowHeight = 0;

    private final FavoriteGridMetrics attributes = new FavoriteGridMetrics(this);

    private final Rect visibleRect = new Rect();

    private ItemCallback gridListener;

    /**
     * Adapter position of the dragged item, or -1 when it has none; onDragHover moves the item
     * from here and then updates it.
     */
    private int dragPosition = -1;

    private final ViewPool viewRecycler = new ViewPool();

    private FavoritesAdapter adapter;
    /**
     * observes model changes to be able to adjust views according to events
     * from data underlying the adapter
     */
    private GridDataObserver dataObserver;
    /**
     * observes view specific events from the data underlying the adapter
     */
    private FolderChangeListener adapterObserver;
    /**
     * contains view and item discrimination algorithms based on the view state
     */
    protected GridItemViewBinder itemStates;

    /**
     * While set, onLayout leaves the children alone, so a running move animation is not cut off by
     * a rebuild.
     */
    private boolean animationRunning;
    /**
     * -1 means the real left plus right padding is used; any other value replaces their sum when
     * computing columns and the AT_MOST width.
     */
    private int sidePaddingsOverride = -1;

    /**
     * Recomputed on every onMeasure; the row and column arithmetic throughout divides or takes
     * modulo by it.
     */
    private int columnsCount;

    public int getColumnsCount() {
        return columnsCount;
    }

    public FavoritesAdapter getAdapter() {
        return adapter;
    }

    /**
     * Top edge passed to onBoundsChanged, used as the scroll position when choosing which rows
     * stay attached.
     */
    private int scrollOffset;

    public static FavoritesAdapter adapterOf(FavoriteGridView grid) {
        return grid.adapter;
    }

    /**
     * Exposes createPositionAnimation; passing draggingReorder as true animates a view even while
     * it is in DRAGGED state.
     */
    public static ViewPropertyAnimator createMoveAnimation(FavoriteGridView grid, View v, boolean draggingReorder) {
        return grid.createPositionAnimation(v, draggingReorder);
    }

    public FavoriteGridView(Context context) {
        super(context);
        init();
    }

    public FavoriteGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributes.readAttributes(context, attrs);
        init();
    }

    public FavoriteGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attributes.readAttributes(context, attrs);
        init();
    }

    /**
     * Runs after readAttributes in the attribute constructors, so the binder is built from the
     * highlight color read at that point; the grid also registers as the binder's click listener,
     * so clicks arrive in onItemAction.
     */
    private void init() {
        animDuration = getResources().getInteger(DimenResources.grid_item_anim_duration);
        itemStates = createItemStates(attributes.getHighlightColor());
        itemStates.setClickListener(this);
    }

    public FavoriteGridMetrics getAttributes() {
        return attributes;
    }

    protected GridItemViewBinder createItemStates(int hcolor) {
        return new GridItemViewBinder(hcolor);
    }

    @Override
    public int getPositionForView(View view) {
        return adapter.getViewPosition(view);
    }

    public void setColumnWidth(int width) {
        attributes.setItemWidth(width);
    }

    public void setGridListener(ItemCallback listener) {
        gridListener = listener;
    }

    /**
     * Maps a pointer position to the adapter position of the cell under it plus the part of the
     * cell it falls in. Children are scanned in order, and a child matches only when y lies within
     * its vertical span. x must then be at or left of the child's right edge, unless the child is
     * in the last column, where anything further right counts as OUTSIDE_RIGHT. Returns position
     * -1 when the pointer is right of the last child in its row or below the last row, and null
     * when no row contains y, such as in the spacing between rows.
     */
    private CellPosition hitTest(float x, float y) {
        CellPosition result = null;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            float l = v.getLeft();
            float t = v.getTop();
            float w = v.getWidth();
            float h = v.getHeight();
            // The left and right fifths of a cell are edge zones. With l = 0 and w = 100, x = 10
            // gives INSIDE_LEFT, x = 50 gives INSIDE_CENTER and x = 90 gives INSIDE_RIGHT. x = -5
            // gives OUTSIDE_LEFT, which is how a pointer in the gap before a cell is reported.
            float hotspot = w / 5.0f;

            if (y >= t && y <= t + h) {
                // Child index modulo columnsCount equals the column because rows are only added
                // and removed whole, each starting at a row's first position.
                if (x <= l + w || (i % columnsCount) == columnsCount - 1) {
                    CellSide side = CellSide.OUTSIDE_RIGHT;
                    if (x < l) {
                        side = CellSide.OUTSIDE_LEFT;
                    } else if (x < l + hotspot) {
                        side = CellSide.INSIDE_LEFT;
                    } else if (x < l + w - hotspot) {
                        side = CellSide.INSIDE_CENTER;
                    } else if (x < l + w) {
                        side = CellSide.INSIDE_RIGHT;
                    }
                    return new CellPosition(getPositionForView(v), side);
                } else if (i == getChildCount() - 1) {
                    return new CellPosition(-1, CellSide.OUTSIDE_RIGHT);
                }
            } else if (i == getChildCount() - 1 && y > t + h) {
                return new CellPosition(-1, CellSide.OUTSIDE_RIGHT);
            }
        }
        return result;
    }

    @Override
    public void onBoundsChanged(int l, int t, int r, int b) {
        getLocalVisibleRect(visibleRect);
        scrollOffset = t;
        recycleOffscreen();
        boolean layedOut = false;
        final int pl = getPaddingLeft();

        if (getChildCount() == 0) {
            fillDown(pl);
        } else {
            // fill top
            int bottomc = visibleRect.bottom + t - visibleRect.top;
            while (true) {
                View vv = getChildAt(0);
                // Stops once the first attached row lies wholly above t or already holds position
                // 0. Otherwise the previous row is inserted from index 0, ending one vertical
                // spacing above the current first row.
                if (vv.getBottom() < t || getPositionForView(vv) <= 0)
                    break;
                layedOut |= fillRows(0, getPositionForView(vv) - columnsCount,
                        vv.getTop() - attributes.getVerticalSpacing(), pl, false) != null;
            }
            // fill bottom
            while (true) {
                View vv = getChildAt(getFirstChildIndexOfLastRow());
                final int start = getPositionForView(vv);
                final int end = start + columnsCount;
                // Stops when the last row starts below the visible bottom, or when the next row
                // would start at or past the item count.
                if (vv.getTop() > bottomc || end >= getItemCount()) {
                    break;
                }
                layedOut |= fillRows(-1, end, vv.getBottom() + attributes.getVerticalSpacing(), pl, true) != null;
            }
            if (layedOut)
                invalidate();
        }
    }

    /**
     * Index of the first child in the last attached row: with 3 columns, 7 children give 6 - 0 = 6
     * and 9 children give 8 - 2 = 6.
     */
    private int getFirstChildIndexOfLastRow() {
        return getChildCount() - 1 - ((getChildCount() - 1) % columnsCount);
    }

    private boolean isLastColumn(int position) {
        return position % columnsCount == columnsCount - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wm = MeasureSpec.getMode(widthMeasureSpec);
        int hm = MeasureSpec.getMode(heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // The column count comes from the width left after side paddings, so a side padding
        // override set by a parent changes how many columns fit.
        columnsCount = attributes.getColumnAt(w - getSidePaddings());
        int n = getItemCount();
        measureRowHeight(n);
        h = measureHeight(hm, h, n);
        w = measureWidth(wm, w);
        setMeasuredDimension(w, h);
    }

    public int getSidePaddings() {
        return sidePaddingsOverride == -1
                ? getPaddingLeft() + getPaddingRight()
                : sidePaddingsOverride;
    }

    public void setSidePaddings(int sidePaddings) {
        this.sidePaddingsOverride = sidePaddings;
    }

    public void clearSidePaddings() {
        sidePaddingsOverride = -1;
    }

    /**
     * Measures item 0 at exactly the item width with unspecified height and uses its height for
     * every row. The view then goes back to the pool after dispatching ViewState.UNKNOWN;
     * rowHeight stays 0 when there are no items.
     */
    private void measureRowHeight(int n) {
        rowHeight = 0;
        if (n > 0) {
            View v = obtainView(0);
            GridItem item = (GridItem)adapter.getItem(0);
            ViewGroup.LayoutParams ip = ensureLayoutParams(v);
            int hms = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int hcs = getChildMeasureSpec(hms, 0, ip.height);
            int wms = MeasureSpec.makeMeasureSpec(attributes.getItemWidth(), MeasureSpec.EXACTLY);
            int wcs = getChildMeasureSpec(wms, 0, ip.width);
            v.measure(wcs, hcs);
            rowHeight = v.getMeasuredHeight();
            adapter.dispatchViewState(v, ViewState.UNKNOWN);
            viewRecycler.recycle(item.getViewType(), v);
        }
    }

    private ViewGroup.LayoutParams ensureLayoutParams(View v) {
        ViewGroup.LayoutParams ip = v.getLayoutParams();
        if (ip == null) {
            ip = generateDefaultLayoutParams();
            v.setLayoutParams(ip);
        }
        return ip;
    }

    /**
     * Unless the height is exact, the needed height is the top and bottom padding plus the rows: 7
     * items in 3 columns give (6 / 3) + 1 = 3 rows, and an empty adapter still counts one row of
     * rowHeight 0. Under AT_MOST the result is capped at the spec size; under UNSPECIFIED it is
     * used as is.
     */
    private int measureHeight(int hm, int h, int n) {
        if (hm != MeasureSpec.EXACTLY) {
            int topbottom = getPaddingTop() + getPaddingBottom();
            int need;
            if (n <= columnsCount) {
                need = topbottom + attributes.getRowsHeight(1, rowHeight);
            } else {
                int rows = ((n - 1) / columnsCount) + 1;
                need = topbottom + attributes.getRowsHeight(rows, rowHeight);
            }
            if (hm == MeasureSpec.AT_MOST) {
                h = Math.min(need, h);
            } else {
                h = need;
            }
        }
        return h;
    }

    /**
     * Under AT_MOST the width shrinks to fit only as many columns as there are items, but never
     * past the spec size; for example, 2 items in a 4-column grid ask for two columns plus side
     * paddings.
     */
    private int measureWidth(int wm, int w) {
        if (wm == MeasureSpec.AT_MOST) {
            int visiblec = Math.min(getItemCount(), columnsCount);
            int sp = getSidePaddings();
            int need = attributes.getColumnsWidth(visiblec) + sp;
            w = Math.min(w, need);
        }
        return w;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rebuilds every child on each layout pass: all views are recycled and detached, rows are
        // refilled from the first visible row, and the pool is trimmed with trim(1). The
        // ResourceCache singleton stays locked for the whole rebuild.
        if (!animationRunning) {
            getLocalVisibleRect(visibleRect);
            ResourceCache.getInstance().lock();
            detachAllChildren();
            fillDown(getPaddingLeft());
            viewRecycler.trim(1);
            ResourceCache.getInstance().unlock();
        }
    }

    /**
     * Returns one row before the row holding the scroll offset, clamped at 0: with a row offset of
     * 100, top padding 10 and scroll offset 350, (350 - 10 - 100) / 100 gives row 2, while the
     * view's top falls in row 3.
     */
    int getFirstVisibleRow() {
        int offset = attributes.getRowOffset(rowHeight);
        return Math.max(0, (scrollOffset - getPaddingTop() - offset) / offset);
    }

    /**
     * Returns the row one offset past the visible bottom, capped at the item count divided by
     * columns: scroll 350, padding 10, visible height 500 and offset 100 give (350 - 10 + 500 +
     * 100) / 100 = 9, capped to 6 for 20 items in 3 columns.
     */
    int getLastVisibleRow() {
        int offset = attributes.getRowOffset(rowHeight);
        return Math.min((scrollOffset - getPaddingTop() + visibleRect.bottom - visibleRect.top + offset) / offset,
                getItemCount() / columnsCount);
    }

    /**
     * Needs no attached children. Appends whole rows from the first visible row's top, each one
     * vertical spacing below the previous row's bottom. Stops when items run out or when the next
     * row would begin more than one row height below the visible bottom.
     */
    private void fillDown(int pl) {
        assert getChildCount() == 0;
        int offset = attributes.getRowOffset(rowHeight);
        final int firstRow = getFirstVisibleRow();
        int pos = firstRow * columnsCount;
        int top = getPaddingTop() + offset * firstRow;
        while (pos < getItemCount()) {
            View v = fillRows(-1, pos, top, pl, true);
            top = v.getBottom() + attributes.getVerticalSpacing();
            int limit = scrollOffset + visibleRect.bottom - visibleRect.top;
            if (top > limit + v.getHeight())
                break;
            pos += columnsCount;
        }
    }

    /**
     * Removes whole rows from the top while the first row begins above the first visible row's
     * top. It also removes them from the bottom while the last row begins below the last visible
     * row's top; removed views go to the pool with ViewState.SCROLLED_OUT_OF_VIEW.
     */
    private void recycleOffscreen() {
        int offset = attributes.getRowOffset(rowHeight);
        int start = getPaddingTop() + getFirstVisibleRow() * offset;
        int end = getPaddingTop() + getLastVisibleRow() * offset;
        while (getChildCount() > 0 && getChildAt(0).getTop() < start) {
            recycleChildren(0, Math.min(columnsCount, getChildCount()));
        }
        while (getChildCount() > 0) {
            int i = getFirstChildIndexOfLastRow();
            if (getChildAt(i).getTop() <= end) {
                break;
            }
            recycleChildren(i, getChildCount() - i);
        }
    }

    /**
     * Unlike recycleChildren, this reports ViewState.UNKNOWN for each view before all of them are
     * removed.
     */
    private void detachAllChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            final View v = getChildAt(i);
            GridItem item = itemStates.getItem(v);
            viewRecycler.recycle(item.getViewType(), v);
            adapter.dispatchViewState(v, ViewState.UNKNOWN);
        }
        removeAllViewsInLayout();
    }

    private void recycleChildren(int index, int count) {
        for (int i = index; i < index + count; i++) {
            View child = getChildAt(i);
            GridItem item = itemStates.getItem(child);
            viewRecycler.recycle(item.getViewType(), child);
            adapter.dispatchViewState(child, ViewState.SCROLLED_OUT_OF_VIEW);
        }
        removeViewsInLayout(index, count);
    }

    /**
     * Lays out one row of at most columnsCount items from pos, left to right from pl. An index of
     * -1 appends each view at the end; an index of 0 or more inserts the views at consecutive
     * indexes, which keeps a prepended row in position order. Returns the last view added, or null
     * if pos is already at or past the item count.
     */
    private View fillRows(int index, int pos, int top, int pl, boolean append) {
        View v = null;
        int end = Math.min(pos + columnsCount, getItemCount());
        while (pos < end) {
            v = obtainAndAddView(index, pos, top, pl, append);
            if (index >= 0) {
                index++;
            }
            pl += attributes.getItemWidth() + attributes.getHorizontalSpacing();
            pos++;
        }
        return v;
    }

    private View obtainAndAddView(int index, int pos, int top, int pl, boolean append) {
        View v = obtainView(pos);
        addAndLayoutView(v, index, top, pl, append);
        return v;
    }

    private void addAndLayoutView(View v, int index, int top, int pl, boolean append) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        }
        addViewInLayout(v, index, lp);
        int hcs = ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                lp.height);
        v.measure(ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(attributes.getItemWidth(), MeasureSpec.EXACTLY), 0,
                lp.width), hcs);
        // appended rows hang below top, prepended rows end at it
        if (append) {
            v.layout(pl, top, attributes.getItemWidth() + pl, v.getMeasuredHeight() + top);
        } else {
            v.layout(pl, top - v.getMeasuredHeight(), attributes.getItemWidth() + pl, top);
        }
    }

    private int getItemCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    /**
     * Takes a pooled view of the item's type and lets the adapter bind it; if the adapter returns
     * a different view, the pooled one goes back to the pool. The item is read back from the
     * returned view through the binder, and its hover handler is created once and kept in the
     * view's tag. This grid then becomes the item's state listener, and the item's current state
     * is applied without animation.
     */
    private View obtainView(int pos) {
        GridItem item = (GridItem) adapter.getItem(pos);
        GridItemViewType type = item.getViewType();
        View v = viewRecycler.obtain(type);
        View child = adapter.getView(pos, v, this);
        if (v != null && child != v) {
            viewRecycler.recycle(type, v);
        }
        item = itemStates.getItem(child);
        HoverHandler hoverHandler = getHoverAnimator(child);
        if (hoverHandler == null) {
            if (item.isFolder()) {
                hoverHandler = new FolderHoverHandler(this, null);
            } else {
                hoverHandler = new GridItemHoverHandler(this, null);
            }
            child.setTag(ResourceIds.grid_view_hover_animator_tag, hoverHandler);
        } else {
            // A reused view keeps its tagged handler, so this checks that the handler still
            // matches whether the item is a folder.
            assert ((item.isFolder() && hoverHandler instanceof FolderHoverHandler)
                    || (!item.isFolder() && hoverHandler instanceof GridItemHoverHandler));
        }
        item.setStateListener(this);
        applyItemState(item.getState(), item, child, false);
        return child;
    }

    private HoverHandler getHoverAnimator(View child) {
        return (HoverHandler) child.getTag(ResourceIds.grid_view_hover_animator_tag);
    }

    private void animateHover(View v, boolean animated, boolean hovered) {
        HoverHandler animator = getHoverAnimator(v);
        animator.onHoverChanged(v, hovered, animated);
    }

    /**
     * Linear search over all adapter items by stable id; returns -1 if the id is not present.
     */
    private int indexOfItem(GridItem item) {
        int i = 0;
        long id = item.getId();
        while (i < getItemCount() && id != adapter.getItemId(i)) {
            i++;
        }
        return i >= getItemCount() ? -1 : i;
    }

    /**
     * Marks the item DRAGGED and records its adapter position for hover reordering. The position
     * is -1 when the item is not among the adapter's items, and onDragHover then inserts the item
     * rather than moving it.
     */
    public void onDragStart(Object item) {
        adapter.hidePlaceholder();
        GridItem gridItem = (GridItem) item;
        gridItem.setState(GridItemState.DRAGGED);
        dragPosition = indexOfItem(gridItem);
    }

    /**
     * Clears a folder highlight the pointer has left: the first child in FOLDER_TRANSFORM that is
     * not at the hit position, or is hit outside on its left, goes back to DEFAULT. At most one
     * child is reset per call, and nothing happens when the hit test finds no row.
     */
    public void onDragMove(Object item, float x, float y) {
        CellPosition cp = hitTest(x, y);
        if (cp == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View gchild = getChildAt(i);
            int child_pos = getPositionForView(gchild);
            if (itemStates.getItemState(gchild) == GridItemState.FOLDER_TRANSFORM &&
                    (child_pos != cp.getColumn()
                            || cp.getSide() == CellSide.OUTSIDE_LEFT
                            || cp.getSide() == CellSide.OUTSIDE_LEFT)) {
                itemStates.setItemState(gchild, GridItemState.DEFAULT);
                break;
            }
        }
    }

    /**
     * Handles a drop inside a cell other than the item's own, when the target is editable and the
     * item removable. Two folders swap, a non-folder item moves into a folder showing its hover
     * highlight, and a hovered plain target swaps with the item. A drop past the last item moves a
     * removable item out of its folder. Each of these returns early; the other cases, such as a
     * drop on itself, between cells or without hover, go on to animate the dragged view back to
     * its slot.
     */
    public void onDragDrop(Object item, float x, float y) {
        CellPosition cp = hitTest(x, y);
        GridItem gridItem = (GridItem) item;
        boolean needsLayout = true;
        if (cp != null && cp.isInside()) {
            GridItem target = (GridItem) adapter.getItem(cp.getColumn());
            if (gridItem == target) {
                // this means hover over itself, just ignore
            } else if (target.isEditable() && gridItem.isRemovable()) {
                if (gridItem.isFolder() && target.isFolder()) {
                    adapter.swapItems(target, gridItem);
                    return;
                } else if (target.isFolder()) {
                    if (gridItem.getParentFolder() == target) {
                        return;
                    }
                    if (getHoverAnimator(findViewFor(target)).isHovering()) {
                        FavoriteFolder folder = (FavoriteFolder) target;
                        // A relayout is requested only when adapter.isSameFolder matches neither
                        // the item's current parent nor the target folder.
                        needsLayout = !(adapter.isSameFolder(gridItem.getParentFolder())
                                || adapter.isSameFolder(folder));
                        adapter.moveItemToFolder(gridItem, folder);
                        if (needsLayout) {
                            requestLayout();
                        }
                        return;
                    }
                } else {
                    if (getHoverAnimator(findViewFor(target)).isHovering()) {
                        adapter.swapItems(target, gridItem);
                        // After a swap, only a folder dropped onto a non-folder goes on to the
                        // slot animation below.
                        if (!gridItem.isFolder() || target.isFolder()) {
                            return;
                        }
                    }
                }
            } else {
                return;
            }
        } else if (cp != null && cp.getColumn() == -1 && !adapter.isSameFolder(gridItem.getParentFolder())) {
            if (gridItem.isRemovable()) {
                adapter.moveItemToFolder(gridItem, (FavoriteFolder) null);
            }
            return;
        }
        View child = findViewFor(gridItem);
        if (child != null) {
            // Centers the view under the drop point, so the move animation starts where the
            // pointer let go.
            int l = (int) x - child.getWidth() / 2;
            int t = (int) y - child.getHeight() / 2;
            child.layout(l, t, l + child.getWidth(), t + child.getHeight());
            ViewUtils.bringToFrontCompat(child, this);
            ViewPropertyAnimator vh = createPositionAnimation(child, true);
            if (vh != null) {
                // Suppresses onLayout while the move plays; the animation's end listener receives
                // this grid.
                setAnimationRunning(true);
                vh.setListener(new ClearAnimationRunningOnEnd(this));
            }
        }
    }

    /**
     * Ignores repeated values; clearing the flag requests the layout that onLayout skipped while
     * it was set.
     */
    public void setAnimationRunning(boolean animationRunning) {
        if (this.animationRunning == animationRunning) {
            return;
        }
        this.animationRunning = animationRunning;
        if (!animationRunning) {
            requestLayout();
        }
    }

    /**
     * Returns every item that was not removed to DEFAULT and ends the drag. This shows the
     * adapter's placeholder again after onDragStart hid it.
     */
    public void onDragCancel(Object item) {
        GridItem gridItem = (GridItem) item;
        if (gridItem.getState() != GridItemState.REMOVED) {
            gridItem.setState(GridItemState.DEFAULT);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (itemStates.getItemState(child) != GridItemState.REMOVED) {
                itemStates.setItemState(child, GridItemState.DEFAULT);
            }
        }
        dragPosition = -1;
        adapter.showPlaceholder();
    }

    /**
     * Marks the item REMOVED and removes it, expanding a folder before removal and collapsing it
     * afterward. Whether to relayout is decided before remove(), from the item's parent at that
     * point.
     */
    public void onItemRemoved(Object item) {
        GridItem gridItem = (GridItem) item;
        assert gridItem.canDrag();
        FavoriteFolder folder = null;
        gridItem.setState(GridItemState.REMOVED);
        if (gridItem.isFolder()) {
            folder = (FavoriteFolder) gridItem;
            folder.expand();
        }
        boolean needLayout = !adapter.isSameFolder(gridItem.getParentFolder());
        gridItem.remove();
        if (needLayout) {
            requestLayout();
        }
        if (folder != null) {
            folder.collapse();
        }
    }

    /**
     * While dragging, moves the item to the hovered slot: the hit position, or the item count when
     * the pointer is past the end. The center of a cell instead highlights that cell as a folder
     * target and moves nothing. The highlight is set only if the cell's item is selectable or an
     * editable folder and the dragged item is removable.
     */
    public void onDragHover(float x, float y, Object item) {
        assert item instanceof GridItem;
        GridItem gridItem = (GridItem) item;
        if (!gridItem.isRemovable() && !adapter.isSameFolder(gridItem.getParentFolder())) {
            return;
        }
        int target;
        CellPosition cp = hitTest(x, y);
        if (cp != null) {
            target = cp.getColumn();
            if (target < 0) {
                target = getItemCount();
            }
            if (cp.getSide() == CellSide.INSIDE_CENTER) {
                View child = null;
                for (int i = 0; i < getChildCount(); i++) {
                    child = getChildAt(i);
                    if (getPositionForView(child) == cp.getColumn() &&
                            this.itemStates.getItemState(child) != GridItemState.DRAGGED) {
                        item = this.itemStates.getItem(child);
                        if (!((GridItem)item).isSelectable()
                                && !(((GridItem)item).isFolder() && ((GridItem)item).isEditable())
                                || !gridItem.isRemovable()) {
                            return;
                        }
                        this.itemStates.setItemState(child, GridItemState.FOLDER_TRANSFORM);
                        return;
                    }
                }
                return;
            } else if (cp.getSide() == CellSide.INSIDE_RIGHT && dragPosition > target
                    && !isLastColumn(target)) {
                target++;
            } else if ((cp.getSide() == CellSide.INSIDE_LEFT
                    || cp.getSide() == CellSide.OUTSIDE_LEFT)
                    && dragPosition < target && dragPosition >= 0) {
                target--;
            }
            // An item with no position in this grid is inserted rather than moved.
            if (dragPosition >= 0) {
                adapter.moveItem(dragPosition, target);
            } else {
                adapter.insertItemAt((GridItem) item, target);
            }
            // After a drop past the end the item is last, so dragPosition becomes count - 1;
            // otherwise it is the slot the item moved to.
            dragPosition = cp.getColumn() < 0 ? getItemCount() - 1 : target;
        }
    }


    /**
     * Returns the top-left corner of a slot: with 3 columns, position 7 is row 2, column 1, offset
     * by the left and top padding.
     */
    private Point positionToPoint(int position) {
        final int row = position / columnsCount;
        final int column = position % columnsCount;
        int x = attributes.getColumnOffset(column);
        int y = attributes.getRowTop(row, rowHeight);
        return new Point(x + getPaddingLeft(), y + getPaddingTop());
    }

    /**
     * Animates a view to the slot of its adapter position with an accelerate-decelerate curve over
     * animDuration, and clears a folder highlight on it. A DRAGGED view is animated only when
     * draggingReorder is true, and a view with a negative position is hidden instead. Returns null
     * whenever no animation was started.
     */
    private ViewPropertyAnimator createPositionAnimation(View v, boolean draggingReorder) {
        final int position = getPositionForView(v);
        ViewPropertyAnimator vh = null;
        if (position >= 0) {
            if (itemStates.getItemState(v) != GridItemState.DRAGGED || draggingReorder) {
                Point point = positionToPoint(position);
                vh = ViewPropertyAnimator.animate(v).
                        setInterpolator(new AccelerateDecelerateInterpolator()).
                        x((float)point.x).y(point.y).
                        setDuration(animDuration);
                if (itemStates.getItemState(v) == GridItemState.FOLDER_TRANSFORM) {
                    itemStates.setItemState(v, GridItemState.DEFAULT);
                }
            }
        } else {
            v.clearAnimation();
            v.setVisibility(View.INVISIBLE);
        }
        return vh;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Detaches both observers from the previous adapter before attaching new ones, so only the
     * current adapter reports to this grid. The adapter must have stable ids because indexOfItem
     * finds items by id.
     */
    @Override
    public void setAdapter(FavoritesAdapter adapter) {
        if (this.adapter != null) {
            if (adapterObserver != null) {
                this.adapter.removeObserver(adapterObserver);
                adapterObserver = null;
            }
            if (dataObserver != null) {
                this.adapter.unregisterDataSetObserver(dataObserver);
                dataObserver = null;
            }
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.setViewFactory(itemStates);
            adapterObserver = new FolderChangeListener(this, null);
            this.adapter.addObserver(adapterObserver);
            assert this.adapter.hasStableIds();
            dataObserver = new GridDataObserver(this);
            this.adapter.registerDataSetObserver(dataObserver);
        }
        invalidate();
        requestLayout();
    }

    @Override
    public void setSelection(int i) {
        // do nothing
    }

    /**
     * CLICK goes to onItemBound, and LONG_CLICK goes to onItemUnbound except for the adapter's
     * placeholder item; nothing happens without a grid listener.
     */
    public void onItemAction(GridItemClickType r, View view, GridItem item) {
        if (gridListener != null) {
            switch (r) {
                case CLICK:
                    gridListener.onItemBound(view, item);
                    break;
                case LONG_CLICK:
                    if (!adapter.isPlaceholder(item)) {
                        gridListener.onItemUnbound(view, item);
                    }
                    break;
            }
        }
    }

    /**
     * Applies the new state, animated, to the item's attached view; an item with no attached view
     * gets a null child, which applyItemState skips.
     */
    @Override
    public void onStateChanged(GridItem item, GridItemState state) {
        View child = findViewFor(item);
        applyItemState(state, item, child, true);
    }

    /**
     * DRAGGED and REMOVED hide the view; DEFAULT shows it and ends its hover highlight;
     * FOLDER_TRANSFORM starts the hover highlight, always animated.
     */
    private void applyItemState(GridItemState state, GridItem item, View child, boolean animated) {
        if (child != null) {
            switch (state) {
                case DRAGGED:
                case REMOVED:
                    child.clearAnimation();
                    child.setVisibility(View.INVISIBLE);
                    break;
                case DEFAULT:
                    child.setVisibility(View.VISIBLE);
                    animateHover(child, animated, false);
                    break;
                case FOLDER_TRANSFORM:
                    animateHover(child, true, true);
                    break;
            }
        }
    }

    /**
     * Scans attached children only, so an item outside the attached rows yields null.
     */
    protected View findViewFor(GridItem item) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (itemStates.isItem(child, item)) {
                return child;
            }
        }
        return null;
    }

    public void onChildStateChanged(View itemView, boolean selected) {
    }

    public void onChildAttached(View itemView) {
    }
}
