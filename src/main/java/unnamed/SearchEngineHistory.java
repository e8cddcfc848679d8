/*
 * Keeps a process-wide list of recent search engines mirrored from the native session. register
 * attaches an observer and loads the list, each change notification rebuilds it, and persist asks
 * the session to save.
 */
package unnamed;

import java.util.LinkedList;

public class SearchEngineHistory {


    private static SearchEngineHistory sInstance = new SearchEngineHistory();

    private final int maxSize = 20;

    private final LinkedList recentEngines;
    private final HistoryObserver observer;

    protected SearchEngineHistory() {
        recentEngines = new LinkedList();
        observer = new HistoryObserver(this);
    }

    public static SearchEngineHistory getInstance() {
        return sInstance;
    }

    public void register() {
        NativeEngine.instance.session.addObserver(observer);
        reload();
    }

    final void reload() {
        recentEngines.clear();
        int ai[] = NativeEngine.instance.session.getRecentEngineIds();
        // Walks the id array backwards, so ids [3, 7, 9] give the list order 9, 7, 3.
        for (int i = ai.length - 1; i >= 0; i--)
            recentEngines.add(SearchEngineManager.getInstance().findEngineById(ai[i]));
    }

    public void persist() {
        NativeEngine.instance.session.save();
    }
}
