/*
 * Immutable bus event; all three fields are fixed at construction, and nothing here checks
 * originCategory or the two numbers.
 */
package unnamed;

/**
 * Posted when a news item is tapped: the article at articleIndex of originCategory opens at
 * pageNumber.
 */
public class ItemOpenEvent {
    public final int articleIndex;
    public final int pageNumber;
    public final String originCategory;

    public ItemOpenEvent(int articleIndex, int pageNumber, String originCategory) {
        this.articleIndex = articleIndex;
        this.pageNumber = pageNumber;
        this.originCategory = originCategory;
    }
}
