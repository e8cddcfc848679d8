/*
 * Each constant bundles the resources for one kind. Several share a layout, as the single favorite
 * and the plus button do, and then differ only in placeholder and haptic flag.
 */
package unnamed;

import android.view.View;

/**
 * Kind of a speed dial grid item: the layout its view is made from, the thumbnail view in it and
 * the drawable shown until a thumbnail is loaded. The ordinal is the adapter's view type.
 */
public enum GridItemViewType {
    /**
     * The declaration order fixes the ordinals, so reordering these constants changes the
     * adapter's view type numbers.
     */
    SINGLE_FAVORITE_VIEW_TYPE(R.layout.grid_item, R.id.grid_image, R.drawable.placeholder, true),
    FOLDER_VIEW_TYPE(R.layout.grid_folder_item, R.id.grid_image_folder, R.drawable.folder_preview_bg, true),
    PLUS_BUTTON_VIEW_TYPE(R.layout.grid_item, R.id.grid_image, R.drawable.plus_button_normal, false),
    BOOKMARK_FOLDER_VIEW_TYPE(R.layout.grid_iconed_folder_item, R.id.folder_bg_image, R.drawable.bookmark_folder_bg, false),
    SAVED_PAGE_FOLDER_VIEW_TYPE(R.layout.grid_iconed_folder_item, R.id.folder_bg_image, R.drawable.saved_pages_folder_bg, true);

    public final int layoutRes;
    public final int imageViewId;
    public final int placeholderRes;
    /**
     * False for the plus button and the bookmark folder, true for the rest.
     */
    public final boolean hapticFeedbackEnabled;

    GridItemViewType(int layoutRes, int imageViewId, int placeholderRes, boolean hapticFeedbackEnabled) {
        this.layoutRes = layoutRes;
        this.imageViewId = imageViewId;
        this.placeholderRes = placeholderRes;
        this.hapticFeedbackEnabled = hapticFeedbackEnabled;
    }

    /**
     * Drops the loaded thumbnail of a view that leaves the grid, putting the placeholder back.
     */
    public void releaseView(View view) {
        ((ThumbnailImageView) view.findViewById(imageViewId)).setThumbnailResource(placeholderRes);
    }
}
