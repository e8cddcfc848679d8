/*
 * Single callback that the adapter forwards row clicks to; the fragment supplies it.
 */
package unnamed;

public interface DownloadClickListener
{

    public abstract void onDownloadClick(Download download);
}
