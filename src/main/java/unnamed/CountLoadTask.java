/*
 * Append task that asks loadItems() for the first count SDK entries, reusing items from the
 * existing map by id. count is capped at ten, both when set and when grown by loadMore(); e.g. 8
 * plus a step of 5 becomes 10.
 */
package unnamed;

import java.util.List;
import java.util.Map;

class CountLoadTask extends BannerAppendTask {
    private final Map existing;
    private int count;
    final NewsBannerController banner4;

    protected CountLoadTask(NewsBannerController banner, int count, Map existing, Runnable onDone) {
        super(banner, onDone);
        this.banner4 = banner;
        this.existing = existing;
        setCount(count);
    }

    @Override
    protected List fetchItems() {
        return NewsBannerController.loadItems(count, banner4.style, existing);
    }

    private void setCount(int count) {
        this.count = Math.min(count, 10);
    }

    public void loadMore(int step) {
        setCount(count + step);
    }
}
