/*
 * Folder node in a navigable tree: its children, its parent, a root flag, and whether it can be
 * selected and confirmed.
 */
package unnamed;

import java.util.List;

public interface FolderEntry extends BrowsableItem {

    public abstract List getChildren();

    public abstract FolderEntry getParent();

    public abstract boolean isRoot();

    public abstract boolean isSelectable();

    public abstract boolean isConfirmable();
}
