/*
 * Each code names a storage subdirectory: DataFiles uses it as the directory name, so BOOKMARKS
 * resolves to the folder "2".
 */
package unnamed;

/**
 * Enumeration of types of storage.
 */
public enum StorageType {

    CRITICAL(0),

    SETTINGS(1),

    BOOKMARKS(2),

    FEEDS(3),

    HISTORY(4),

    RESOURCES(5),

    SPEED_DIAL(6),

    LOG(7),

    SEARCH_ENGINES(8),

    ENTERED_URLS(9),

    EXTENSIONS(10),

    SAVED_PAGES(11),

    WAND(12),

    LINK(13),

    STATE(14),

    DOWNLOADS(15),

    GENERAL(16),

    FAVORITES(17),

    TOPURL(18);

    /**
     * Changing a code changes where files of that type are looked up.
     */
    private final int code;

    StorageType(int code) {
        this.code = code;
    }

    int getCode() {
        return code;
    }

}
