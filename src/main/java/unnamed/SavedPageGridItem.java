/*
 * Saved page item that reports the Chromium engine type; everything else comes from SavedPageItem.
 */
package unnamed;

import com.opera.android.op.SavedPage;

public class SavedPageGridItem extends SavedPageItem {

    public SavedPageGridItem(SavedPage delegate) {
        super(delegate);
    }
    
    @Override
    public EngineType getEngineType() {
        return EngineType.Chromium;
    }

}
