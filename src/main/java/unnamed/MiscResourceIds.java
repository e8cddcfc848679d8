/*
 * Two fixed integer resource ids held as compile-time constants.
 */
package unnamed;

public final class MiscResourceIds {
    public static final int default_search = 2131165184;
    public static final int file_paths = 2131165185;
}
