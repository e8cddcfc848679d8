/*
 * Parses the benchmark definition JSON into settings that the benchmark states read. The
 * constructor fills in defaults first, so any optional key that is absent keeps its default: no
 * exit after the run, cache clearing per run, off-road off, no progress URL, three repeats and a
 * site timeout of 300. Every invalid value surfaces as a JSONException, which callers treat as a
 * bad definition.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class BenchmarkConfig {
    private CacheClearMode cacheClearMode;
    private boolean exitAfterRun;
    private String id;
    private boolean offRoad;
    private URL postProgressUrl;
    private int repeatCount;
    private ArrayList saveLocations;
    private ArrayList sites;
    private int siteTimeout;

    public BenchmarkConfig(String configJson)
            throws JSONException
    {
        exitAfterRun = false;
        cacheClearMode = CacheClearMode.RUN;
        offRoad = false;
        postProgressUrl = null;
        repeatCount = 3;
        siteTimeout = 300;
        // The top-level value must be a JSON object; any other type fails the cast with
        // ClassCastException rather than JSONException.
        parse((JSONObject) new JSONTokener(configJson).nextValue());
    }

    private void parse(JSONObject jobject)
            throws JSONException
    {
        int i = 0;
        exitAfterRun = jobject.optBoolean("exit", exitAfterRun);
        // id and the sites and saveto arrays are required; getString and getJSONArray throw when a
        // key is missing.
        id = jobject.getString("id");
        if (id.length() < 1)
        {
            throw new JSONException("Invalid ID!");
        }
        // optString yields an empty string for a missing key, so an empty value also keeps the
        // default mode; CacheClearMode.parse ignores letter case.
        String s = jobject.optString("cacheclear");
        if (s.length() > 0)
        {
            try
            {
                cacheClearMode = CacheClearMode.parse(s);
            }
            catch (IllegalArgumentException illegalargumentexception)
            {
                throw new JSONException((new StringBuilder()).append("Accepted values for \"cacheclear\" are ").append(Arrays.toString(CacheClearMode.values())).toString());
            }
        }
        offRoad = jobject.optBoolean("offroad", offRoad);
        s = jobject.optString("postprogressto");
        if (s.length() > 0)
        {
            try
            {
                postProgressUrl = new URL(s);
                // This JSONException is not a MalformedURLException, so it escapes the catch below
                // unchanged.
                if (!postProgressUrl.getProtocol().equals("http") && !postProgressUrl.getProtocol().equals("https"))
                {
                    throw new JSONException("postprogressto protocol must be http[s]");
                }
            }
            catch (MalformedURLException malformedurlexception)
            {
                throw new JSONException(malformedurlexception.getMessage());
            }
        }
        repeatCount = jobject.optInt("repeat", repeatCount);
        // Zero or negative repeat counts are rejected, while siteTimeout gets no range check.
        if (repeatCount < 1)
        {
            throw new JSONException("Repeat at least once!");
        }
        siteTimeout = jobject.optInt("sitetimeout", siteTimeout);
        // Each site URL is built by plain concatenation of this prefix and the entry's url, so
        // prefix P and url x yield Px. The site id defaults to the unprefixed url.
        String s1 = jobject.optString("siteprefix", "");
        JSONArray jarray = jobject.getJSONArray("sites");
        sites = new ArrayList(jarray.length());
        for (int j = 0; j < jarray.length(); j++)
        {
            JSONObject jobject1 = jarray.getJSONObject(j);
            String s2 = jobject1.getString("url");
            String s3 = jobject1.optString("id", s2);
            try
            {
                sites.add(new Site(s3, new URL((new StringBuilder()).append(s1).append(s2).toString())));
            }
            catch (MalformedURLException malformedurlexception1)
            {
                throw new JSONException(malformedurlexception1.getMessage());
            }
        }

        jarray = jobject.getJSONArray("saveto");
        saveLocations = new ArrayList(jarray.length());
        // Entries go through UrlIo.toUrl, and a single malformed one aborts the whole parse.
        for (int k = i; k < jarray.length(); k++)
        {
            try
            {
                saveLocations.add(UrlIo.toUrl(jarray.getString(k)));
            }
            catch (MalformedURLException malformedurlexception2)
            {
                throw new JSONException(malformedurlexception2.getMessage());
            }
        }

    }

    public CacheClearMode getCacheClearMode()
    {
        return cacheClearMode;
    }

    public boolean isExitAfterRun()
    {
        return exitAfterRun;
    }

    public String getId()
    {
        return id;
    }

    public boolean isOffRoad()
    {
        return offRoad;
    }

    public URL getPostProgressUrl()
    {
        return postProgressUrl;
    }

    public int getRepeatCount()
    {
        return repeatCount;
    }

    /**
     * The getters hand out the internal lists themselves, so callers share them with this object.
     */
    public ArrayList getSaveLocations()
    {
        return saveLocations;
    }

    public int getSiteCount()
    {
        return sites.size();
    }

    public int getSiteTimeout()
    {
        return siteTimeout;
    }

    public Iterator getSiteIterator()
    {
        return sites.iterator();
    }
}
