/*
 * Subscribes to the event bus while FavoritesPage's view exists, turning drag area actions into
 * page calls and refreshing the page when sync completes.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class FavoritesEventHandler {
    final FavoritesPage page;

    FavoritesEventHandler(FavoritesPage page) {
        this.page = page;
    }

    /**
     * This reads the assertion status of FavoritesPage, not of this class.
     */
    private static final boolean assertionsOff = !FavoritesPage.class.desiredAssertionStatus();

    @Subscribe
    public void onItemAction(DragAreaPayload event) {
        // The trash token comes from the page's long-press drag. It must arrive as a trash can
        // action, and it only pauses the banner rotation.
        if (event.data == this.page.trashToken) {
            if (!assertionsOff && event.type != DragAreaAction.TRASH_CAN) {
                throw new AssertionError();
            }
            if (this.page.itemActionListener != null) {
                this.page.itemActionListener.pauseRotation();
            }
        } else if (event.data instanceof GridItem) {
            // For a grid item, pen opens the editor and trash removes the item. Any other action
            // type is ignored.
            switch (event.type) {
                case PEN:
                    this.page.openItem(event.data);
                    break;
                case TRASH_CAN:
                    this.page.removeItem(event.data);
                    break;
            }
        }
    }

    @Subscribe
    public void onSyncComplete(SyncCompleteEvent event) {
        this.page.refreshItems();
    }
}
