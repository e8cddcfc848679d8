package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keeps a searchable index of the browser history.
 */
public class HistoryManager {

    /**
     * Created eagerly; its constructor subscribes a bus listener.
     */
    private static HistoryManager instance = new HistoryManager();
    private NativeEngine store;
    private HistoryListener listener;

    final Map entriesById;
    private final SortedMap otherWordIndex;
    private final SortedMap firstWordIndex;
    private final KeyPrefixIndex prefixTree;

    static HistoryEntry callRemoveEntry(HistoryManager manager, int entryId, String key) {
        return manager.removeEntry(entryId, key);
    }

    static void callMoveEntry(HistoryManager manager, int entryId) {
        manager.moveEntry(entryId);
    }

    static void callAddEntry(HistoryManager manager, int entryId, int groupId, boolean notify) {
        manager.addEntry(entryId, groupId, notify);
    }

    static void callUnindexEntry(HistoryManager manager, HistoryEntry entry) {
        manager.unindexEntry(entry);
    }

    protected HistoryManager() {
        otherWordIndex = new TreeMap();
        firstWordIndex = new TreeMap();
        entriesById = new HashMap();
        prefixTree = new KeyPrefixIndex();
        // Each instance subscribes its own listener to the main channel.
        EventBus.subscribe(new HistoryBusListener(this), EventChannel.Main);
    }

    /**
     * Set the engine where we get the history.
     */
    public void attach(NativeEngine store) {
        this.store = store;
        this.listener = new HistoryListener(this);
        // The observer is added before the existing ids are loaded.
        store.session.addObserver(listener);

        int[] entryIds = store.session.getEntryIds();
        for (int i = 0; i < entryIds.length; i++) {
            // Existing entries get group ids in reverse order and post no events. Example: three
            // ids get 2, 1 and 0.
            addEntry(entryIds[i], entryIds.length -1 -i, false);
        }
    }

    /**
     * Add the entry to the beginning of the history list..
     */
    private void addEntry(int entryId, int groupId, boolean notify) {
        HistoryEntry entry = new HistoryEntry(store, entryId, groupId);
        final String key = entry.getUrl();
        // An entry with the same id replaces the earlier one in the map.
        entriesById.put(entryId, entry);
        indexEntry(entry);
        final String title = entry.getTitle(); // for prefix tree.
        // Entries without a title are not put in the prefix tree.
        if (!TextUtils.isEmpty(title)) {
            prefixTree.register(title, entry);
        }
        if (notify) {
            EventBus.post(new HistoryChangeEvent(ChangeType.ADD, entryId, key, entry));
        }
    }

    /**
     * Add indexes by what history list can search.
     */
    private void indexEntry(HistoryEntry entry) {
        String[] path = UrlUtils.splitPath(entry.getUrl());
        // The host is indexed as a first word; path elements from index 1 on go into
        // otherWordIndex, and element 0 is not indexed as a word.
        if (path.length >= 1) {
            String host = UrlUtils.getHost2(entry.getUrl());
            if (!TextUtils.isEmpty(host)) {
                addToIndex(host, entry, firstWordIndex);
            }
        }
        for (int i = 1; i < path.length; i++) {
            if (!TextUtils.isEmpty(path[i])) {
                addToIndex(path[i], entry, otherWordIndex);
            }
        }
    }

    private void addToIndex(String key, HistoryEntry entry, SortedMap index) {
        assert key != null;
        Set entries = (Set) index.get(key);
        if (entries == null) {
            entries = new HashSet();
            index.put(key, entries);
        }
        // Sets hold each entry once, so indexing twice adds nothing.
        entries.add(entry);
    }

    private HistoryEntry removeEntry(int entryId, String key) {
        HistoryEntry entry = (HistoryEntry) entriesById.remove(entryId);
        if (entry != null) {
            prefixTree.unregister(entry);
        }
        // The word indexes are not touched here; unindexEntry handles them.
        EventBus.post(new HistoryChangeEvent(ChangeType.REMOVE, entryId, key, null));
        return entry;
    }

