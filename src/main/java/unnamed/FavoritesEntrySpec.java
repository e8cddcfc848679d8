/*
 * Describes whether an entry is present and, if so, its entry type; only empty sets present to
 * false, and it leaves the type null.
 */
package unnamed;

public class FavoritesEntrySpec {

    public final boolean present;
    public final FavoritesEntryType entryType;

    private FavoritesEntrySpec(boolean present, FavoritesEntryType entryType) {
        this.present = present;
        this.entryType = entryType;
    }

    /**
     * includeEditable picks FAVORITE, whose buttons include the pen, over FAVORITE_NO_EDIT, which
     * offers only the trash can.
     */
    public static FavoritesEntrySpec favoriteOf(boolean includeEditable) {
        return ofType(includeEditable
                ? FavoritesEntryType.FAVORITE
                : FavoritesEntryType.FAVORITE_NO_EDIT);
    }

    public static FavoritesEntrySpec searchEngine() {
        return ofType(FavoritesEntryType.SEARCH_ENGINE);
    }

    public static FavoritesEntrySpec ofType(FavoritesEntryType type) {
        return new FavoritesEntrySpec(true, type);
    }

    public static FavoritesEntrySpec empty() {
        return new FavoritesEntrySpec(false, null);
    }

}
