/*
 * Holder for one String value that is set once at construction and may be null.
 */
package unnamed;

public class StringHolder {

    public final String value;

    public StringHolder(String val) {
        value = val;
    }
}
