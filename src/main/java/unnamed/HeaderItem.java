/*
 * Section header carrying the string resource id of its title; DownloadsAdapter shares two
 * instances.
 */
package unnamed;

final class HeaderItem
{

    public final int titleRes;

    HeaderItem(int titleRes)
    {
        this.titleRes = titleRes;
    }
}
