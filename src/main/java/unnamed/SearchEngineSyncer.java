/*
 * Keeps SearchEngineManager's ordered engine list and current engine in step with callbacks from
 * the native search engine store. Callbacks identify engines by unique id, found by a linear scan
 * of manager.engines, and notify the manager's listeners after changing the list or the current
 * engine. When the current engine is removed or turns deletable, the native default engine takes
 * its place. onLoadDefaults feeds the predefined providers from XML, with PNG-encoded icons, into
 * the native session.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParserException;

/**
 * <h1>Synchronization of SearchEngineManager's data.</h1>
 */
public class SearchEngineSyncer extends BridgeStubAc {

    private static final boolean assertionsDisabled = !SearchEngineManager.class.desiredAssertionStatus();

    final SearchEngineManager manager;

    protected SearchEngineSyncer(SearchEngineManager searchmanager) {
        manager = searchmanager;
    }

    @Override
    public void onLoadDefaults() {
        // Registers every predefined provider of the default_search XML, icon included, with the native side.
        Resources resources = this.manager.resources;
        XmlResourceParser xmlresourceparser;
        xmlresourceparser = resources.getXml(MiscResourceIds.default_search);
        ByteArrayOutputStream bytearrayoutputstream;
        bytearrayoutputstream = new ByteArrayOutputStream();
        try {
            // These checks require the document start (event 0) followed by a search root start
            // tag (event 2), or they throw and loading stops.
            xmlresourceparser.next();
            xmlresourceparser.require(0, null, null);
            xmlresourceparser.next();
            xmlresourceparser.require(2, null, "search");
            // Loops until END_DOCUMENT (1); every start tag inside the root is parsed as a
            // provider.
            while (xmlresourceparser.next() != 1) {
                if (xmlresourceparser.getEventType() == 2) {
                    SearchEngineParser searchengineparser = SearchEngineParser.parse(xmlresourceparser, resources, manager.resourcePackage);
                    Bitmap bitmap = BitmapFactory.decodeResource(resources, searchengineparser.iconResId);
                    // PNG is lossless, so the quality argument has no effect.
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 80, bytearrayoutputstream);
                    NativeEngine.instance.session.addSearchEngine(searchengineparser.id, searchengineparser.url, searchengineparser.suggestUrl, searchengineparser.isDefault, searchengineparser.isProtected, searchengineparser.name, bytearrayoutputstream.toByteArray());
                    // The stream is shared across providers; resetting it keeps each icon's bytes
                    // separate.
                    bytearrayoutputstream.reset();
                }
            }
        } catch (XmlPullParserException xmlpullparserexception) {
            return;
        } catch (IOException ioexception) {
            return;
        } finally {
            try {
                bytearrayoutputstream.close();
            } catch (IOException ioexception) {
            }
            xmlresourceparser.close();
        }
    }

    @Override
    public void onEngineRenamed(String s, int i) {

    }

    /**
     * i is the new engine's id and j the id of the engine it follows. A j below zero, or one not
     * in the list, inserts at the front, since -1 + 1 is 0. An id already present is ignored.
     */
    @Override
    public void onEngineAdded(int i, int j) {
        if (findEngineByUniqueId(i) == null) {
            SearchEngineEntry searchengineentry = manager.createEngine(i);
            manager.engines.add(j >= 0 ? findIndexByUniqueId(j) + 1 : 0, searchengineentry);
            manager.notifyListeners();
        }
    }

    @Override
    public void onEngineRemoved(int i, int j, int k) {
        int l = findIndexByUniqueId(i);
        if (l >= 0) {
            SearchEngineEntry searchengineentry = (SearchEngineEntry) manager.engines.remove(l);
            searchengineentry.markHidden();
            if (manager.currentEngine == searchengineentry) {
                // The entry is already out of the list, so this lookup cannot return it; the
                // native default becomes current.
                SearchEngine searchengine = getDefaultSearchEngine();
                if (!assertionsDisabled && searchengineentry == searchengine) {
                    throw new AssertionError();
                }
                manager.setCurrentEngine(searchengine);
            }
            manager.notifyListeners();
        }
    }

    @Override
    public void onEngineMoved(int i, int j, int k) {
        int l = findIndexByUniqueId(i);
        if (l >= 0) {
            SearchEngine searchengine = (SearchEngine) manager.engines.remove(l);
            // The target index is looked up after removal, so the engine lands just before engine
            // k, and a k below zero appends it. Example: moving A before C in A, B, C gives B, A,
            // C.
            if (k >= 0) {
                int i1 = findIndexByUniqueId(k);
                manager.engines.add(i1, searchengine);
            } else {
                manager.engines.add(searchengine);
            }
            manager.notifyListeners();
        }
    }

    @Override
    public void onEngineChanged(int i) {
        SearchEngine searchengine = findEngineByUniqueId(i);
        if (searchengine != null) {
            // A current engine that became deletable is swapped for the native default.
            if (searchengine == manager.currentEngine && searchengine.isDeletable()) {
                SearchEngine searchengine1 = getDefaultSearchEngine();
                if (!assertionsDisabled && searchengine == searchengine1) {
                    throw new AssertionError();
                }
                manager.setCurrentEngine(searchengine1);
            }
            manager.notifyListeners();
        }
    }

    @Override
    public void onDefaultEngineChanged(int i, int j) {
        // i is the old default id and j the new one. The current engine follows the default only
        // when none is set or it was the old default, so a user's other choice is kept.
        if (manager.currentEngine == null || ((SearchEngineEntry)manager.currentEngine).engineIndex == i) {
            SearchEngine searchengine = findEngineByUniqueId(j);
            manager.setCurrentEngine(searchengine);
            manager.notifyListeners();
        }
    }

    @Override
    public void onQueryUrlSet(String s, int i, String s1, int j) {
        SearchEngineEntry searchengineentry = findEngineByUniqueId(i);
        searchengineentry.pendingQuery = s;
    }

    @Override
    public void onQueryFormSet(String s, String s1, String s2, int i, String s3, int j) {
        SearchEngineEntry searchengineentry = findEngineByUniqueId(i);
        // A form URL with its own '?' or '#' is stored as is; otherwise the query part is
        // appended, so "a/find" with "q=x" becomes "a/find?q=x".
        if (s.contains("?") || s.contains("#"))
            searchengineentry.pendingQuery = s;
        else
            searchengineentry.pendingQuery = (new StringBuilder()).append(s).append("?").append(s1).toString();
    }

    @Override
    public void onUpdateStarted() {
    }

    @Override
    public void onUpdateFinished() {
    }

    /**
     * Returns the position in manager.engines whose engineIndex equals the id, or -1 when none
     * does.
     */
    private int findIndexByUniqueId(int i) {
        int j = 0;
        Iterator iterator = manager.engines.iterator();
        SearchEngine searchengine;
        do {
            if (!iterator.hasNext()) {
                break;
            }
            searchengine = (SearchEngine) iterator.next();
            if (((SearchEngineEntry) searchengine).engineIndex != i) {
                ++j;
                continue;
            }
            return j;
        } while (true);
        return -1;
    }

    private SearchEngineEntry findEngineByUniqueId(int i) {
        int j = findIndexByUniqueId(i);
        return j >= 0 ? (SearchEngineEntry) manager.engines.get(j) : null;
    }

    /**
     * Resolves the native session's default id against the current list, so the result is null
     * when that engine is not in the list.
     */
    public SearchEngine getDefaultSearchEngine() {
        return findEngineByUniqueId(NativeEngine.instance.session.getDefaultEngineId());
    }
}
