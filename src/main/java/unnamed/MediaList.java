/*
 * A read-only indexed list of media items with one selected index.
 */
package unnamed;

public interface MediaList
{
    int getCount();

    MediaInfo getItem(int index);

    int getSelectedIndex();
}
