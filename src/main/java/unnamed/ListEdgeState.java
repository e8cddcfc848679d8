/*
 * Snapshot of a list's edge for scrolling: the direction, plus the visible edge row and its
 * neighbour in that direction. Later calls compare this snapshot against fresh values. empty uses
 * -1 for both positions and must not be asked isEdgeVisible.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

public final class ListEdgeState {

    /**
     * Shared two-slot buffer that computeRange returns. Every call overwrites the previous result,
     * so callers copy the values out at once.
     */
    private static final int[] scratchPositions;
    public final boolean down;
    public final int firstPosition;
    public final int lastPosition;
    public final ListView listView;

    static {
        scratchPositions = new int[2];
    }

    public static ListEdgeState empty(ListView listView) {
        return createEmpty(listView);
    }

    public static ListEdgeState create(boolean scrollDown, ListView listView) {
        return createForRange(scrollDown, listView);
    }

    private ListEdgeState(boolean scrollDown, int firstPosition, int lastPosition,
        ListView listView) {
        this.down = scrollDown;
        this.firstPosition = firstPosition;
        this.lastPosition = lastPosition;
        this.listView = listView;
    }

    private static ListEdgeState createForRange(boolean scrollDown, ListView listView) {
        int[] positions = computeRange(scrollDown, listView);
        return new ListEdgeState(scrollDown, positions[0], positions[1], listView);
    }

    private static ListEdgeState createEmpty(ListView listView) {
        return new ListEdgeState(false, -1, -1, listView);
    }

    /**
     * Down pairs the first visible position with the one before it, clamped at 0. Up pairs the
     * last visible position with the one after it, clamped at getCount()-1. Example: down with
     * first visible 0 gives [0, 0].
     */
    private static int[] computeRange(boolean down, ListView listView) {
        ThreadUtil.prepare();
        int[] range = scratchPositions;
        if (down) {
            range[0] = listView.getFirstVisiblePosition();
            range[1] = Math.max(0, range[0] - 1);
        } else {
            range[0] = listView.getLastVisiblePosition();
            range[1] = Math.min(listView.getCount() - 1, range[0] + 1);
        }
        return range;
    }

    /**
     * True only for the same direction and an unchanged pair of positions.
     */
    public final boolean matchesRange(boolean down) {
        if (down == this.down) {
            int[] range = computeRange(down, listView);
            return range[0] == firstPosition && range[1] == lastPosition;
        }
        return false;
    }

    public final boolean isEdgeVisible() {
        assert firstPosition != -1 && lastPosition != -1;

        // Equal positions mean the edge row is the list's first or last. The edge then counts only
        // while that row is partly clipped, with its top above 0 or its bottom past the list
        // height.
        if (firstPosition == lastPosition) {
            if (down) {
                View firstChild = listView.getChildAt(0);
                return firstChild != null && firstChild.getTop() < 0;
            } else {
                int lastChildIndex = listView.getChildCount() - 1;
                View lastChild;
                if (lastChildIndex >= 0) {
                    lastChild = listView.getChildAt(lastChildIndex);
                    return lastChild != null
                        && lastChild.getBottom() > listView.getHeight();
                }
                return false;
            }
        }
        return true;
    }
}
