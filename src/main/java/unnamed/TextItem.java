/*
 * NewsItem carrying a mutable text string.
 */
package unnamed;

public final class TextItem extends NewsItem {
    public String text;
}
