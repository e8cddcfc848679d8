/*
 * Entry kinds, each carrying the drop actions offered for it; only FAVORITE adds PEN to TRASH_CAN.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum FavoritesEntryType {

    NEWS_BANNER(DragAreaAction.TRASH_CAN),
    FAVORITE(DragAreaAction.TRASH_CAN, DragAreaAction.PEN),
    // A favorite without an edit button
    FAVORITE_NO_EDIT(DragAreaAction.TRASH_CAN),
    SEARCH_ENGINE(DragAreaAction.TRASH_CAN);

    public final List<DragAreaAction> buttons;

    private FavoritesEntryType(DragAreaAction... buttons) {
        // Wrapped as unmodifiable so callers cannot change the button list of a shared enum
        // constant.
        this.buttons = Collections.unmodifiableList(Arrays.asList(buttons));
    }
}
