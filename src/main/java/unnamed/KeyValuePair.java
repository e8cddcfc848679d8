/*
 * Immutable pair of a string key and any value; the key is asserted non-null.
 */
package unnamed;

public final class KeyValuePair {
    public final String key;
    public final Object value;

    public KeyValuePair(String k, Object v) {
        assert k != null;
        key = k;
        value = v;
    }
}
