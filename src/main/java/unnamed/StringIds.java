/*
 * Holds two string identifiers, one literal and one set at class initialization.
 */
package unnamed;

public final class StringIds {
    public static final int eula;
    public static final int saved_pages = 2131230721;

    static {
        eula = 2131230720;
    }
}
