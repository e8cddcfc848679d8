/*
 * Wraps one MediaInfo taken from a SavedNavigationHistory and forwards every field except the
 * media type. That value is translated through the owning controller's getOrAssignEntryId, so
 * equal underlying values map to one stable controller entry id.
 */
package unnamed;

class NavigationEntryWrapper implements MediaInfo {

    final SavedNavigationHistory owner;
    final MediaInfo entry;

    NavigationEntryWrapper(SavedNavigationHistory owner, MediaInfo entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public boolean isPlayable() {
        return entry.isPlayable();
    }

    @Override
    public String getUrl() {
        return entry.getUrl();
    }

    @Override
    public String getTitle() {
        return entry.getTitle();
    }

    @Override
    public String getDescription() {
        return entry.getDescription();
    }

    @Override
    public byte[] getThumbnail() {
        return entry.getThumbnail();
    }

    @Override
    public int getMediaType() {
        return owner.owner.getOrAssignEntryId(entry.getMediaType());
    }
}
