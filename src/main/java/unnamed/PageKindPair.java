/*
 * Holds two PageKind references in final fields; the constructor does not check for null.
 */
package unnamed;

public class PageKindPair {
    public final PageKind first;
    public final PageKind second;

    public PageKindPair(PageKind first, PageKind second) {
        this.first = first;
        this.second = second;
    }
}
