/*
 * Background task that restores thumbnails for the given tab menu items off the UI thread. It
 * passes the host activity and the container's image cache to TabMenu.restoreThumbnails and
 * returns no result.
 */
package unnamed;

import android.os.AsyncTask;

import com.opera.android.TabMenu;

public class TabImageLoader
    extends AsyncTask<TabMenuItem, Void, Void>
{
    final TabMenu menu;

    public TabImageLoader(final TabMenu _menu) {
        super();
        this.menu = _menu;
    }

    @Override
    protected Void doInBackground(final TabMenuItem ... imageDownloaders)
    {
        TabMenu.restoreThumbnails(TabMenu.getTabManager(menu).getHostActivity(), TabMenu.getTabContainer(menu).getImageCache(), imageDownloaders);
        return null;
    }
}
