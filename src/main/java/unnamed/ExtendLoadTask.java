/*
 * Loads the first count SDK entries and puts the new ones at the front of the controller's list,
 * keeping their loaded order. It then trims the list to ten items. Either an addition or a trim
 * counts as a change for finish(). count is capped at ten, including when grown by extend().
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ExtendLoadTask extends BannerAsyncTask {
    final NewsBannerController banner5;
    private int count;
    private Map existing;

    @Override
    protected void onPostExecute(Object result) {
        addItems((List) result);
    }

    public ExtendLoadTask(NewsBannerController banner, int count, Runnable onDone, Map existing) {
        super(banner, onDone);
        this.banner5 = banner;
        this.existing = existing;
        setCount(count);
    }

    private void setCount(int count) {
        this.count = Math.min(count, 10);
    }

    @Override
    protected List fetchItems() {
        return NewsBannerController.loadItems(count, banner5.style, existing);
    }

    protected void addItems(List loadedItems) {
        boolean changed = false;
        // Walking backwards while inserting at 0 keeps loaded order: loaded [A, B] into [C] gives
        // A, B, C.
        for (int i = loadedItems.size() - 1; i >= 0; --i) {
            NewsBannerItem item = (NewsBannerItem) loadedItems.get(i);
            if (!banner5.items.contains(item)) {
                changed = true;
                banner5.items.add(0, item);
            }
        }
        int count = 0;

        // Items past the tenth, at the tail, are removed; e.g. a list of 12 loses its last two.
        Iterator currentItems = banner5.items.iterator();

        while (currentItems.hasNext()) {
            currentItems.next();

            if (++count > 10) {
                currentItems.remove();

                changed = true;
            }
        }
        finish(changed);
    }

    public void extend(int step) {
        setCount(count + step);
    }
}
