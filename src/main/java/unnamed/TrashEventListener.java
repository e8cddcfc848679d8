/*
 * Otto subscriber for drag-area events, registered while the search popup is open; an event
 * carrying a search engine schedules that engine's removal through the popup.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class TrashEventListener {

    private static final boolean assertionsDisabled = !SearchPopupController.class.desiredAssertionStatus();
    final SearchPopupController owner;

    TrashEventListener(SearchPopupController searchpopupcontroller) {
        owner = searchpopupcontroller;
    }

    @Subscribe
    public void onTrashEvent(DragAreaPayload dragareaevent) {
        // Every event received is expected to be a trash-can drop.
        if (!assertionsDisabled && dragareaevent.type != DragAreaAction.TRASH_CAN)
            throw new AssertionError();
        if (dragareaevent.data instanceof SearchEngine)
            owner.scheduleRemoval((SearchEngine) dragareaevent.data);
    }
}
