/*
 * Binder for a lone favorite thumbnail: it creates a bare ThumbnailImageView as the cell, binds
 * only the thumbnail and leaves click handling off. Binding tags and item listeners still come
 * from the parent's getView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SingleFavoriteViewBinder extends GridItemViewBinder {

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    protected View createView(Context context, ViewGroup container, GridItemViewType viewType) {
        assert viewType == GridItemViewType.SINGLE_FAVORITE_VIEW_TYPE;
        // The image view itself is the cell, so there is no title view to take the parent's title
        // color or size.
        return new ThumbnailImageView(context);
    }

    @Override
    protected void bindView(Context context, View view, GridItem item) {
        // Cast directly because createView made the image view the cell; no title is set.
        ThumbnailImageView source = (ThumbnailImageView) view;
        
        String thumbnailPath = item.getThumbnailPath();
        final int placeHolderRes = SavedPageManager.getInstance().getPlaceholderRes();
        if (thumbnailPath != null) {
            source.setThumbnailSource(thumbnailPath, placeHolderRes);
        } else {
            source.setThumbnailResource(placeHolderRes);
        }
    }

    @Override
    protected boolean usesClickListener() {
        // Returning false means getView never installs this binder as the click or long-click
        // handler.
        return false;
    }
    
}
