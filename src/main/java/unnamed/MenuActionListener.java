/*
 * Receives the action chosen from a context menu together with the target it applies to.
 */
package unnamed;

public interface MenuActionListener
{
    void onAction(ContextMenuAction action, MenuTarget target);
}
