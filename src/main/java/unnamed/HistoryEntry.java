/*
 * Points at one entry by its index in the engine's session, reading title and URL from the session
 * on every call instead of storing them.
 */
package unnamed;

public class HistoryEntry {

    private NativeEngine store;
    private int index;

    private int groupIndex;

    public HistoryEntry(NativeEngine store, int index, int groupIndex) {
        this.store = store;
        this.index = index;
        this.groupIndex = groupIndex;
    }

    public int getIndex() {
        return index;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public String getTitle() {
        String title = store.session.getTitle(index);
        // A missing title comes back as an empty string, so callers never get null.
        return title == null? "": title;
    }

    public String getUrl() {
        return store.session.getUrl(index);
    }

}
