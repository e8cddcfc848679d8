/*
 * Base for background loads whose results are appended to the controller's item list. Loaded items
 * are added in their loaded order, skipping any already present by id. finish() is then told
 * whether anything was added.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

abstract class BannerAppendTask extends BannerAsyncTask {
    final NewsBannerController banner2;

    @Override
    protected void onPostExecute(Object result) {
        appendItems((List) result);
    }

    protected BannerAppendTask(NewsBannerController banner, Runnable onDone) {
        super(banner, onDone);
        this.banner2 = banner;
    }

    protected void appendItems(List loadedItems) {
        boolean changed = false;

        Iterator iterator = loadedItems.iterator();

        while (iterator.hasNext()) {
            NewsBannerItem item = (NewsBannerItem) iterator.next();

            // The cap is checked before each item, so the list never grows past ten and any extra
            // loaded items are dropped.
            if (banner2.items.size() >= 10) {
                break;
            }

            if (!banner2.items.contains(item)) {
                changed = true;
                banner2.items.add(item);
            }
        }

        finish(changed);
    }
}
