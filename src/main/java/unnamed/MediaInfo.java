/*
 * Describes one media item: its type, title, URL, description, thumbnail bytes and whether it is
 * playable.
 */
package unnamed;

public interface MediaInfo
{
    int getMediaType();

    String getTitle();

    String getUrl();

    String getDescription();

    byte[] getThumbnail();

    boolean isPlayable();
}
