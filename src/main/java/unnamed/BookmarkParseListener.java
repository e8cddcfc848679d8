package unnamed;

/**
 * Listener for the events from the BookmarkLoader.
 */
public interface BookmarkParseListener {

    public void onTitle(String title);

    /**
     * Each onFolder is matched by one onFinished after its contents.
     */
    public void onFolder(String name, String uuid);

    public void onBookmark(String title, String uuid, String urlstring);

    public void onFinished();
}
