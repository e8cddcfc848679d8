/*
 * End listener for a reorder. After all shifted rows finish, it moves the dragged item's entry to
 * the precomputed model index through the bookmark service.
 */
package unnamed;

import java.util.List;

class MoveAnimationEnd implements AnimationsEndListener {

    final BookmarkDragListener owner;
    final BookmarkListItem item;
    final int index;

    MoveAnimationEnd(BookmarkDragListener listener, BookmarkListItem droppedItem, int index) {
        this.owner = listener;
        this.item = droppedItem;
        this.index = index;
    }

    @Override
    public void onAnimationsEnd(List list) {
        owner.model.moveToIndex(item.item, index);
    }
}
