/*
 * Process-wide registry of search engines. initialize must be called once before getInstance
 * returns anything. The constructor hooks a SearchEngineSyncer into the native session and takes
 * its default as the current engine. Changing the current engine posts a SearchEngineChangedEvent
 * and refreshes every registered listener.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SearchEngineManager implements DefaultEngineProvider
{
    protected static SearchEngineManager instance;
    SearchEngine currentEngine;
    private SearchEngineSyncer observer;
    private final List listeners;
    protected final List engines;
    final String resourcePackage;
    protected final Resources resources;

    protected SearchEngineManager(final Resources resources) {
        this.listeners = new ArrayList();
        this.engines = new LinkedList();
        // The package name is resolved from a resource id so other resources can be looked up in
        // the same package.
        this.resourcePackage = resources.getResourcePackageName(ResourceIds.resource_package_name_retriever);
        this.resources = resources;
        this.init();
    }

    public static SearchEngineManager getInstance() {
        return SearchEngineManager.instance;
    }

    protected void init() {
        // The observer is assigned before setCurrentEngine reads it on the next line.
        NativeEngine.instance.session.setObserver(this.observer = new SearchEngineSyncer(this));
        this.setCurrentEngine(this.observer.getDefaultSearchEngine());
    }

    protected void notifyListeners() {
        final Iterator<Refreshable> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().refresh();
        }
    }

    public static void initialize(final Resources resources) {
        assert SearchEngineManager.instance == null;
        SearchEngineManager.instance = new SearchEngineManager(resources);
    }

    public void addListener(final Refreshable e) {
        // Calls refresh at once, so a new listener starts from the current state.
        this.listeners.add(e);
        e.refresh();
    }

    public void removeListener(final Refreshable o) {
        this.listeners.remove(o);
    }

    /**
     * Compares references; setting the same engine again posts nothing.
     */
    public void setCurrentEngine(final SearchEngine currentEngine) {
        if (currentEngine != this.currentEngine) {
            this.currentEngine = currentEngine;
            EventBus.post(new SearchEngineChangedEvent());
            this.notifyListeners();
        }
    }

    public boolean isAvailable() {
        return true;
    }

    public void addEngine(final String name, final String url) {
        assert !TextUtils.isEmpty(name);
        assert !TextUtils.isEmpty(url);
        NativeEngine.instance.session.insertEngine(name, null, null, url, null);
    }

    public void removeEngine(final SearchEngine searchEngine) {
        // Only accepts SearchEngineEntry instances, since it needs their native index.
        NativeEngine.instance.session.removeEngine(((SearchEngineEntry)searchEngine).engineIndex);
    }

    @Override
    public SearchEngine getDefaultEngine() {
        return this.currentEngine;
    }

    /**
     * Linear scan; returns null when no engine has the id.
     */
    public SearchEngine findEngineById(final int n) {
        for (final Object item : this.engines) {
            final SearchEngine searchEngine = (SearchEngine)item;
            if (searchEngine.getId() == n) {
                return searchEngine;
            }
        }
        return null;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List getEngines() {
        return this.engines;
    }

    public int getEngineCount() {
        return this.engines.size();
    }

    public SearchEngine getDefaultEngine2() {
        // Asks the syncer directly, unlike getDefaultEngine, which returns the cached current
        // engine.
        return this.observer.getDefaultSearchEngine();
    }

    protected SearchEngineEntry createEngine(final int n) {
        return new SearchEngineEntry(this, n);
    }

    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public SearchEngine getEngineAt(final int index) {
        SearchEngine searchEngine;
        if (index < 0 || index >= this.engines.size()) {
            searchEngine = null;
        }
        else {
            searchEngine = (SearchEngine)this.engines.get(index);
        }
        return searchEngine;
    }
}
