/*
 * Walks the configured sites while collecting one timing result per site. next and nextSite
 * advance to the following site and reopen it for a result. addResult attaches a timing to the
 * current site and rejects a second one. toJson reports all collected timings plus any errors and
 * warnings, and next must come before addResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SiteResultIterator implements Iterator {
    
    private Site currentSite;
    private boolean hasResult;
    private final BenchmarkConfig config;
    private final ArrayList errors;
    private final ArrayList results;
    private final Iterator siteIterator;
    private final ArrayList warnings;

    @Override
    public Object next() {

        return nextSite();
    }

    SiteResultIterator(BenchmarkConfig config) {
        this.config = config;
        errors = new ArrayList();
        results = new ArrayList();
        // Each instance gets its own iterator over the config's sites, so separate instances walk
        // them independently.
        siteIterator = this.config.getSiteIterator();
        warnings = new ArrayList();
    }

    @Override
    public boolean hasNext() {

        return siteIterator.hasNext();
    }

    public Site nextSite() {
        currentSite = (Site) siteIterator.next();
        hasResult = false;
        return currentSite;
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    public void addResult(SiteTiming timing)
    {
        // Before the first next there is no current site, so adding a result then throws
        // IllegalStateException.
        if (currentSite == null)
        {
            throw new IllegalStateException();
        }
        if (hasResult)
        {
            throw new IllegalArgumentException("Result already exists for current site!");
        } else
        {
            results.add(timing);
            hasResult = true;
            return;
        }
    }

    public JSONObject toJson()
            throws JSONException
    {
        JSONObject jobject = new JSONObject();
        JSONArray jarray = new JSONArray();
        SiteTiming sitetiming;
        // Timings appear under "sites" in the order they were added, one for each site that
        // received a result.
        for (Iterator iterator =  results.iterator(); iterator.hasNext(); jarray.put(sitetiming.toJson()))
        {
            sitetiming = (SiteTiming) iterator.next();
        }

        jobject.put("sites", jarray);
        // The errors and warnings keys are written only when their lists are non-empty.
        if (!errors.isEmpty())
        {
            JSONArray jarray1 = new JSONArray();
            String s;
            for (Iterator iterator1 = errors.iterator(); iterator1.hasNext(); jarray1.put(s))
            {
                s = (String) iterator1.next();
            }

            jobject.put("errors", jarray1);
        }
        if (!warnings.isEmpty())
        {
            JSONArray jarray2 = new JSONArray();

            String as;
            for (Iterator iterator2 = warnings.iterator(); iterator2.hasNext(); jarray2.put(as))
            {
                as = (String) iterator2.next();
            }
            jobject.put("warnings", jarray2);
        }

        return jobject;
    }
}
