/*
 * Handles drag and drop of bookmark rows in the list. During a move it highlights an openable row
 * under the pointer, feeds the edge scroller, and feeds the hover detector, whose listener
 * reorders rows through animateDrop. A drop on a highlighted row fades the dragged row and then
 * moves its item into that folder. Any other drop animates the row back from the drop point.
 * onDragCancel clears the per-drag state and re-shows the row unless one of those animations will.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belveza.dragarea.DragArea;
import com.opera.android.bookmarks.BookmarksListView;

import java.util.ArrayList;
import java.util.List;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

class BookmarkDragListener implements DragEventListener {

    /**
     * Scratch rectangle shared by hitTest and isNearEdge. Each call overwrites it, so its contents
     * hold only right after the getHitRect that filled them.
     */
    private final Rect hitRect;
    final BookmarkService model;
    private final EdgeScrollDetector dragHelper;
    final BookmarkListAdapter bookmarkList;
    final BookmarksFragment host;
    final BookmarksListView listView;
    private final DragPositionListener positionListener;
    private final HoverDetector hoverDetector;
    private final DragArea dragArea;
    /**
     * The row currently drawn enlarged as a drop target, or null. updateHighlight and
     * clearHighlight keep it in step with that row's selected state.
     */
    private FrameLayout highlightedLayout;
    /**
     * The item being dragged. It is set at drag start and cleared on cancel, and findDropPosition
     * and DragPositionListener need it non-null.
     */
    BookmarkListItem draggedItem;
    private boolean animatingDrop;
    private boolean animatingMove;

    public BookmarkDragListener(BookmarksFragment host, DragArea dragArea) {
        this.hitRect = new Rect();
        this.model = ServiceLocator.getBookmarkService();
        this.positionListener = new DragPositionListener(this);
        this.host = host;
        this.dragArea = dragArea;
        this.listView = host.getBookmarksListView();
        bookmarkList = host.getBookmarkAdapter();
        dragHelper = EdgeScrollDetector.create(listView, listView.getEdgeScrollListener());
        dragHelper.setEnabled(true);
        // positionListener is driven through hoverDetector, created with 500L. onMove feeds it and
        // reset clears it.
        hoverDetector = HoverDetector.create(positionListener, listView, 500L);
    }

    /**
     * Shifts every row between the dragged slot and the drop gap by one row height, then moves the
     * item to modelIndex in the model once all shifts end. Moving down, rows draggedIndex+1 to
     * dropIndex-1 rise; moving up, rows dropIndex to draggedIndex-1 fall. Example: dragged 2 and
     * drop 5 shifts rows 3 and 4 up; dragged 5 and drop 2 shifts rows 2, 3 and 4 down.
     */
    void animateDrop(int draggedIndex, int dropIndex, int modelIndex, BookmarkListItem item) {
        assert draggedIndex != dropIndex;

        // One row step is the first child's height plus the divider, so all rows are taken to
        // share that height.
        int count = listView.getChildAt(0).getHeight() + listView.getDividerHeight();
        int start;
        int end;
        int distance;
        if (draggedIndex < dropIndex) {
            end = dropIndex - 1;
            distance = -count;
            start = draggedIndex + 1;
        } else {
            start = dropIndex;
            distance = count;
            end = draggedIndex - 1;
        }
        clearHighlight();
        host.setMode(ViewMode.NORMAL);
        List nodes = new ArrayList(end - start);
        for (int position = start; position <= end; position++) {
            nodes.add(bookmarkList.getEntry(position));
        }

        BookmarkAnimator.createGrid(nodes, listView, 0, distance)
            .start(new MoveAnimationEnd(this, item, modelIndex));
    }

    @Override
    public void onDragStart(DragSession session, Object item, View view, float x, float y) {
        BookmarkListItem bookmarkItem = (BookmarkListItem) item;
        View itemView = listView.findViewForItem(bookmarkItem);
        // INVISIBLE keeps the row's slot in the layout while it is dragged.
        itemView.setVisibility(View.INVISIBLE);
        // Cleared per session; onDragCancel reads them to decide who re-shows the row.
        animatingDrop = false;
        animatingMove = false;
        draggedItem = bookmarkItem;
        // Clears the last drop position, so the first hover of this drag always counts as a
        // change.
        positionListener.reset();
        hoverDetector.onMove(x, y);
    }

    @Override
    public void onDragPrepare(DragSession session, Object item, View view) {
    }

    @Override
    public void onDragLeave(DragSession session, Object item, View view) {
        hoverDetector.reset();
    }

    @Override
    public void onDragMove(DragSession session, Object item, View view, float x, float y) {
        BookmarkListItem bookmarkListItem = (BookmarkListItem) item;
        updateHighlight(listView, bookmarkListItem, x, y);
        // When the edge detector reports that it handled the move, the hover timer is reset, so no
        // hover reorder is pending while it acts. Otherwise the point feeds the hover detector.
        if (dragHelper.onTouchMove(x, y)) {
            hoverDetector.reset();
        } else {
            hoverDetector.onMove(x, y);
        }
    }

    /**
     * The highlight changes only when a different row, or none, is under the pointer, so the scale
     * animation does not restart on every move.
     */
    private View updateHighlight(ViewGroup group, BookmarkListItem item, float x, float y) {
        FrameLayout hitLayout = findHighlightLayout(group, item, x, y);
        if (hitLayout != highlightedLayout) {
            clearHighlight();
            highlightedLayout = hitLayout;
            if (highlightedLayout != null) {
                setHighlight(highlightedLayout, true);
            }
        }
        return highlightedLayout;
    }

    /**
     * Returns the first child that is a drop target and contains the point. Returns null when the
     * list itself is not hit or when no such child is found.
     */
    private FrameLayout findHighlightLayout(ViewGroup group, BookmarkListItem item, float x, float y) {
        if (hitTest(group, x, y)) {
            int childCount = group.getChildCount();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View child = group.getChildAt(childIndex);
                if (isDropTarget(item, child) && hitTest(child, x, y)) {
                    return (FrameLayout) child;
                }
            }
        }
        return null;
    }

    /**
     * Scans the childCount+1 gaps between visible rows: gap 0 lies above the first row and gap
     * childCount below the last. Returns the adapter position of the first gap the y coordinate is
     * near. Returns -1 when the point is outside the list, is near no gap, or the dragged item may
     * not sit between that gap's neighbours.
     */
    int findDropPosition(ListView listView, int x, int y) {
        if (hitTest(listView, x, y)) {
            int childCount = listView.getChildCount();
            for (int position = 0; position < childCount + 1; position++) {
                View before = position > 0 ? listView.getChildAt(position - 1) : null;
                View after = position < childCount ? listView.getChildAt(position) : null;
                if (isNearEdge(before, after, y)) {
                    BookmarkListItem beforeItem = getBookmarkAt(before);
                    BookmarkListItem afterItem = getBookmarkAt(after);
                    return !draggedItem.canMoveBetween(beforeItem, afterItem) ? -1 : getPositionBetween(listView, before, after);
                }
            }
        }
        return -1;
    }

    private BookmarkListItem getBookmarkAt(View view) {
        return view != null ? BookmarkItemViews.getItemTag(view) : null;
    }

    /**
     * Returns the position of the row below the gap. For the gap under the last row, it returns
     * one past the row above.
     */
    private int getPositionBetween(ListView listView, View above, View under) {
        if (under != null) {
            return listView.getPositionForView(under);
        } else {
            assert above != null;
            return listView.getPositionForView(above) + 1;
        }
    }

    private void setHighlight(FrameLayout layout, boolean highlight) {
        TextView textView = (TextView) layout.getChildAt(0);
        textView.setSelected(highlight);
        animateHighlight(highlight, textView);
        textView.invalidate();
    }

    private void animateHighlight(boolean highlight, TextView textView) {
        // Highlighting grows the text from 1.0 to 1.1, and clearing shrinks it back, each over 50
        // ms.
        float scale = highlight ? 1.1F : 1.0F;
        float startScale = highlight ? 1.0F : 1.1F;
        // The pivot sits at the width of the left compound drawable and at half the height, so the
        // text view must have a left drawable.
        ViewHelper.setPivotX(textView, textView.getCompoundDrawables()[0].getIntrinsicWidth());
        ViewHelper.setPivotY(textView, textView.getHeight() / 2);
        ViewHelper.setScaleX(textView, startScale);
        ViewHelper.setScaleY(textView, startScale);
        ViewPropertyAnimator.animate(textView)
            .setInterpolator(Interpolators.accelerateDecelerate)
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(50L);
    }

    private void clearHighlight() {
        if (highlightedLayout != null) {
            setHighlight(highlightedLayout, false);
            highlightedLayout = null;
        }
    }

    /**
     * A row qualifies only if it carries an item tag, is openable, and is not the dragged item
     * itself.
     */
    private boolean isDropTarget(BookmarkListItem v, View view) {
        BookmarkListItem listItem = BookmarkItemViews.getItemTag(view);
        return listItem != null && listItem.isOpenable() && !listItem.equals(v);
    }

    /**
     * The hit rectangle is in the parent's coordinates, and a view that is not shown never hits.
     */
    private boolean hitTest(View v, float x, float y) {
        if (!v.isShown()) {
            return false;
        } else {
            v.getHitRect(hitRect);
            return hitRect.contains((int) x, (int) y);
        }
    }

    /**
     * A point is near a gap when it lies strictly within a third of a row height of the lower
     * row's top or of the upper row's bottom, and the lower row is checked first. Example: a row
     * with top 300 and height 90 gives an offset of 30, so y from 271 to 329 counts.
     */
    private boolean isNearEdge(View beforeView, View afterView, int y) {
        if (afterView != null && afterView.isShown()) {
            afterView.getHitRect(hitRect);
            int offset = hitRect.height() / 3;
            if (!hitRect.isEmpty() && hitRect.top - offset < y && y < offset + hitRect.top) {
                return true;
            }
        }
        if (beforeView != null && beforeView.isShown()) {
            beforeView.getHitRect(hitRect);
            int offset = hitRect.height() / 3;
            return !hitRect.isEmpty() && hitRect.bottom - offset < y && y < offset + hitRect.bottom;
        } else {
            return false;
        }
    }

    @Override
    public void onDragDrop(DragSession dragSession, Object item, View view, float x, float y) {
        BookmarkListItem listItem = (BookmarkListItem) item;
        // A drop on a highlighted folder fades the row, then moves the item into it. animatingDrop
        // stops onDragCancel from re-showing the row.
        if (highlightedLayout != null) {
            // The highlighted row's tag must be a folder, and that folder becomes the move target
            // once the fade ends.
            BookmarkListItem tag = BookmarkItemViews.getItemTag(highlightedLayout);
            assert tag != null && tag.isFolder();
            BookmarkFolder folder = tag.getFolder();
            clearHighlight();

            BookmarkAnimator.createFadeIn(listItem, listView)
                .start(new CopyAnimationEnd(this, listItem, folder));
            host.setMode(ViewMode.NORMAL);
            animatingDrop = true;
        } else {
            // Any other drop animates the row back into its slot, and animatingMove records
            // whether that animation started.
            animatingMove = tryAnimateDrop(listItem, (int) x, (int) y);
        }
    }

    /**
     * start() is given no listener, so nothing further runs when the point animation ends. It
     * returns false when the item has no visible view.
     */
    private boolean tryAnimateDrop(BookmarkListItem item, int x, int y) {
        BookmarkAnimator animator = BookmarkAnimator.createPoint(item, listView, x, y);
        boolean animationStarted = animator.start();
        // With no visible view, the drag area scrolls to the top or bottom when the item lies
        // above the first or below the last visible position.
        if (!animationStarted) {
            // A negative index means the item is not in the adapter. In that case, or when the
            // item is within the visible range, the drag area does not scroll.
            int modelIndex = bookmarkList.indexOfItem(item);
            if (modelIndex >= 0) {
                if (modelIndex < listView.getFirstVisiblePosition()) {
                    dragArea.animateToTop();
                } else if (modelIndex > listView.getLastVisiblePosition()) {
                    dragArea.animateToBottom();
                }
            }
        }
        return animationStarted;
    }

    @Override
    public void onDragCancel(DragSession dragSession, Object item, View view) {
        BookmarkListItem bookmarkListItem = (BookmarkListItem) item;
        clearHighlight();
        hoverDetector.reset();
        draggedItem = null;
        if (!animatingMove && !animatingDrop) {
            FrameLayout listItem = listView.findViewForItem(bookmarkListItem);
            if (listItem != null) {
                listItem.setVisibility(View.VISIBLE);
            }
        }
        host.refreshSelection();
        dragHelper.cancel();
    }

    public BookmarkListItem getDraggedItem() {
        return draggedItem;
    }
}
