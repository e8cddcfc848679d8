/*
 * Folder choice callback: canSelect filters which rows are enabled, and onSelect receives the
 * chosen folder.
 */
package unnamed;

public interface FolderSelectionListener {

    public abstract void onSelect(Object obj);

    public abstract boolean canSelect(Object obj);
}