    /**
     * For each url extracts necessary words that later will be removed from index map.
     */
    private void unindexEntry(HistoryEntry entry) {
        // Must produce the same keys as indexEntry, so it relies on the URL being unchanged since
        // indexing.
        String[] path = UrlUtils.splitPath(entry.getUrl());
        if (path.length >= 1) {
            String host = UrlUtils.getHost2(entry.getUrl());
            if (!TextUtils.isEmpty(host)) {
                removeFromIndex(host, entry, firstWordIndex);
            }
        }
        for (int i = 1; i < path.length; i++) {
            if (!TextUtils.isEmpty(path[i]))
                removeFromIndex(path[i], entry, otherWordIndex);
        }
    }

    /**
     * Remove history entry for full search.
     */
    private void removeFromIndex(String key, HistoryEntry entry, SortedMap index) {
        assert key != null;
        Set entries = (Set) index.get(key);
        if (entries != null) {
            entries.remove(entry);
            // Empty sets are dropped so searches skip words no entry has.
            if (entries.isEmpty()) {
                index.remove(key);
            }
        }
    }
    /**
     * Remove item from list of histories and after add it again to move-it to the
     * top of the list.
     * @param entryId Id of the entry.
     */
    private void moveEntry(int entryId) {
        // The URL is read before the entry is removed so the REMOVE event carries it.
        String url = store.session.getUrl(entryId);
        HistoryEntry entry = removeEntry(entryId, url);
        if (entry != null) {
            prefixTree.unregister(entry);
            unindexEntry(entry);
            // Re-adding keeps the index and group and posts an ADD, which puts the entry at the
            // top.
            addEntry(entry.getIndex(), entry.getGroupIndex(), true /* notify */);
        }
    }

    public static HistoryManager getInstance() {
        return instance;
    }

    void submitEntry(String previousUrl, String url, String title) {
        NativeEngine.instance.session.addVisit(previousUrl, url, title);
    }

    /**
     * Clear the history list.
     *
     * @param context the context.
     */
    public void reset(Context context) {
        // The listener is detached around clear so clearing raises no callbacks here; the indexes
        // are emptied directly.
        store.session.removeObserver(listener);
        store.session.clear();
        store.session.addObserver(listener);
        otherWordIndex.clear();
        firstWordIndex.clear();
        entriesById.clear();
        prefixTree.clear();
        RecentlyClosedTabs.clear(context);
        EventBus.post(new ClearVisitedUrlsEvent());
    }

    /**
     * Remove item by its id.
     * @param id Id of the entry.
     */
    public void removeById(int id) {
        // Local indexes change only through the session's listener callbacks.
        store.session.removeEntry(id);
    }

    /**
     * @return The prefix index of the entry titles.
     */
    public KeyPrefixIndex getPrefixTree() {
        return prefixTree;
    }

    /**
     * Search in the URL history list.
     * @param input The user input.
     * @return The entries whose indexed words contain the input.
     */
    public List search(String input) {
        String key = UrlUtils.stripScheme(input);
        // Inputs under three characters after the scheme is stripped search hosts only.
        if (key.length() < 3) {
            return searchIndex(key, this.firstWordIndex);
        }
        Set result = new HashSet();
        result.addAll(searchIndex(key, this.firstWordIndex));
        result.addAll(searchIndex(key, this.otherWordIndex));

        // Entries matched by both indexes appear once; the order is undefined.
        return new ArrayList(result);
    }

    /**
     * Iterate throw sorted entries from this input.
     * @param key The string that has to be used for search.
     * @param index The index either for otherWords or firstWords.
     * @return The entries whose words contain the key.
     */
    private List searchIndex(String key, SortedMap index) {
        // All keys are scanned, and any of them containing the input matches. Example: for "ex",
        // "example", "text" and "apex" all match.
        SortedMap matches = index;
        Set urls = new HashSet();
        for (Iterator it = matches.entrySet().iterator(); it.hasNext();) {
            Entry e = (Entry) it.next();
            if (((String) e.getKey()).length() >= key.length() && ((String) e.getKey()).contains(key)) {
                urls.addAll((Collection) e.getValue());
            }
        }
        List result = new ArrayList();
        result.addAll(urls);
        return result;
    }

    /**
     * Call visitor for each entry in the history.
     */
    public void forEachEntry(EntryVisitor visitor) {
        assert visitor != null;
        // HashMap values, so the visiting order is undefined.
        for (HistoryEntry entry : (Collection<HistoryEntry>) entriesById.values()) {
            visitor.visit(entry);
        }
    }
}
