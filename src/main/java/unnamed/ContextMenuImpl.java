/*
 * Adds nothing to BaseContextMenu; it only passes the listener to the base constructor.
 */
package unnamed;

/**
 * The context menu of an OBML tab: the base items only.
 */
class ContextMenuImpl extends BaseContextMenu {
    ContextMenuImpl(MenuActionListener listener) {
        super(listener);
    }
}
