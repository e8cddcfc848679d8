/*
 * Append task that loads items for a set of source ids, each looked up directly in the SDK. The
 * set starts with one id and grows through addSourceId(). Ids not found and entries lacking an id,
 * title or image give no item, and each entry found is closed. Repeated ids are ignored, and the
 * set's iteration order decides the order items are appended.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class SingleSourceLoadTask extends BannerAppendTask {
    final NewsBannerController banner3;
    private final Set sourceIds = new HashSet(10);

    public SingleSourceLoadTask(NewsBannerController banner, String sourceId, Runnable onDone) {
        super(banner, onDone);
        this.banner3 = banner;
        sourceIds.add(sourceId);
    }

    @Override
    protected List fetchItems() {
        List result = new ArrayList(sourceIds.size());
        for (String source : (Set<String>) sourceIds) {
            NativeSession2 article = null;
            try {
                article = DiscoverSdk.findSession(source);
                if (article == null) {
                    continue;
                }
                NewsBannerItem item = NewsBannerItem.fromArticle(article, banner3.style);
                if (item != null) {
                    result.add(item);
                }
            } finally {
                if (article != null) {
                    article.close();
                }
            }
        }
        return result;
    }

    /**
     * Affects the load only if called before fetchItems() reads the set in onPreExecute().
     */
    public void addSourceId(String sourceId) {
        sourceIds.add(sourceId);
    }

}
