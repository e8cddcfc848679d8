/*
 * A MediaInfo built from plain strings. The one-argument constructor uses the title as the URL too
 * and leaves the description empty. Every instance reports media type -1, a null thumbnail, and
 * playable.
 */
package unnamed;

public class SimpleMediaInfo implements MediaInfo
{
    private final String title;
    private final String url;
    private final String description;

    public SimpleMediaInfo(String title)
    {
        this(title, title, "");
    }

    public SimpleMediaInfo(String title, String url, String description)
    {
        this.title = title;
        this.url = url;
        this.description = description;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public String getUrl()
    {
        return url;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    public int getMediaType()
    {
        return -1;
    }

    @Override
    public byte[] getThumbnail()
    {
        return null;
    }

    @Override
    public boolean isPlayable()
    {
        return true;
    }
}
