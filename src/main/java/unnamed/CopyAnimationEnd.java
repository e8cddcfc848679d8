/*
 * End listener for a drop onto a folder. Once the fade finishes, it moves the dropped item's
 * underlying entry into the target folder through the bookmark service.
 */
package unnamed;

import java.util.List;

class CopyAnimationEnd implements AnimationsEndListener {

    final BookmarkDragListener owner;
    final BookmarkListItem item;
    final BookmarkFolder target;

    CopyAnimationEnd(BookmarkDragListener listener, BookmarkListItem droppedItem, BookmarkFolder target) {
        this.owner = listener;
        this.item = droppedItem;
        this.target = target;
    }

    @Override
    public void onAnimationsEnd(List list) {
        owner.model.moveItem(item.item, target);
    }
}
