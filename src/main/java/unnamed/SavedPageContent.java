package unnamed;

/**
 * Common view of a saved page. Implemented by SavedPageItem and carried by SavedPageEvent.
 */
public interface SavedPageContent {
    EngineType notifyStateChanged();
    String getUrl();
    void requestThumbnail();
    String getFilePath();
    String getFileUrl();
}
