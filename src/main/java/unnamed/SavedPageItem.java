/*
 * Base for favorite items backed by a native SavedPage. Subclasses supply the engine type.
 */
package unnamed;

import com.opera.android.op.SavedPage;

public abstract class SavedPageItem extends FavoriteItem implements SavedPageContent {
    public SavedPageItem(SavedPage savedPage) {
        super(savedPage);
    }

    /**
     * Replaces FavoriteItem's update, so the native Activated call is skipped and a SavedPageEvent
     * is posted instead.
     */
    @Override
    public void postUpdate() {
        EventBus.post(new SavedPageEvent(this));
    }

    @Override
    public String getFilePath() {
        // The cast holds because the constructor only accepts a SavedPage.
        return ((SavedPage)favorite).file();
    }

    @Override
    public String getFileUrl() { return "file://" + getFilePath(); }
}
