/*
 * Told when a page's title or URL changes; PageBase reports both when a page is selected.
 */
package unnamed;

public interface PageCallback
{
    void onTitleUpdated(String title);
    void onUrlUpdated(String url);
}
