/*
 * The actions a context menu entry can carry and that listeners receive.
 */
package unnamed;

public enum ContextMenuAction
{
    COPY, CUT, GO_TO_ADDRESS, OPEN_IMAGE, OPEN_IN_NEW_TAB, OPEN_IN_PRIVATE_TAB,
    COPY_LINK, PASTE, SAVE_LINK, SAVE_URL, SEARCH, SELECT_TEXT, ADD_SEARCH_ENGINE;
}
