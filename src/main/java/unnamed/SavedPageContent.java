/*
 * Interface for a saved page, giving its engine type, its URL, its file as a path or file URL, and
 * a way to remove it.
 */
package unnamed;

public interface SavedPageContent {
    EngineType getEngineType();
    String getUrl();
    void remove();
    String getFilePath();
    String getFileUrl();
}
