/*
 * Read-only view of a listed item: its name, its path, and its folder and special flags.
 */
package unnamed;

public interface BrowsableItem {

    public abstract boolean isFolder();

    public abstract String getName();

    public abstract boolean isSpecial();

    public abstract String getPath();
}
