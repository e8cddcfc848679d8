/*
 * Turns hover positions into reorders. Each time the hovered drop gap changes, it computes the
 * model index and asks the drag listener to animate the move. It then clears the position so the
 * same gap can fire again.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

class DragPositionListener implements HoverListener {

    final BookmarkDragListener owner;
    private int lastPosition;

    DragPositionListener(BookmarkDragListener bookmarkDragListener) {
        this.owner = bookmarkDragListener;
        lastPosition = -1;
    }

    @Override
    public void onHover(int x, int y) {
        assert owner.draggedItem != null;
        int position = owner.findDropPosition(owner.listView, x, y);
        if (position != lastPosition) {
            lastPosition = position;
            updateDropTarget();
        }
    }

    private void updateDropTarget() {
        if (lastPosition < 0) {
            return;
        }
        List sortedIndices = owner.host.getFolderIndices();
        // Gap 0 is skipped only when index 0 is one of the folder indices.
        if (lastPosition != 0 || !sortedIndices.contains(lastPosition)) {
            int draggedIndex = owner.bookmarkList.indexOfItem(owner.draggedItem);
            // A gap directly above or below the dragged row leaves the order unchanged, so it
            // starts nothing.
            if (!isAdjacent(draggedIndex)) {
                int modelIndex = computeInsertIndex(lastPosition, draggedIndex, sortedIndices);
                owner.animateDrop(draggedIndex, lastPosition, modelIndex, owner.draggedItem);
                reset();
            }
        }
    }

    /**
     * Each folder index below the target subtracts one, with the list read in ascending order. A
     * downward move subtracts one more, because the dragged item frees a slot above. Example:
     * folders [0, 1], target 4 and source 1 give 4 - 2 - 1 = 1.
     */
    private int computeInsertIndex(int targetIndex, int sourceIndex, List folderIndices) {
        if (targetIndex == 0) {
            return targetIndex;
        }

        int skippedFolders = 0;
        for (Iterator iterator = folderIndices.iterator(); iterator.hasNext(); ) {
            if (targetIndex <= ((Integer) iterator.next()).intValue()) {
                break;
            }
            skippedFolders--;
        }

        if (sourceIndex < targetIndex) {
            return targetIndex + skippedFolders - 1;
        }
        return targetIndex + skippedFolders;
    }

    private boolean isAdjacent(int draggedIndex) {
        return draggedIndex + 1 == lastPosition || draggedIndex == lastPosition;
    }

    public void reset() {
        lastPosition = -1;
        updateDropTarget();
    }
}
