/*
 * AsyncTask base for banner item loads. onPreExecute() calls the subclass's fetchItems() on the
 * calling thread. doInBackground() then drops items whose image cannot be loaded, so the decode
 * happens there. Subclasses merge the result in onPostExecute() and call finish().
 */
package unnamed;

import android.os.AsyncTask;

import java.util.Iterator;
import java.util.List;

abstract class BannerAsyncTask extends AsyncTask {
    final NewsBannerController banner;
    /**
     * Volatile because it is written in onPreExecute() and read on the background thread.
     */
    private volatile List items;

    private final String tag = "NewsBanner/" + getClass().getSimpleName();

    protected final Runnable onDone;

    @Override
    protected Object doInBackground(Object[] arrobject) {
        return filterVisibleItems((Void[]) arrobject);
    }

    protected BannerAsyncTask(NewsBannerController banner, Runnable onDone) {
        this.banner = banner;
        this.onDone = onDone;
    }

    @Override
    protected void onPreExecute() {
        items = fetchItems();
    }

    protected final List filterVisibleItems(Void... params) {
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            NewsBannerItem item = (NewsBannerItem) iterator.next();

            if (!item.hasDrawable()) {
                // Removes from the list fetchItems() returned, changing it in place.
                iterator.remove();
            }
        }

        return items;
    }

    protected void finish(boolean changed) {
        if (changed) {
            if (banner.rotator.isRunning()) {
                // Re-points the index at the item now on screen; if that id is gone, indexOfSource
                // gives -1 and the next step shows item 0.
                banner.rotator.index = banner.indexOfSource(banner.rotator.currentSourceId());
            }

            // The completion callback runs only when the list changed.
            onDone.run();
        }
    }

    protected abstract List fetchItems();
}
