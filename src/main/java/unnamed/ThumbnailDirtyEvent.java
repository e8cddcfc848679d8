/*
 * Tab event with an immutable skipDirty flag, set at construction.
 */
package unnamed;

/**
 * The tab's thumbnail is out of date, unless skipDirty is set.
 */
public class ThumbnailDirtyEvent extends TabEvent {
    public final boolean skipDirty;

    public ThumbnailDirtyEvent(TabInterface tab, boolean skipDirty) {
        super(tab);
        this.skipDirty = skipDirty;
    }
}
