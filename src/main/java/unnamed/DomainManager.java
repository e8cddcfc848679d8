/*
 * Loads a JSON object of domain names and integer weights from a string resource into a sorted map
 * held by one shared instance, and answers prefix lookups against it. load must run before
 * findByPrefix returns anything. Parsing also keeps the entry with the highest weight as the
 * primary domain.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DomainManager {
  private static String TAG = "DomainManager";
  private static DomainManager INSTANCE = new DomainManager();
  /**
   * A raw TreeMap keyed by domain name, so keys iterate in String order, which findByPrefix
   * depends on.
   */
  private final SortedMap domains = new TreeMap();
  private DomainEntry primaryDomain;

  protected DomainManager() {
  }

  public static DomainManager getInstance() {
    return INSTANCE;
  }

  public void load(Activity activity) {
    String text = activity.getResources().getString(ResourceIds2.domains_json);
    parseDomains(text);
  }

  private void parseDomains(String text) {
    // Only the primary domain is reset here; entries already in the map stay, and a repeated key
    // is replaced by put.
    primaryDomain = null;

    try {
      JSONObject jsonobject = (new JSONObject(text)).getJSONObject("domains");
      Iterator iterator = jsonobject.keys();

      while (iterator.hasNext()) {
        String s = (String) iterator.next();
        int i = jsonobject.getInt(s);
        DomainEntry domainentry = new DomainEntry(s, i);
        // Strict less-than keeps the first entry seen on a tie, so for weights 5, 9, 9 the first 9
        // wins.
        if (primaryDomain == null || primaryDomain.getWeight() < domainentry.getWeight()) {
          primaryDomain = domainentry;
        }

        domains.put(s, domainentry);
      }

    } catch (JSONException jsonexception) {
      AppLog.error(TAG, "Failed to load domain data");
      assert (false);
    }

  }

  public List findByPrefix(String s) {
    ArrayList arraylist = new ArrayList();
    // tailMap starts at the first key not less than the prefix, so every matching key follows in
    // one run and the loop stops at the first miss; for prefix "ab" and keys "a", "ab", "abc", "b"
    // the result holds the entries for "ab" and "abc".
    Iterator iterator = domains.tailMap(s).entrySet().iterator();

    do {
      if (!iterator.hasNext()) {
        break;
      }

      Map.Entry entry = (Map.Entry) iterator.next();
      if (((String) entry.getKey()).length() < s.length() || !((String) entry.getKey()).startsWith(s)) {
        break;
      }

      arraylist.add(entry.getValue());
    } while (true);

    return arraylist;
  }


}
