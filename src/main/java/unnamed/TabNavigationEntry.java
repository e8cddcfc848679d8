/*
 * Navigation entry holding a title and a numeric id taken from the delegate's static counter.
 * getMediaType reports the id.
 */
package unnamed;

/**
 * getMediaType returns the entry id drawn from TabNavigationDelegate.nextEntryId.
 */
class TabNavigationEntry extends SimpleMediaInfo {
    private final int id;
    final TabNavigationDelegate owner;

    TabNavigationEntry(TabNavigationDelegate owner, String title) {
        super(title);
        this.owner = owner;
        // Each entry takes the next id from the shared counter.
        this.id = TabNavigationDelegate.nextEntryId + 1;
        TabNavigationDelegate.nextEntryId = this.id;
    }

    @Override
    public int getMediaType() {
        return this.id;
    }
}
