/*
 * Saved page that reports the OBML engine. FavoritesListener creates it for saved-page files whose
 * name has no dot.
 */
package unnamed;

import com.opera.android.op.SavedPage;

public class ObmlPageItem extends SavedPageItem {
    public ObmlPageItem(SavedPage savedPage) {
        super(savedPage);
    }

    @Override
    public EngineType getEngineType() {
        return EngineType.OBML;
    }
}
