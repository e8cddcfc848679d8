/*
 * Background task that saves the given menu item data into the page cache and then cleans up
 * thumbnails for the same list, off the UI thread. Back on the UI thread, it passes the saved list
 * to the menu and clears the menu's thumbnail-task reference.
 */
package unnamed;

import android.os.AsyncTask;

import com.opera.android.TabMenu;

import java.util.List;

public class TabMenuAsyncLoader
    extends AsyncTask<TabMenuItemData, Void, List>
{
    private final PageCache cache;
    final TabMenu menu;

    public TabMenuAsyncLoader(final TabMenu _menu, final PageCache _pageCache) {
        super();
        this.menu = _menu;
        this.cache = _pageCache;
    }

    protected List doInBackground(final TabMenuItemData ... list)
    {
        final List result = TabMenu.saveThumbnails(list, this.cache, this, TabMenu.getTabManager(menu).getHostActivity());
        TabMenu.cleanupThumbnails(list, this, TabMenu.getTabManager(menu).getHostActivity());
        return result;
    }

    protected void onPostExecute(final List result)
    {
        TabMenu.updateTabList(menu, result);
        TabMenu.setThumbnailTask(menu, null);
    }
}
