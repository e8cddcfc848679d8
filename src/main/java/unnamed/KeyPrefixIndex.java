/*
 * Indexes objects under the words of a string key and finds the objects whose keys match every
 * word of a query. register splits the key through KeyPathIndex and adds the object to a sorted
 * map from each word to a set of objects; unregister reverses this using the stored key. matches
 * intersects the sets for each word, letting a word match as a prefix when the policy allows it.
 * It then keeps only the objects for which KeyPathIndex.matchWords returns non-null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class KeyPrefixIndex {
    /**
     * Kept sorted by word so tailMap can scan every word that shares a prefix; removeFromPrefix
     * drops empty sets.
     */
    private final SortedMap objectsByPrefix = new TreeMap();
    /**
     * Lets unregister and matches recover the key each object was registered with.
     */
    private final Map keyByObject = new HashMap();
    private final KeyPathIndex pathIndex = new KeyPathIndex();

    public void clear() {
        this.objectsByPrefix.clear();
        this.keyByObject.clear();
    }

    private void addToPrefix(String prefix, Object object) {
        Set set = (Set) this.objectsByPrefix.get(prefix);
        if (set == null) {
            set = new HashSet();
            this.objectsByPrefix.put(prefix, set);
        }
        set.add(object);
    }

    private void removeFromPrefix(String prefix, Object object) {
        Set set = (Set) this.objectsByPrefix.get(prefix);
        if (set != null) {
            set.remove(object);
            if (set.isEmpty()) {
                this.objectsByPrefix.remove(prefix);
            }
        }
    }

    /**
     * Returns null when no word sorts at or after the prefix. Otherwise, if the policy allows
     * prefixes, it returns the union of the sets for every word that starts with the prefix; if
     * not, it returns the set stored under exactly that word, or null.
     */
    private Set collectMatches(String prefix, PrefixMatchPolicy matcher) {
        Set set;
        SortedMap tailMap = this.objectsByPrefix.tailMap(prefix);
        if (tailMap.isEmpty()) {
            return null;
        }
        if (matcher.matches(prefix)) {
            HashSet hashSet = new HashSet();
            for (Map.Entry entry : (Set<Map.Entry>) tailMap.entrySet()) {
                // tailMap runs to the end of the map, so every later key is tested; for example,
                // prefix "ca" picks up "car" and "cat" but skips "dog".
                if (((String) entry.getKey()).startsWith(prefix)) {
                    hashSet.addAll((Collection) entry.getValue());
                }
            }
            set = hashSet;
        } else {
            // The exact branch returns the live set held in the map; intersectMatches only reads
            // it, through addAll and retainAll.
            set = !((String) tailMap.firstKey()).equals(prefix) ? null : (Set) tailMap.get(prefix);
        }
        return set;
    }

    /**
     * An empty or null key yields no words, so its object sits in no prefix set and can never
     * match.
     */
    private List splitKeyPath(String key) {
        return TextUtils.isEmpty(key) ? new ArrayList() : this.pathIndex.splitWords(key);
    }

    public void register(String key, Object object) {
        List splitKeyPath = splitKeyPath(key);
        this.keyByObject.put(object, key);
        for (String str : (List<String>) splitKeyPath) {
            addToPrefix(str, object);
        }
    }

    /**
     * An object that was never registered gets a null key, which splits into no words, so only the
     * map removal happens.
     */
    public void unregister(Object object) {
        List splitKeyPath = splitKeyPath((String) this.keyByObject.get(object));
        this.keyByObject.remove(object);
        for (String str : (List<String>) splitKeyPath) {
            removeFromPrefix(str, object);
        }
    }

    /**
     * With allWords set, the word policy decides for each word. Otherwise only the last word may
     * match as a prefix and earlier words must match exactly; for example, ["new","yo"] needs the
     * word "new" and any word starting with "yo". A word with no sorted successor empties the
     * result at once, and an empty path returns an empty set.
     */
    private Set intersectMatches(List path, boolean allWords) {
        Set set;
        Set collectMatches;
        HashSet hashSet = new HashSet();
        boolean first = true;
        int i = 0;
        while (true) {
            if (i >= path.size()) {
                set = hashSet;
                break;
            }
            String str = (String) path.get(i);
            if (allWords) {
                collectMatches = collectMatches(str, new WordKeyMatcher(this));
            } else if (i == path.size() - 1) {
                collectMatches = collectMatches(str, new TrueKeyMatcher(this));
            } else {
                collectMatches = collectMatches(str, new FalseKeyMatcher(this));
            }
            if (collectMatches == null) {
                set = new HashSet();
                break;
            }
            // The first word seeds the result; each later word narrows it by intersection.
            if (first) {
                hashSet.addAll(collectMatches);
                first = false;
            } else {
                hashSet.retainAll(collectMatches);
            }
            i++;
        }
        return set;
    }

    /**
     * Candidates come from the index under the word policy; matchWords, run on each candidate's
     * stored key and the split query, then confirms it, and any candidate it returns null for is
     * dropped.
     */
    public List matches(String key) {
        Set intersectMatches = intersectMatches(splitKeyPath(key), true);
        List queryWords = this.pathIndex.splitQuery(key);
        ArrayList arrayList = new ArrayList();
        for (Object obj : intersectMatches) {
            boolean registered = false;
            if (this.keyByObject.containsKey(obj)) {
                registered = true;
            }
            assert registered;
            List matchedWords = this.pathIndex.matchWords((String) this.keyByObject.get(obj), queryWords);
            if (matchedWords != null) {
                arrayList.add(new KeyMatch(obj, matchedWords));
            }
        }
        return arrayList;
    }
}
