/*
 * Records named millisecond timestamps for one site's load and reports them as JSON or as a short
 * status line. Each mark method stores its own key, overwriting any earlier value for that key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteTiming {
    
    private final Site site;
    private HashMap timings;

    SiteTiming(Site site)
    {
        this.site = site;
        timings = new HashMap();
    }

    public void markLoadBegin(long timeMillis)
    {
        timings.put("loadbegin", Long.valueOf(timeMillis));
    }

    public void markLoadEnd(long timeMillis)
    {
        timings.put("loadend", Long.valueOf(timeMillis));
    }

    public void markTimeout(long timeMillis)
    {
        timings.put("timeout", Long.valueOf(timeMillis));
    }

    public void markDomContentLoaded(long timeMillis)
    {
        timings.put("domcontentloadedevent", Long.valueOf(timeMillis));
    }

    public void markOnLoad(long timeMillis)
    {
        timings.put("onloadevent", Long.valueOf(timeMillis));
    }

    public JSONObject toJson()
            throws JSONException
    {
        JSONObject jobject = new JSONObject();
        jobject.put("id", site.getId());

        String s;
        // Only keys that were marked appear beside id, and HashMap iteration gives no fixed key
        // order.
        for (Iterator iterator = timings.keySet().iterator(); iterator.hasNext(); jobject.put(s, timings.get(s)))
        {
            s = (String) iterator.next();
        }

        return jobject;
    }

    @Override
    public String toString()
    {
        // The status is chosen in order: no begin mark, then load end, then timeout, then still
        // running.
        if (!timings.containsKey("loadbegin"))
        {
            return "not started";
        }
        if (timings.containsKey("loadend"))
        {
            // For example, loadbegin 1000 and loadend 1450 give "loaded in 450 ms"; an end mark
            // wins even if a timeout was also recorded.
            return (new StringBuilder()).append("loaded in ").append(((Long)timings.get("loadend")).longValue() - ((Long)timings.get("loadbegin")).longValue()).append(" ms").toString();
        }
        if (timings.containsKey("timeout"))
        {
            return (new StringBuilder()).append("timeout after ").append(((Long)timings.get("timeout")).longValue() - ((Long)timings.get("loadbegin")).longValue()).append(" ms").toString();
        } else
        {
            // Without an end or a timeout, the elapsed time is measured against the current clock.
            return (new StringBuilder()).append("running for ").append(System.currentTimeMillis() - ((Long)timings.get("loadbegin")).longValue()).append(" ms").toString();
        }
    }
}
