/*
 * Callbacks for a row's action and for a row click, both implemented by DownloadsAdapter.
 */
package unnamed;

public interface DownloadActionListener
{

    public abstract void onDownloadAction(Download download);

    public abstract void onDownloadClicked(Download download);
}
