/*
 * Totals that the recursive walk in Analytics.countBookmarks increments in place.
 */
package unnamed;

class BookmarkCounts
{

    public int favorites;
    public int legacyBookmarks;
    public int savedPages;

    BookmarkCounts()
    {
    }
}
